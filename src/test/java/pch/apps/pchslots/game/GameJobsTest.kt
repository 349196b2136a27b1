package pch.apps.pchslots.game

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import gameserver.AppLoad
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pch.apps.pchslots.AppTest
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.ProcessingAnimationActivity

/**
 * The game's content paths as the main presenter runs them once the app data has loaded: the
 * slot tournament, the full-screen sweep and its entry animation.
 */
class GameJobsTest : AppTest() {

    /** The stand-in serves the whole class; each test reads only its own requests. */
    @Before
    fun clearServed() {
        server.served.clear()
    }

    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun served(request: String) = server.served.any { it.startsWith(request) }

    /** The app as it stands once game/load has answered, with the given content path run. */
    private fun runPath(path: String): MainActivity {
        val main = launch()
        idleUntil("game/load") { served("POST /midtier/game/load 200") }
        idleFor(2000)
        main.mainPresenter.executeActionPath(path)
        return main
    }

    private fun openMachine(): MainActivity {
        val main = runPath(AppLoad.SLOTS)
        idleUntil("the slot machine") { isShown(main, "SLOT_MACHINE") && served("POST /midtier/slots/tournament/user/stats 200") }
        idleFor(3000)
        return main
    }

    private fun counter(main: MainActivity) = main.findViewById<TextView>(R.id.valueCounter)!!.text.toString().toInt()

    /** The guest this device plays as: the stand-in numbers user agents from 1000. */
    private val guest get() = server.state.player(null, "1000")

    @Test
    fun slotsPathOpensTheMachineAndASpinPlays() {
        val main = openMachine()
        val spins = counter(main)
        main.findViewById<View>(R.id.btnSpin)!!.performClick()
        idleUntil("the spin") { served("POST /midtier/slots/tournament/play 200") && counter(main) == spins - 1 }
    }

    @Test
    fun aRoundWithNoSpinsLeftSendsNoSpin() {
        val main = launch()
        idleUntil("game/load") { served("POST /midtier/game/load 200") }
        guest.spin = 10
        server.served.clear()
        main.mainPresenter.executeActionPath(AppLoad.SLOTS)
        idleUntil("the slot machine") { isShown(main, "SLOT_MACHINE") && served("POST /midtier/slots/tournament/user/stats 200") }
        idleFor(3000)
        assertEquals(0, counter(main))
        main.findViewById<View>(R.id.btnSpin)!!.performClick()
        idleFor(3000)
        assertTrue(server.served.none { it.contains("tournament/play") })
    }

    @Test
    fun fullScreenSweepEntersThroughTheProcessingAnimation() {
        val main = runPath(AppLoad.SWEEPS[0].first)
        idleUntil("the full-screen sweep") { isShown(main, "FULL_SCREEN_SWEEP") && "Daily Cash Sweepstakes" in texts(main.window.decorView) }
        main.findViewById<View>(R.id.sweepButton)!!.performClick()
        idleFor(2000)
        val animation = shadowOf(main).nextStartedActivity
        assertEquals(ProcessingAnimationActivity::class.java.name, animation.component!!.className)
        assertEquals("ProcessingEntry801", animation.getStringExtra("actionName"))
        val processing = Robolectric.buildActivity(ProcessingAnimationActivity::class.java, animation).setup().get()
        idleUntil("game/start") { served("POST /midtier/game/start") }
        idleUntil("the animation's end") { processing.isFinishing }
    }
}
