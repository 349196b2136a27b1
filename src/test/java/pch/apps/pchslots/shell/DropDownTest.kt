/*
 * Taps a signed-in member's nav bar icons and checks that the fragment placed in the pop-up frame
 * shows the expected text. Each tap waits for the frame to be empty, taps, waits for the drop-down
 * and then presses back, so the taps must run one after another.
 */
package pch.apps.pchslots.shell

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity

/** Jobs 17 and 18: the nav bar's icons open their drop-downs in R.id.pop_up_frame with the member's data. */
class DropDownTest : ShellTest() {

    /**
     * Returns an empty list while the frame has no fragment or the fragment's view isn't created,
     * so callers can poll it safely.
     */
    private fun popUpTexts(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.pop_up_frame)?.view?.let { texts(it) } ?: emptyList()

    /** Taps [icon] once no other drop-down is open and waits until [dropDown] shows [text]. */
    private fun tap(main: MainActivity, icon: Int, dropDown: String, text: () -> String) {
        idleUntil("no drop-down") { main.supportFragmentManager.findFragmentById(R.id.pop_up_frame) == null }
        main.findViewById<View>(icon)!!.performClick()
        idleUntil(dropDown) { isShown(main, dropDown) && popUpTexts(main).contains(text()) }
        main.onBackPressed()
    }

    @Test
    fun navBarIconsShowTheMembersTokensLevelAndRewards() {
        val player = server.state.player(server.state.member("player@example.com"), "")
        val main = memberHome()
        // The expected text is a lambda, so it is read afresh on each poll; grouping formats 12345
        // as "12,345".
        tap(main, R.id.tokensLL, "DROP_DOWN_TOKEN_STATUS") { "%,d".format(player.earnedAllTime) }
        tap(main, R.id.userLevelLL, "DROP_DOWN_USER_LEVEL") { "PLAYER" }
        tap(main, R.id.rewardsLL, "DROP_DOWN_REWARDS") { "Token Jackpot" }
        assertTrue(server.served.contains("GET /midtier/rewards/featured 200"))
    }

    @Test
    fun vipBadgeShowsTheVipStatus() {
        val main = memberHome()
        idleUntil("the VIP badge") { main.findViewById<View>(R.id.statusBadgeRL)?.isShown == true }
        tap(main, R.id.statusBadgeRL, "DROP_DOWN_VIP") { "You're a Player!" }
    }
}
