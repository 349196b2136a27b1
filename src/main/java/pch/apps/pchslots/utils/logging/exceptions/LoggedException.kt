package pch.apps.pchslots.utils.logging.exceptions

import java.util.Date
import java.util.LinkedList

/**
 * All three fields are transient, so Java serialization skips them.
 */
data class LoggedException(
    @Transient var message: String? = null,
    @Transient var timeInMillis: Long = 0,
    @Transient val items: LinkedList<CrashLogItem>? = null
) {
    /**
     * The names the QA tools and the cache read: what was logged, and when.
     */
    val type: String? get() = message
    val hourDate: Long get() = timeInMillis
    val loggedDate: Date get() = Date(timeInMillis)
}
