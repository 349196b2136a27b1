/*
 * Looks up a cached end-game result in two steps: it first gets EMH-type credentials from the
 * session service, then passes them to the tournament service's cached end-game lookup.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Single

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.persistence.dao.tournament.model.EndGameResult
import pch.apps.pchslots.utils.ktx.toV2Single

class CheckForPendingEndGameUseCaseImpl(
    private val sessionService: SessionService,
    private val tournamentService: TournamentService
) : CheckForPendingEndGameUseCase {

    override fun check(): Single<EndGameResult> {
        return sessionService.getCredentials(SessionService.CredentialsType.EMH)
            .toV2Single()
            .flatMap {
                // This runs only after the credentials emit, and a credentials error skips it.
                tournamentService.getCachedEndGameInfo(it)
            }
    }
}
