package pch.apps.libraries.ui.widgets.clock_countdown

/**
 * What ClockCountdown.start needs: how long to run, who to tell, and the remaining seconds at
 * which to notify.
 */
interface ClockCountDownConfiguration {
    fun getTimeInMillis(): Long

    fun getTimerListener(): ClockCountdown.OnClockTimerListener?

    fun getNotificationTimes(): List<Long>?
}
