/*
 * Builds the home presenter: get() draws one value from each of eight injected providers and
 * passes them to HomePresenterImpl. Each call constructs a fresh presenter. Whether the
 * dependencies inside it are shared with other presenters is decided by the providers alone.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.hub.HubLoadEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.CheckForPendingEndGameUseCase
import pch.apps.pchslots.mvp.presenter.home.HomePresenter
import pch.apps.pchslots.mvp.presenter.home.HomePresenterImpl

class FragmentPresentersModule_ProvideHomePresenterFactory(
        val module: FragmentPresentersModule,
        val pathHelper: Provider<ActionPathHelper>,
        val sessionService: Provider<SessionService>,
        val appDataService: Provider<AppDataService>,
        val tournamentService: Provider<TournamentService>,
        val trueTime: Provider<MyTrueTime>,
        val checkForPendingEndGameUseCase: Provider<CheckForPendingEndGameUseCase>,
    val uiTapUseCase: Provider<UITapUseCase>,
    val hubLoadEventUseCase: Provider<HubLoadEventUseCase>
) : Provider<HomePresenter> {
    override fun get(): HomePresenter {
        val helper = pathHelper.get()
        val session = sessionService.get()
        val appData = appDataService.get()
        val tournament = tournamentService.get()
        // Fetched fifth but passed first below. The fetch order only matters if a provider has
        // side effects, while the constructor order must match HomePresenterImpl's parameters.
        val time = trueTime.get()
        val pendingEndGameUseCase = checkForPendingEndGameUseCase.get()
        val tapUseCase = uiTapUseCase.get()
        val loadEventUseCase = hubLoadEventUseCase.get()
        // The argument order here (time, helper, appData, session, tournament, tapUseCase,
        // loadEventUseCase, pendingEndGameUseCase) differs from both the field order and the fetch
        // order. Reorder it only in step with HomePresenterImpl's constructor.
        return HomePresenterImpl(
                time,
                helper,
                appData,
                session,
                tournament,
                tapUseCase,
                loadEventUseCase,
                pendingEndGameUseCase
        )
    }
}
