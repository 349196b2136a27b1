/*
 * Contract for logging whether a sweep popup was accepted or rejected, by sweep name.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import io.reactivex.Completable

interface DrasaTixUseCase {
  fun send(eventType: EventType, sweepName: String, thanks: Boolean = false): Completable

  enum class EventType {
    ACCEPT,
    REJECT
  }
}
