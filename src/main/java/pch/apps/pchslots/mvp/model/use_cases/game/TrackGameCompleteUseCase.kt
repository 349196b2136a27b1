/*
 * Contract for tracking a completed slots game from its event properties.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsGameEventProperties

interface TrackGameCompleteUseCase {
  fun track(properties: SlotsGameEventProperties): Completable
}
