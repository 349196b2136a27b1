/*
 * Clicks two of the home header's tournament links once the app load has supplied the facts URL,
 * and checks the view intents they start. The third link opens the rules page at its facts anchor
 * and the fourth opens the rules page itself.
 */
package pch.apps.pchslots.shell

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import pch.apps.pchslots.R

/** Job 26: the home header's links open the sweepstakes' official rules and facts from the app load. */
class HeaderTest : ShellTest() {

    @Test
    fun headerLinksOpenTheRulesAndFacts() {
        val main = launchHome()
        idleUntil("the header's links") { main.factsUrl != null && main.findViewById<View>(R.id.tournamentLayout)?.isShown == true }
        val rules = "${server.root}/web/rules/SLOTS-RULES"
        main.findViewById<View>(R.id.tournamentThirdLink)!!.performClick()
        assertEquals(Intent.ACTION_VIEW to "$rules#facts", started(main).let { it.action to it.dataString })
        main.findViewById<View>(R.id.tournamentFourthLink)!!.performClick()
        assertEquals(rules, started(main).dataString)
    }
}
