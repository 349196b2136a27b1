/*
 * Contract for logging that a modal was shown. pathName defaults to null, and source may be null.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase.EventSource

interface TrackSessionPopUpUseCase {
    fun track(
        modalType: String,
        pathName: String? = null,
        source: EventSource?
    ): Completable
}
