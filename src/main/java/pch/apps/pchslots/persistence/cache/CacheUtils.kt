package pch.apps.pchslots.persistence.cache

import java.util.Calendar
import pch.apps.pchslots.utils.cons.TimeCons
import timber.log.Timber

object CacheUtils {

    enum class CacheValidationType {
        VALID,
        INVALID,
        DISABLED,
        IGNORE
    }

    /**
     * True when now is within two minutes either side of the given instant, ends included: an
     * expiry of 12:00 matches from 11:58 through 12:02.
     */
    fun isWithinExpiryWindow(aCalendarTimeInMillis: Long): Boolean {
        /* --Time Window Offset-- */
        val timeWindowOffset: Int = 2

        // Initialize a calendar at the expiration time in the TimeCons time zone
        val newYorkTime = TimeCons.newYorkTimeZone
        val expirationCalendar: Calendar = Calendar.getInstance(newYorkTime).apply {
            timeInMillis = aCalendarTimeInMillis
        }

        // Current time in the same time zone
        val currentCalendar: Calendar = Calendar.getInstance(newYorkTime)
        // HOUR is the 12-hour field, so these logs carry no AM/PM.
        Timber.d("Current Calendar time: ${currentCalendar.get(Calendar.HOUR)} hr, ${currentCalendar.get(Calendar.MINUTE)}")

        // Clones keep the expiration calendar unchanged, since add() mutates in place.
        val cutoffLowerCalendar = (expirationCalendar.clone() as Calendar).apply {
            add(Calendar.MINUTE, -timeWindowOffset)
        }
        Timber.d("Lower Calendar time: ${cutoffLowerCalendar.get(Calendar.HOUR)} hr, ${cutoffLowerCalendar.get(Calendar.MINUTE)}")

        val cutoffHigherCalendar = (expirationCalendar.clone() as Calendar).apply {
            add(Calendar.MINUTE, timeWindowOffset)
        }

        Timber.d("Higher Calendar time: ${cutoffHigherCalendar.get(Calendar.HOUR)} hr, ${cutoffHigherCalendar.get(Calendar.MINUTE)}")

        // Check if current calendar-time is within the higher & lower calendars range
        return when {
            currentCalendar.before(cutoffLowerCalendar) || currentCalendar.after(cutoffHigherCalendar) -> false
            else -> true
        }
    }
}
