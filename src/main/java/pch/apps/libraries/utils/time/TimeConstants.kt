package pch.apps.libraries.utils.time

import java.util.TimeZone

object TimeConstants {
    /**
     * The zone whose midnight ends the game's day.
     */
    val TIME_ZONE: TimeZone = TimeZone.getTimeZone("America/New_York")
}
