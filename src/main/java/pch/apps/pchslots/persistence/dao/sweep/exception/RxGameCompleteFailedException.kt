package pch.apps.pchslots.persistence.dao.sweep.exception

/**
 * Completing a game failed, with the server's error body or the cause.
 */
class RxGameCompleteFailedException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(throwable: Throwable) : super(throwable)
}
