/*
 * Sends a forgot-password request for the captured email with the given tracking token. It checks
 * the response with ForgotPasswordResponseCheck and converts failures through
 * ForgotPasswordErrorMapper, both wrapped in AuthSessionDispatcher.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException

internal class ForgotPasswordLambda(private val sessionService: SessionServiceImpl,
                                    private val email: String)
    : (String) -> SingleSource<out Unit> {

    override operator fun invoke(trackingToken: String): SingleSource<out Unit> {
        // When the doOnError hook itself throws, RxJava 2 signals a CompositeException holding the
        // original error and the thrown one. Taking the last entry passes on the hook's exception,
        // for example RxInvalidForgotPasswordRequest instead of the raw RxRequestFailedException.
        return sessionService
            .mAuthenticateDAO
            .forgotPassword(email,
                            trackingToken)
            .map(
                AuthSessionDispatcher(6,
                    ForgotPasswordResponseCheck
                )
            )
            .doOnError(
                AuthSessionDispatcher(7,
                    ForgotPasswordErrorMapper
                )
            )
            .onErrorResumeNext { error: Throwable ->
                Single.error((error as? CompositeException)?.exceptions?.last() ?: error)
            }
    }
}
