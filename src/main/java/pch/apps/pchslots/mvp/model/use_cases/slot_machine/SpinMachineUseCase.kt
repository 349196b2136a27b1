/*
 * Contract for one slot machine spin within a tournament, emitting spin results as an Observable;
 * the action argument may be null.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Observable
import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action

interface SpinMachineUseCase {

    fun spin(action: Action?, tournamentId: Int, tournamentsCompleteToday: Int, round: Int, spinNumber: Int, winnersCount: Int): Observable<SpinResult>
}
