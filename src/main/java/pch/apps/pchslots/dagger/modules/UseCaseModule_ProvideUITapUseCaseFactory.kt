/*
 * Supplies a UITapUseCase to the injector, built from a single UITapLogService provider.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCaseImpl

class UseCaseModule_ProvideUITapUseCaseFactory(
    val module: UseCaseModule,
    val uiTapLogServiceProvider: Provider<UITapLogService>
): Provider<UITapUseCase> {
    /**
     * Creates a new UITapUseCaseImpl on each call, resolving the log service provider every time.
     */
    override fun get(): UITapUseCase = UITapUseCaseImpl(
        uiTapLogServiceProvider.get(),
    )
}
