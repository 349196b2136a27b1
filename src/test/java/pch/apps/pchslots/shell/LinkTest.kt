package pch.apps.pchslots.shell

import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import pch.apps.pchslots.R

/** Job 23: promo links. */
class LinkTest : ShellTest() {

    /** The member's promo pays its bonus and opens the machine it features; back home, Play opens it again. */
    @Test
    fun promoLinkSignsTheMemberInAndPaysItsBonus() {
        val member = server.state.member("player@example.com")!!
        val player = server.state.player(member, "")
        val balance = player.balance
        val main = launchMember(member)
        idleUntil("the promo's pop-up") { dialogTexts().contains("Welcome bonus!") }
        assertEquals(balance + 100, player.balance)
        // One run of the link's promo opens the machine it features, the other holds it behind the
        // pop-up: back home, the pop-up's button opens it again.
        idleUntil("the promo's slot machine") { isShown(main, "SLOT_MACHINE") }
        main.onBackPressed()
        idleUntil("home under the pop-up") { isShown(main, "HOME") }
        dialogWith(R.id.btn1)!!.findViewById<View>(R.id.btn1)!!.performClick()
        idleUntil("the promo's slot machine again") { isShown(main, "SLOT_MACHINE") }
        main.onBackPressed()
        idleUntil("the member's hub") { isShown(main, "HOME") && main.findViewById<View>(R.id.actionButton)!!.isShown }
        tap(main, R.id.actionButton)
        idleUntil("the slot machine from Play") { isShown(main, "SLOT_MACHINE") && main.findViewById<View>(R.id.btnSpin)!!.isShown }
        assertEquals(View.GONE, main.findViewById<View>(R.id.newBlackMask)!!.visibility)
    }

    @Test
    fun unknownPromoShowsAnError() {
        launch(Uri.parse("https://link.example/promo?promo-key=NOSUCH"))
        idleUntil("an error") { dialogTexts().isNotEmpty() }
    }
}
