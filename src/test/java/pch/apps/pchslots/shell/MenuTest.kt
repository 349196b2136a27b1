package pch.apps.pchslots.shell

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.web.SimpleWebViewActivity
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.OpenUrlController

/** Job 19: the hamburger menu's links and its sound entry. */
class MenuTest : ShellTest() {

    @Test
    fun menuLinkOpensItsPage() {
        val main = launchHome()
        tapMenu(main, "Official Rules")
        val page = started(main)
        assertEquals(SimpleWebViewActivity::class.java.name, page.component!!.className)
        assertEquals(server.root + "/web/rules", page.getStringExtra(OpenUrlController.BundleExtras.URL))
    }

    @Test
    fun soundEntryTurnsTheSoundOffAndOn() {
        val main = launchHome()
        val before = main.soundPlayer.isControllerSoundEnabled()
        tapMenu(main, "Sound")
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
