/*
 * Configuration base that supplies an empty notification list, so no notifications fire.
 */
package pch.apps.libraries.ui.widgets.clock_countdown

abstract class SimpleClockCountdownConfiguration : ClockCountDownConfiguration {
    override fun getNotificationTimes(): List<Long> = listOf()
}
