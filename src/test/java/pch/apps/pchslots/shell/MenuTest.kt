/*
 * Drives the hamburger menu through ShellTest's helpers, which open the drawer and bind its
 * adapter's entries, then checks the result of each tap. A link starts SimpleWebViewActivity with
 * its URL, a subscreen link lists tiles whose third tile runs the welcome pop-up path, the sound
 * entry toggles the sound player's flag, and a guest's menu lacks member entries.
 */
package pch.apps.pchslots.shell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.web.SimpleWebViewActivity
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.OpenUrlController

/** Jobs 19 and 10: the hamburger menu's links, its sound entry and the tiles subscreen a link opens. */
class MenuTest : ShellTest() {

    @Test
    fun menuLinkOpensItsPage() {
        val main = launchHome()
        tapMenu(main, "Official Rules")
        val page = started(main)
        assertEquals(SimpleWebViewActivity::class.java.name, page.component!!.className)
        // The expected URL is built from the server's root, so the check holds whatever root the
        // server runs on.
        assertEquals(server.root + "/web/rules", page.getStringExtra(OpenUrlController.BundleExtras.URL))
    }

    /** Job 10: a menu link to a subscreen that names an app load screen lists that screen's tiles, and a tile runs its path. */
    @Test
    fun subscreenLinkListsItsScreensTiles() {
        val main = launchHome()
        tapMenu(main, "Daily Prizes")
        idleUntil("the daily prize tiles") { isShown(main, "DAILYPRIZE") }
        val tiles = main.supportFragmentManager.findFragmentByTag("DAILYPRIZE")!!.requireView().findViewById<RecyclerView>(R.id.tilesList)!!
        // The rows are laid out only after the fragment shows, so the count is polled before the
        // third tile is tapped.
        idleUntil("its three tiles") { tiles.childCount == 3 }
        tiles.getChildAt(2).findViewById<View>(R.id.tileButton)!!.performClick()
        idleUntil("the welcome pop-up") { dialogTexts().contains("Welcome to the slot tournament!") }
    }

    @Test
    fun soundEntryTurnsTheSoundOffAndOn() {
        val main = launchHome()
        val before = main.soundPlayer.isControllerSoundEnabled()
        tapMenu(main, "Sound")
        // The flag is compared with its value at launch, not with a fixed value, so the test holds
        // whichever way the sound started.
        idleUntil("the sound to change") { main.soundPlayer.isControllerSoundEnabled() != before }
        tapMenu(main, "Sound")
        idleUntil("the sound to change back") { main.soundPlayer.isControllerSoundEnabled() == before }
    }

    @Test
    fun guestMenuLeavesOutMemberLinks() {
        val main = launchHome()
        idleUntil("the guest's menu") { menuTexts(main).contains("Official Rules") }
        assertFalse(menuTexts(main).contains("Token History"))
    }
}
