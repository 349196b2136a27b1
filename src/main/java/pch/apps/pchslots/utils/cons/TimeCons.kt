package pch.apps.pchslots.utils.cons

import java.util.TimeZone

/**
 * The game's server keeps New York time: its days, expiries and app ids follow that zone.
 */
object TimeCons {
    val newYorkTimeZone: TimeZone = TimeZone.getTimeZone("America/New_York")
    val SERVER_TIME_ZONE: TimeZone = newYorkTimeZone
}
