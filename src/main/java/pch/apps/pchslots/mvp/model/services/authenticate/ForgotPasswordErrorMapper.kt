/*
 * Rethrows request failures from the forgot-password call as RxInvalidForgotPasswordRequest,
 * keeping the original message; every other error is rethrown as it is.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidForgotPasswordRequest
import pch.apps.pchslots.persistence.dao.base.exception.RxRequestFailedException

internal object ForgotPasswordErrorMapper : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // It throws on every path, so it only fits a side-effect hook such as doOnError.
        throw when (throwable) {
            is RxRequestFailedException -> {
                RxInvalidForgotPasswordRequest(throwable.message)
            }
            else -> throwable
        }
    }
}
