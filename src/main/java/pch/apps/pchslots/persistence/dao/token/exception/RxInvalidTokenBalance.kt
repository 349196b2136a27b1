package pch.apps.pchslots.persistence.dao.token.exception

/**
 * The token balance could not be read: the server's error body, or the parse failure.
 */
class RxInvalidTokenBalance : RuntimeException {
    constructor(message: String) : super(message)
    constructor(throwable: Exception) : super(throwable)
}
