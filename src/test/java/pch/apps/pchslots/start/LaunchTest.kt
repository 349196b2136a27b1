package pch.apps.pchslots.start

import android.view.View
import android.widget.TextView
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pch.apps.pchslots.AppTest
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity

/** Job 1: the splash loads the app data and opens home; the start's error, upgrade, blocked-user and maintenance paths (job 27). */
class LaunchTest : AppTest() {

    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { listOf(R.id.txt_main, R.id.txt_main_sub).mapNotNull { id -> it.findViewById<TextView>(id)?.text?.takeIf { t -> t.isNotBlank() } }.joinToString(" ") }

    @Test
    fun splashLoadsAppDataAndShowsHome() {
        server.served.clear()
        val main = launchHome()
        // The hub shows its button, with no pop-up over it.
        idleUntil("the hub") { main.findViewById<View>(R.id.actionButton)!!.isShown }
        assertTrue("a dialog covers home", noDialogOver(main))
        assertTrue(server.served.toString(), server.served.contains("POST /midtier/game/load 200"))
        assertTrue(server.served.toString(), server.served.contains("POST /midtier/game/validateappid 200"))
    }

    @Test
    fun requiredUpgradeLeavesForTheStore() {
        server.state.requiredVersion = "9.0.0"
        try {
            val main = launch()
            idleUntil("upgrade pop-up") { dialogText()?.contains("Update available") == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn1)!!.performClick()
            assertEquals("market://details?id=${app.packageName}", shadowOf(main).nextStartedActivity.dataString)
            assertTrue(main.isFinishing)
            assertFalse(isShown(main, MainActivity.HOME))
        } finally {
            server.state.requiredVersion = server.state.currentVersion
        }
    }

    @Test
    fun suggestedUpgradeCanBePutOff() {
        server.state.currentVersion = "9.0.0"
        try {
            val main = launch()
            idleUntil("upgrade pop-up") { dialogText()?.contains("Update available") == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close)!!.performClick()
            idleUntil("home") { isShown(main, MainActivity.HOME) }
        } finally {
            server.state.currentVersion = server.state.requiredVersion
        }
    }

    @Test
    fun networkErrorAtStartSaysSo() {
        val root = System.getProperty(GameServer.ROOT_PROPERTY)
        System.setProperty(GameServer.ROOT_PROPERTY, "http://127.0.0.1:9")
        try {
            val main = launch()
            idleUntil("network error") { dialogText() != null }
            assertEquals(app.getString(R.string.error_102), dialogText())
            assertFalse(isShown(main, MainActivity.HOME))
        } finally {
            System.setProperty(GameServer.ROOT_PROPERTY, root)
        }
    }

    /** A member whose sub-code the app load forbids is stopped at the start; OK opens the blocked-user page. */
    @Test
    fun blockedMemberIsStoppedAtTheStart() {
        launchHome() // a first start keeps the app load's forbidden sub-codes
        val blocked = member("blocked@example.com", "spin4fun").apply { onlineExperienceCode = "ADOBE" }
        val main = launchMember(blocked)
        idleUntil("the blocked-user pop-up") { dialogWith(R.id.okButton) != null }
        dialogWith(R.id.okButton)!!.findViewById<View>(R.id.okButton)!!.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith("/web/home"))
        assertFalse(isShown(main, MainActivity.HOME))
    }

    /** Maintenance fails the start's app load; the splash hides, where any other failure of the load leaves it up with an error. */
    @Test
    fun maintenanceHidesTheSplash() {
        server.state.maintenance = true
        try {
            val main = launch()
            idleUntil("the splash to hide") { main.findViewById<View>(R.id.oldSplash)!!.visibility == View.GONE }
        } finally {
            server.state.maintenance = false
        }
    }
}
