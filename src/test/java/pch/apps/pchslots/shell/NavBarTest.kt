package pch.apps.pchslots.shell

import android.view.View
import org.junit.Assert.assertNull
import org.junit.Test
import pch.apps.pchslots.R

/** Job 17: the nav bar's icons open their drop-downs in R.id.pop_up_frame. */
class NavBarTest : ShellTest() {

    @Test
    fun guestHasNoMemberIcons() {
        val main = launchHome()
        idleUntil("the guest's nav bar") { main.findViewById<View>(R.id.imgBtnPCHIcon) != null }
        assertNull(main.findViewById<View>(R.id.tokensLL))
    }
}
