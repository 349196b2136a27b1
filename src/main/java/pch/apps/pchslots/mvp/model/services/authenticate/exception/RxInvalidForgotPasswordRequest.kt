package pch.apps.pchslots.mvp.model.services.authenticate.exception

/**
 * The forgot-password request was refused, with the server's reason when it gave one.
 */
class RxInvalidForgotPasswordRequest(message: String? = null) : RuntimeException(message)
