package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.GetAfterSpinActionUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.GetAfterSpinActionUseCaseImpl

/**
 * UseCaseModule_ProvidesGetAfterSpinActionUseCaseFactory creates instances of GetAfterSpinActionUseCase.
 *
 * @property module An instance of the UseCaseModule.
 * @property tournamentServiceProvider A Provider for TournamentService to provide an instance of TournamentService when required.
 * @property sessionServiceProvider A Provider for SessionService.
 */
class UseCaseModule_ProvidesGetAfterSpinActionUseCaseFactory(
    val module: UseCaseModule,
    val tournamentServiceProvider: Provider<TournamentService>,
    val sessionServiceProvider: Provider<SessionService>
): Provider<GetAfterSpinActionUseCase> {
    /**
     * The tournament service comes first and the session second. Both are taken from their
     * providers when get() runs, not when the factory is constructed.
     */
    override fun get(): GetAfterSpinActionUseCase = GetAfterSpinActionUseCaseImpl(
        tournamentServiceProvider.get(),
        sessionServiceProvider.get()
    )
}
