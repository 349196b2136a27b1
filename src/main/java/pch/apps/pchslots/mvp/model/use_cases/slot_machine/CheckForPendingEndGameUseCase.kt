/*
 * Contract for fetching a pending end-game result as one Single.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Single

import pch.apps.pchslots.persistence.dao.tournament.model.EndGameResult

interface CheckForPendingEndGameUseCase {
    fun check(): Single<EndGameResult>
}
