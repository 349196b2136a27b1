/*
 * Contract for logging a finished tournament, returning a Completable for the logging work.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsTournamentEventProperties

interface TrackTournamentCompleteUseCase {

    fun track(slotsTournamentEventProperties: SlotsTournamentEventProperties): Completable
}
