/*
 * Contract for automatic sign-in from an optional Uri, reporting visit event info.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash

import android.net.Uri

import io.reactivex.Single

import pch.apps.pchslots.mvp.model.use_cases.splash.model.VisitEventInfo

/**
 * UseCase for user authorization flow
 */
interface AutoSignInUserUseCase {

    /**
     * Because the result is a Single, it emits exactly one VisitEventInfo or one error.
     */
    fun execute(uri: Uri?, shouldOverwriteSession: Boolean): Single<VisitEventInfo>

    enum class SignInAttemptType {
        USER_ATTRIBUTION, DEEP_LINK, CACHED_SESSION
    }
}
