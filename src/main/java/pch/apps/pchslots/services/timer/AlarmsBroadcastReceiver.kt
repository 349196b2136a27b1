/*
 * Forwards a broadcast to its AlarmsHandler only when the intent action is non-empty and equals
 * AlarmScheduler.buildAction of the action string this receiver was built with. TimerService
 * creates one receiver per TimeEvent.
 */
package pch.apps.pchslots.services.timer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import timber.log.Timber

open class AlarmsBroadcastReceiver(
    private val action: String,
    private val handler: AlarmsHandler?) : BroadcastReceiver() {
    /**
     * Set by whoever registers the receiver, so the same Context can later unregister it.
     */
    var context: Context? = null

    final override fun onReceive(context: Context, intent: Intent) {
        Timber.d("Intent Received - Action: %s", intent.action)

        val intentAction = intent.action

        if (!TextUtils.isEmpty(intentAction) && intentAction == AlarmScheduler.buildAction(action)) {
            handler?.onAlarmReceived()
        }
    }

    fun interface AlarmsHandler {
        fun onAlarmReceived()
    }
}
