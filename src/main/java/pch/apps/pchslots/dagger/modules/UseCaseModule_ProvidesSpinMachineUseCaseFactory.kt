/*
 * Builds a SpinMachineUseCase from a SessionService and a TournamentService. Both providers are
 * consulted on every get(), and their results are passed to a new SpinMachineUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SpinMachineUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SpinMachineUseCaseImpl

class UseCaseModule_ProvidesSpinMachineUseCaseFactory(val module : UseCaseModule,
                                                      val sessionServiceProvider : Provider<SessionService>,
                                                      val tournamentServiceProvider : Provider<TournamentService>) : Provider<SpinMachineUseCase> {


    override fun get() : SpinMachineUseCase {
        val sessionService = sessionServiceProvider.get()
        val tournamentService = tournamentServiceProvider.get()
        // Arguments are positional, so they must follow the SpinMachineUseCaseImpl constructor
        // order: session first, then tournament. If any provider throws, get() fails and no use
        // case is built.
        return SpinMachineUseCaseImpl (sessionService, tournamentService)
    }
}
