package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable

import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService

interface TrackUserSessionEventUseCase {
    /**
     * signInMethod and ex are optional and default to null, so callers may leave them out for any
     * TrackType.
     */
    fun track(type: TrackType, signInMethod: SessionLogService.SignInMethod? = null, ex: Throwable? = null): Completable

    enum class TrackType {
        SIGN_IN,
        SIGN_UP,
        UPGRADE_FR,
        UPGRADE_MRPLUS,
        PRE_UPGRADE_ADDPASSWORD,
        UPGRADE_ADDPASSWORD,
    }
}
