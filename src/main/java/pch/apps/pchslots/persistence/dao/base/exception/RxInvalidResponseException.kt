/*
 * Unchecked exception wrapping a cause; the two-argument form sets a fixed parsing message and
 * does not use its Int.
 */
package pch.apps.pchslots.persistence.dao.base.exception

class RxInvalidResponseException : RuntimeException {
    constructor(cause: Exception) : super(cause)

    constructor(e: Exception, i: Int) : super("Error while parsing the response", e)
}
