package pch.apps.pchslots.utils

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountDownConfiguration

abstract class SimpleClockCountdownConfiguration : ClockCountDownConfiguration {
    /**
     * Final, so subclasses always report no notification times; each call returns a new empty
     * list.
     */
    final override fun getNotificationTimes(): List<Long> {
        return ArrayList()
    }
}
