/*
 * Binds the timer service to MainActivity: once connected it stores the service as the activity's
 * timerManager and registers each observer queued in pendingTimerObservers.
 */
package pch.apps.pchslots.ui

import android.content.ComponentName
import android.os.IBinder

import pch.apps.pchslots.services.SimpleServiceConnection
import pch.apps.pchslots.services.timer.TimerService

class MainActivityTimerServiceConnection(
    val activity: MainActivity
) : SimpleServiceConnection() {

    override fun onServiceConnected(
        name: ComponentName,
        service: IBinder,
    ) {
        // The cast throws for any binder other than TimerService.LocalBinder.
        val localBinder = service as TimerService.LocalBinder
        activity.timerManager = localBinder.timerService
        for (timeEventObserver in activity.pendingTimerObservers) {
            activity.timerManager?.registerObserver(timeEventObserver)
        }
    }
}
