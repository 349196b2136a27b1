/*
 * Runs named content paths through the main presenter and checks what each path produces: a
 * pop-up's texts, read from the showing dialogs, or the store activity started for a result.
 */
package pch.apps.pchslots.shell

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 20 to 22: the content paths that show ads, a pop-up and the store. */
class ContentPathTest : ShellTest() {

    @Test
    fun popupPathShowsItsTexts() {
        val main = launchHome()
        main.mainPresenter.executeActionPath("PATH_POPUP_WELCOME")
        idleUntil("the pop-up") { dialogTexts().contains("Welcome to the slot tournament!") }
        assertTrue(dialogTexts().contains("Play"))
    }

    @Test
    fun storePathOpensTheStore() {
        val main = launchHome()
        main.mainPresenter.executeActionPath("PATH_STORE")
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil("the store") {
            // generateSequence stops at the first null, so each poll drains every queued
            // start-for-result and keeps the one with request code 815.
            request = generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.requestCode == 815 }
            request != null
        }
        assertEquals("market://details?id=pch.apps.pchslots", request!!.intent.dataString)
    }
}
