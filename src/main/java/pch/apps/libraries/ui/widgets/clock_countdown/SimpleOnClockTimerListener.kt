/*
 * Listener base with empty onStart and onNotification; subclasses implement onTimerFinished.
 */
package pch.apps.libraries.ui.widgets.clock_countdown

abstract class SimpleOnClockTimerListener : ClockCountdown.OnClockTimerListener {
    override fun onStart() {}

    override fun onNotification() {}
}
