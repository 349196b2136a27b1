/*
 * Supplies the sweepstakes wall presenter. Each get() reads four dependencies (the path helper,
 * the use case for all available sweepstakes, the sweep-start event use case and the UI tap use
 * case) and builds a new SweepstakesWallPresenterImpl from them, typed as
 * SweepstakesWallPresenter.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.SweepWallStartSweepEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetAllAvailableSweepstakesUseCase
import pch.apps.pchslots.mvp.presenter.sweeps.SweepstakesWallPresenter
import pch.apps.pchslots.mvp.presenter.sweeps.SweepstakesWallPresenterImpl

class FragmentPresentersModule_ProvideSweepstakesWallPresenterFactory(
    val module: FragmentPresentersModule,
    val pathHelper: Provider<ActionPathHelper>,
    val availableSweepstakesUseCase: Provider<GetAllAvailableSweepstakesUseCase>,
    val startSweepEventUseCase: Provider<SweepWallStartSweepEventUseCase>,
    val uiTapUseCase: Provider<UITapUseCase>
) : Provider<SweepstakesWallPresenter> {
    /**
     * Dependencies are resolved on every call rather than once at construction, so whatever each
     * provider returns at call time goes into the new presenter.
     */
    override fun get(): SweepstakesWallPresenter {
        val helper = pathHelper.get()
        val sweepstakesUseCase = availableSweepstakesUseCase.get()
        val sweepEventUseCase = startSweepEventUseCase.get()
        val tapUseCase = uiTapUseCase.get()
        return SweepstakesWallPresenterImpl(
            helper,
            sweepstakesUseCase,
            sweepEventUseCase,
            tapUseCase
        )
    }
}
