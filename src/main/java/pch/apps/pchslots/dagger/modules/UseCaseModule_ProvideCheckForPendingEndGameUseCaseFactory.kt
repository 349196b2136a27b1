/*
 * Produces a CheckForPendingEndGameUseCase from the session and tournament services. Both are
 * looked up through providers on each get() call, so whether the same service instances come back
 * is decided by those providers.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.CheckForPendingEndGameUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.CheckForPendingEndGameUseCaseImpl

class UseCaseModule_ProvideCheckForPendingEndGameUseCaseFactory (val module: UseCaseModule, val sessionServiceProvider: Provider<SessionService>, val tournamentServiceProvider: Provider<TournamentService>) : Provider<CheckForPendingEndGameUseCase> {

  /**
   * The session provider is asked first, then the tournament provider.
   */
  override fun get(): CheckForPendingEndGameUseCase {
    return CheckForPendingEndGameUseCaseImpl(sessionServiceProvider.get()!!, tournamentServiceProvider.get()!!)
  }
}
