/*
 * Unchecked exception for parse failures, created empty or wrapping a cause.
 */
package pch.apps.pchslots.persistence.dao.base.exception

class RxParseException : RuntimeException {
    constructor() : super()
    constructor(throwable: Exception) : super(throwable)
}
