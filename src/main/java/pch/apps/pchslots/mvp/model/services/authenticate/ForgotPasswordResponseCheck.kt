/*
 * Rejects a forgot-password response unless it reports itself valid, by throwing
 * RxInvalidForgotPasswordRequest so the surrounding map turns it into an error signal.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidForgotPasswordRequest
import pch.apps.pchslots.persistence.dao.authenticate.model.UserSessionResponse

internal object ForgotPasswordResponseCheck : (UserSessionResponse) -> Unit {

    override fun invoke(userSessionResponse: UserSessionResponse) {
        // A missing details or validationResponses counts as invalid, since the null fallback is
        // false.
        val errorInformation = userSessionResponse.details?.validationResponses?.isValid ?: false
        if (!errorInformation) {
            throw RxInvalidForgotPasswordRequest()
        }
    }
}
