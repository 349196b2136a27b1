package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Observable
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.utils.ktx.toV2

class SpinMachineUseCaseImpl(private val mSessionService: SessionService,
                             private val mTournamentService: TournamentService) : SpinMachineUseCase {
    /**
     * Uses EMH credentials; the values are forwarded in order with a fixed 1 before winnerCount,
     * and toV2 makes the result the io.reactivex Observable declared.
     */
    override fun spin(action: Action?, tournamentID: Int, tournamentsCompletedToday: Int, round: Int, spin: Int, winnerCount: Int): Observable<SpinResult> =
            mSessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable().flatMap { userCredentials -> mTournamentService.getSlotMachineResults(userCredentials, tournamentID, tournamentsCompletedToday, round, spin, 1, winnerCount) }.toV2()
}
