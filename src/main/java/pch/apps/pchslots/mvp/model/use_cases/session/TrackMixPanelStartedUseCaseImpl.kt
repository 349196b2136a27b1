/*
 * Forwards the started flag to the session log service and returns its Completable unchanged, with
 * no work of its own.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService

class TrackMixPanelStartedUseCaseImpl(private val sessionLogService: SessionLogService) :
    TrackMixPanelStartedUseCase {

    override fun track(started: Boolean): Completable {
        return sessionLogService.onMixPanelStarted(started)
    }
}
