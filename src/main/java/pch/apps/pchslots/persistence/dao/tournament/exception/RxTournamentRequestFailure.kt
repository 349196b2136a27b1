/*
 * An unchecked exception whose public errorCode tells callers the kind of failure: 1 by default,
 * the server-supplied value through the Int constructor, and 0 when it wraps another exception.
 */
package pch.apps.pchslots.persistence.dao.tournament.exception

class RxTournamentRequestFailure : RuntimeException {

    @JvmField
    var errorCode: Int = 1

    constructor() : super()

    constructor(error: String) : super(error)

    constructor(errorCode: Int) : super("Server controlled error, spin number/ round are incorrect") {
        this.errorCode = errorCode
    }

    constructor(throwable: Exception) : super(throwable) {
        // wrapped exceptions carry no server error code
        this.errorCode = 0
    }
}
