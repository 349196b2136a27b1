package pch.apps.pchslots.shell

import android.view.View
import android.widget.Button
import org.junit.Test
import pch.apps.pchslots.R

/** Job 25: the home header's do-not-sell link and the privacy manager. */
class PrivacyTest : ShellTest() {

    @Test
    fun doNotSellSendsTheMembersOptOut() {
        val main = launchMember()
        // The link's promo features the slot tournament: its pop-up's button opens it; back from it is home.
        idleUntil("the promo's pop-up") { dialogTexts().contains("Welcome bonus!") }
        idleFor(3000)
        dialogWith(R.id.btn1)!!.findViewById<View>(R.id.btn1)!!.performClick()
        idleUntil("the promo's slot machine") { isShown(main, "SLOT_MACHINE") }
        main.onBackPressed()
        idleUntil("home") { main.findViewById<View>(R.id.tournamentLayout)!!.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.tournamentFirstLink)!!.performClick()
        var button: View? = null
        idleUntil("the privacy manager") {
            button = main.window.decorView.findViewsWithText("Do not sell my data")
            button != null
        }
        button!!.performClick()
        idleUntil("the opt-out to reach the servers") { server.state.complianceRecords.isNotEmpty() }
    }

    private fun View.findViewsWithText(text: String): View? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { it is Button }
    }
}
