package pch.apps.pchslots.persistence.dao.sweep.exception

/**
 * A sweepstakes entry failed, with the server's error body or the cause.
 */
class RxSweepStartFailedException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(throwable: Throwable) : super(throwable)
}
