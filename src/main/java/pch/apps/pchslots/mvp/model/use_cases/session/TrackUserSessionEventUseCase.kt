package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable

import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService

interface TrackUserSessionEventUseCase {
    /**
     * method and error are optional and default to null, so callers may leave them out for any
     * TrackType. A non-null error tracks the event as failed.
     */
    fun track(type: TrackType, method: SessionLogService.SignInMethod? = null, error: Throwable? = null): Completable

    enum class TrackType {
        SIGN_IN,
        SIGN_UP,
        UPGRADE_FR,
        UPGRADE_MRPLUS,
        PRE_UPGRADE_ADDPASSWORD,
        UPGRADE_ADDPASSWORD,
    }
}
