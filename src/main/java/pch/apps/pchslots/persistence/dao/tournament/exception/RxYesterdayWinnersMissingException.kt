/*
 * An unchecked exception created bare, from a message, or wrapping another exception as its cause.
 */
package pch.apps.pchslots.persistence.dao.tournament.exception

class RxYesterdayWinnersMissingException : RuntimeException {

    constructor() : super()

    constructor(throwable: Exception) : super(throwable)

    constructor(message: String) : super(message)
}
