package pch.apps.pchslots.mvp.model.services.authenticate.exception

/**
 * Setting or adding the password failed for another reason, given as the server's error body or
 * the cause.
 */
class RxErrorOnAddPassword : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable) : super(cause)
}
