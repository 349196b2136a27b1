package pch.apps.pchslots.shell

import android.app.NotificationManager
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.InAppData
import com.moengage.inapp.model.actions.Action
import com.moengage.inapp.model.actions.CustomAction
import com.moengage.inapp.model.enums.ActionType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pch.apps.pchslots.AppTest

/**
 * Job 24: at start the app opens its notification channel and hands MoEngage (the stand-in) its
 * in-app click listener, which takes the campaigns' custom actions, the notification permission
 * request among them, and leaves MoEngage's own actions to MoEngage.
 */
class PushTest : AppTest() {

    @Test
    fun appTakesPushAndInAppMessages() {
        launchHome()
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("Notification_Channel_General"))
        val listener = MoEInAppHelper::class.java.getDeclaredField("clickActionListener")
            .apply { isAccessible = true }.get(MoEInAppHelper.getInstance()) as OnClickActionListener
        val campaign = InAppData("campaign")
        assertTrue(listener.onClick(ClickData(campaign, CustomAction(mapOf("action" to ActionType.REQUEST_NOTIFICATION_PERMISSION.toString())))))
        assertFalse(listener.onClick(ClickData(campaign, Action(ActionType.DISMISS))))
    }

    /**
     * A push starts the app with its link in the "deeplink" extra. Past the splash the link runs as
     * one opened in the app does: it asks the promo service for its promo (a guest's is looked up,
     * then left, as the app leaves every guest's promo).
     */
    @Test
    fun aPushsLinkAsksForItsPromo() {
        val main = launch(extras = mapOf("deeplink" to "https://link.example/promo?promo-key=WELCOME100"))
        idleUntil("home") { isShown(main, "HOME") }
        idleUntil("the link's promo") { server.served.any { it.startsWith("GET /promo/promo-details 200") } }
    }
}
