package pch.apps.pchslots.persistence.dao.exception_logging

import pch.apps.pchslots.utils.logging.exceptions.LoggedException

/**
 * The exceptions logged in the last hour, for the QA tools.
 */
interface ExceptionCache {
    fun getLoggedExceptions(): Array<LoggedException>?
}
