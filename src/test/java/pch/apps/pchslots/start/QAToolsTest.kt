/*
 * Builds the QA tools activity on its own beside a running app and checks what its buttons do. The
 * refresh button finishes the tools and schedules a single alarm; firing that alarm leads to an
 * app id check on the server. The server button shows a dialog and stores a server flag. A restart
 * goes through AppRestartService to a relaunch activity and stops the timer service.
 */
package pch.apps.pchslots.start

import android.app.AlarmManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pch.apps.pchslots.AppTest
import pch.apps.pchslots.R
import pch.apps.pchslots.services.AppRestartService
import pch.apps.pchslots.services.timer.TimerService
import pch.apps.pchslots.ui.QAToolsActivity
import pch.apps.pchslots.ui.BlankLaunchingActivity

/**
 * Job 29: the QA tools (the test menu's item opens them) fire timer events into the running app
 * and switch servers; AppRestartService relaunches the app.
 */
class QAToolsTest : AppTest() {

    private fun openTools(): QAToolsActivity =
        Robolectric.buildActivity(QAToolsActivity::class.java).setup().get()

    /** The app checks its app id at most every ten seconds; a refresh sooner keeps what it has. */
    private fun pastTheAppIdCheckGap() {
        val since = System.currentTimeMillis()
        // Polls until eleven seconds have passed, one second beyond the ten-second gap, so the
        // next app id check isn't skipped for coming too soon.
        idleUntil("ten seconds") { System.currentTimeMillis() - since > 11_000 }
    }

    @Test
    fun refreshButtonFiresTheAppLoadRefresh() {
        launchHome()
        val tools = openTools()
        pastTheAppIdCheckGap()
        // Cleared so that the later check can only match a request made by this refresh, not one
        // made at launch.
        server.served.clear()
        tools.findViewById<android.view.View>(R.id.button2)!!.performClick()
        assertTrue(tools.isFinishing)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // single() fails unless exactly one alarm is scheduled.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        idleUntil("app id check") { server.served.contains("POST /midtier/game/validateappid 200") }
    }

    @Test
    fun serverSwitchAsksToRestart() {
        launchHome()
        val tools = openTools()
        tools.findViewById<android.view.View>(R.id.button11)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(100, tools.appPref.getServerFlag())
    }

    @Test
    fun restartServiceRelaunchesTheApp() {
        val main = launchHome()
        main.restartApp()
        // Drains the started services until the restart service's intent turns up; first() throws
        // if the sequence reaches null without finding it.
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == AppRestartService::class.java.name }
        Robolectric.buildService(AppRestartService::class.java, intent).create().startCommand(0, 1)
        idleUntil("relaunch") { shadowOf(app).nextStartedActivity?.component?.className == BlankLaunchingActivity::class.java.name }
        assertEquals(TimerService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }
}
