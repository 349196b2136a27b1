/*
 * Completes a game by first fetching the EMH session credentials, converted with toV2Single, and
 * then passing them with the game id to the sweep service. The sweep call starts only once the
 * credentials arrive, and any failure ends the Single.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.sweep.SweepService
import pch.apps.pchslots.utils.ktx.toV2Single

class CompleteGameUseCaseImpl(private val sweepService: SweepService,
                              private val sessionService: SessionService) : CompleteGameUseCase {

  override fun complete(gameId: String): Single<Boolean?> {
    return sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()
        .flatMap{ credentials: UserCredentials ->
          sweepService.completeSweep(credentials, gameId) }
  }

}
