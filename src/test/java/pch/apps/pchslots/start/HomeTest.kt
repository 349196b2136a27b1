package pch.apps.pchslots.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import pch.apps.pchslots.AppTest
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity

/** Job 2: the tournament hub loads its stats, boards, winners and feed, and its button plays. */
class HomeTest : AppTest() {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun hubShowsTournamentDataAndPlayOpensTheMachine() {
        val main = launchHome()
        val home = main.supportFragmentManager.findFragmentByTag(MainActivity.HOME)!!
        val paths = listOf("slots/tournament/user/stats", "slots/tournament/dailyleaderboard/", "slots/tournament/alltimeleaderboard/",
            "tournament/winners/article/", "livefeed/")
        idleUntil("hub data") { paths.all { p -> server.served.any { it.contains("/midtier/$p") && it.endsWith(" 200") } } }
        // Today's top scores, yesterday's winners and the live feed as the stand-in has them.
        val state = server.state
        val today = state.board(state.today).take(5).map { "%,d".format(it.second) }
        val yesterday = state.board(state.today.minusDays(1)).take(3).map { "%,d".format(it.second) }
        idleUntil("hub texts") {
            val shown = texts(home.requireView())
            shown.any { it in today } && shown.any { it in yesterday } && state.feed.first().name in shown
        }
        // A guest who has not spun today begins the tournament.
        val play = main.findViewById<TextView>(R.id.actionButton)!!
        assertEquals("BEGIN", play.text.toString())
        tap(main, R.id.actionButton)
        idleUntil("slot machine") { isShown(main, "SLOT_MACHINE") && main.findViewById<View>(R.id.btnSpin)?.isShown == true }
        assertEquals(View.GONE, main.findViewById<View>(R.id.newBlackMask)!!.visibility)
    }
}
