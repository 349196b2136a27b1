package pch.apps.pchslots.shell

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 23: promo links. */
class LinkTest : ShellTest() {

    @Test
    fun promoLinkSignsTheMemberInAndPaysItsBonus() {
        val member = server.state.member("player@example.com")!!
        val player = server.state.player(member, "")
        val balance = player.balance
        launchMember(member)
        idleUntil("the promo's pop-up") { dialogTexts().contains("Welcome bonus!") }
        assertEquals(balance + 100, player.balance)
    }

    @Test
    fun unknownPromoShowsAnError() {
        launch(Uri.parse("https://link.example/promo?promo-key=NOSUCH"))
        idleUntil("an error") { dialogTexts().isNotEmpty() }
    }
}
