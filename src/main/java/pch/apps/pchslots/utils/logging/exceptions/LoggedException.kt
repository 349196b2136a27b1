package pch.apps.pchslots.utils.logging.exceptions

import java.util.LinkedList

/**
 * All three fields are transient, so Java serialization skips them.
 */
data class LoggedException(
    @Transient var message: String? = null,
    @Transient var timeInMillis: Long = 0,
    @Transient val items: LinkedList<CrashLogItem>? = null
)
