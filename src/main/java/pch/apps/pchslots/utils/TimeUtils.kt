/*
 * Parses and formats dates with a US locale, and builds start-of-day and end-of-day calendars for
 * the current moment in the server time zone from TimeCons.
 */
package pch.apps.pchslots.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import pch.apps.pchslots.utils.cons.TimeCons
import timber.log.Timber

object TimeUtils {

    fun parseDate(dateS: String): Date? {
        var date: Date?
        try {
            // Expects a numeric zone offset such as +0000 after the seconds; only a ParseException
            // is caught and turned into null.
            val dateSdf = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            dateSdf.timeZone = TimeZone.getDefault()
            date = dateSdf.parse(dateS)
        } catch (e: ParseException) {
            Timber.e("There was an error while parsing the date!")
            date = null
        }

        return date
    }

    fun formatDate(format: String, date: Date): String {
        // A new formatter per call, so calls do not share SimpleDateFormat state.
        val sdf = SimpleDateFormat(format, Locale.US)
        return sdf.format(date)
    }


    fun getServerStartOfDay(): Calendar {
        val date = Calendar.getInstance(TimeCons.SERVER_TIME_ZONE)
        // Only the date, hour and minute are set, and hour and minute become zero in the server
        // zone.
        date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), 0, 0)
        return date
    }

    fun getServerEndOfDay(): Calendar {
        val date = Calendar.getInstance(TimeCons.SERVER_TIME_ZONE)
        // The result is 23:59:59.000 in the server zone, the last whole second of the day there.
        date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), 23, 59, 59)
        date.set(Calendar.MILLISECOND, 0)
        return date
    }

    /**
     * A cached user type holds until the end of the server's day.
     */
    fun getUserTypeExpirationCalendar(): Calendar = getServerEndOfDay()
}
