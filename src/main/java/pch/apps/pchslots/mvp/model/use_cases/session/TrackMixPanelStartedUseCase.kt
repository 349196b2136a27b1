/*
 * Contract for logging a started flag, which defaults to false.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable

interface TrackMixPanelStartedUseCase {
    fun track(started: Boolean = false): Completable
}
