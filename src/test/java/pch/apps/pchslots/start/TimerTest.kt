package pch.apps.pchslots.start

import android.app.AlarmManager
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import pch.apps.pchslots.AppTest
import pch.apps.pchslots.services.timer.AlarmScheduler
import pch.apps.pchslots.services.timer.EventsTimerManager.TimeEvent
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler

/**
 * Job 28: TimerService's minute tick schedules the app-id-expiry and midnight alarms; an alarm
 * reaches MainActivity's observer, which validates the app id and reloads the app data when the
 * server's app id has moved on.
 */
class TimerTest : AppTest() {
    private val minutes = TestScheduler()
    private lateinit var clock: () -> ZonedDateTime

    @Before
    fun holdTheMinuteTick() {
        RxJavaHooks.setOnComputationScheduler { minutes }
        clock = server.state.clock
    }

    @After
    fun release() {
        RxJavaHooks.reset()
        server.state.clock = clock
    }

    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    private fun alarm(event: TimeEvent) =
        alarms.scheduledAlarms.find { shadowOf(it.operation).savedIntent.action == AlarmScheduler.buildAction(event.toString()) }

    @Test
    fun appIdExpiryAlarmReloadsTheAppData() {
        launchHome()
        minutes.advanceTimeBy(1, TimeUnit.MINUTES)
        idleUntil("alarms") { alarm(TimeEvent.APP_ID_EXPIRED) != null && alarm(TimeEvent.MIDNIGHT) != null }
        val expiry = alarm(TimeEvent.APP_ID_EXPIRED)!!
        // The app checks its app id at most every ten seconds; the alarm comes later than that.
        val since = System.currentTimeMillis()
        idleUntil("ten seconds") { System.currentTimeMillis() - since > 11_000 }
        // The hour is over: the server hands out the next app id, so the held one is invalid.
        server.state.clock = { clock().plusHours(1) }
        server.served.clear()
        alarms.fireAlarm(expiry)
        idleUntil("reload") { server.served.contains("POST /midtier/game/load 200") }
        assertEquals("POST /midtier/game/validateappid 200", server.served.first())
    }
}
