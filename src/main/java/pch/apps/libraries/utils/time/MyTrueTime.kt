package pch.apps.libraries.utils.time

import java.util.Calendar
import java.util.Date

/**
 * The game's clock: network time once synced, the device clock until then.
 */
interface MyTrueTime {
    val currentTime: Date

    /**
     * Milliseconds left until the next midnight in TimeConstants.TIME_ZONE.
     */
    val timeOffset: Long

    /**
     * The current time in a UTC calendar.
     */
    val utcCalendar: Calendar

    /**
     * Whether the instant falls on the current day in TimeConstants.TIME_ZONE.
     */
    fun isSameDay(dateInMillis: Long): Boolean
}
