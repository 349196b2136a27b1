package pch.apps.pchslots.persistence.dao.user_details.exception

/**
 * The user's segments could not be read: the server's error, or the parse failure.
 */
class RxInvalidUserSegments : RuntimeException {
    constructor(message: String) : super(message)
    constructor(throwable: Exception) : super(throwable)
}
