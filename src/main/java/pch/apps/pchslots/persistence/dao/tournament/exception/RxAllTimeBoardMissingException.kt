/*
 * An unchecked exception with no state of its own, created bare or with a message.
 */
package pch.apps.pchslots.persistence.dao.tournament.exception

class RxAllTimeBoardMissingException : RuntimeException {

    constructor() : super()

    constructor(message: String) : super(message)
}
