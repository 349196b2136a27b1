/*
 * Supplies UnrecognizedPresenter instances, each built on get() from the path helper and the UI
 * tap use case read from their providers.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.presenter.unrecognized.UnrecognizedPresenter
import pch.apps.pchslots.mvp.presenter.unrecognized.UnrecognizedPresenterImpl

class FragmentPresentersModule_ProvideUnrecognizedPresenterFactory(
        val module: FragmentPresentersModule,
        val pathHelper: Provider<ActionPathHelper>,
        val uiTapUseCase: Provider<UITapUseCase>
) : Provider<UnrecognizedPresenter> {
    /**
     * Each call returns a new UnrecognizedPresenterImpl, and the two dependencies are passed in
     * the order they are read.
     */
    override fun get(): UnrecognizedPresenter {
        val helper = pathHelper.get()
        val tapUseCase = uiTapUseCase.get()
        return UnrecognizedPresenterImpl(
                helper,
                tapUseCase
        )
    }
}
