package pch.apps.pchslots.shell

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity

/** Job 17: the nav bar's icons open their drop-downs in R.id.pop_up_frame. */
class NavBarTest : ShellTest() {

    private fun memberHome(): MainActivity {
        val main = launchMember()
        idleUntil("the member's nav bar") { main.findViewById<View>(R.id.tokensLL)?.isShown == true }
        return main
    }

    private fun tap(main: MainActivity, icon: Int, dropDown: String) {
        main.findViewById<View>(icon)!!.performClick()
        idleUntil(dropDown) { isShown(main, dropDown) }
    }

    private fun text(main: MainActivity, id: Int) =
        main.supportFragmentManager.findFragmentById(R.id.pop_up_frame)!!.requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun tokenIconShowsTheTokensEarned() {
        val player = server.state.player(server.state.member("player@example.com"), "")
        player.credit(1234 - player.earnedAllTime)
        val main = memberHome()
        tap(main, R.id.tokensLL, "DROP_DOWN_TOKEN_STATUS")
        assertEquals("%,d".format(player.earnedAllTime), text(main, R.id.statusView))
    }

    @Test
    fun guestHasNoMemberIcons() {
        val main = launchHome()
        idleUntil("the guest's nav bar") { main.findViewById<View>(R.id.imgBtnPCHIcon) != null }
        assertNull(main.findViewById<View>(R.id.tokensLL))
    }
}
