/*
 * Launches the app from promo links and follows what each promo does. The first test signs a
 * member in and counts slot machine fragments through a fragment lifecycle callback. It checks
 * that the bonus is paid, that no machine opens before the pop-up's button is tapped, and that the
 * machine is created once. The second test starts with an unknown promo key and waits for any
 * dialog.
 */
package pch.apps.pchslots.shell

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import pch.apps.pchslots.R

/** Job 23: promo links. */
class LinkTest : ShellTest() {

    /** The member's promo runs once: its pop-up tells of the bonus, and its button opens the machine the promo features; back home, Play opens it again. */
    @Test
    fun promoLinkSignsTheMemberInAndPaysItsBonus() {
        val member = server.state.member("player@example.com")!!
        val player = server.state.player(member, "")
        val balance = player.balance
        val main = launchMember(member)
        val machines = mutableListOf<Fragment>()
        // Registered before the pop-up's button is tapped, so every machine fragment created later
        // is counted; passing false leaves out fragments in nested child managers.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f.tag == "SLOT_MACHINE") machines += f
            }
        }, false)
        idleUntil("the promo's pop-up") { dialogTexts().contains("Welcome bonus!") }
        assertEquals(balance + 100, player.balance)
        // The pause gives a machine opened without the button time to appear before the zero
        // check.
        idleFor(3000)
        assertEquals("no machine opens before the pop-up's button", 0, machines.size)
        val great = dialogWith(R.id.btn1)!!.findViewById<TextView>(R.id.btn1)!!
        assertTrue(great.isShown)
        assertEquals("Great", great.text.toString())
        great.performClick()
        idleUntil("the promo's slot machine") { isShown(main, "SLOT_MACHINE") }
        idleFor(3000)
        assertEquals("the machine opens once", 1, machines.size)
        // Counts every dialog shown so far that carries the bonus text, whether it is still
        // showing or not, so a repeated promo would make this two.
        assertEquals("the pop-up shows once", 1, ShadowDialog.getShownDialogs().count { texts(it.window!!.decorView).contains("Welcome bonus!") })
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
