package pch.apps.pchslots.mvp.model.services.authenticate

import io.reactivex.SingleSource

internal class ForgotPasswordLambda(private val sessionService: SessionServiceImpl,
                                    private val email: String)
    : (String) -> SingleSource<out Unit> {

    override operator fun invoke(trackingToken: String): SingleSource<out Unit> {
        // Verifies the email with the tracking token. The response check throws on an invalid
        // response, and errors pass through the forgot-password error mapper.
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
    }
}
