package pch.apps.pchslots.auth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import pch.apps.libraries.ui.widgets.BalloonLoaderLayout
import pch.apps.pchslots.AppTest
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.authentication.AuthenticationActivity

/** The authentication tests' steps: the screens are reached as a user reaches them. */
abstract class AuthTest : AppTest() {

    /**
     * The loading dialog's balloons bob until it is dismissed, and some screens (the verify-email
     * dialog over the sign-in's loader) wait for a tap while it shows. Robolectric's unpaused
     * choreographer moves the clock on at every frame it is asked for, so with an endless animation
     * one idleFor never returns; paused, frames come as the clock reaches them.
     */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!

    fun Activity.type(id: Int, text: String) {
        view<TextView>(id).text = text
    }

    fun Activity.click(id: Int) {
        view<View>(id).performClick()
    }

    /** Idles until MainActivity starts AuthenticationActivity for a result, and opens it. */
    fun authenticationOf(main: MainActivity): AuthenticationActivity {
        var next: Intent? = null
        idleUntil("AuthenticationActivity") {
            shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == AuthenticationActivity::class.java.name }?.also { next = it } != null
        }
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup().get()
        idleUntil("the authentication screen's first frame") { auth.window.decorView.isAttachedToWindow }
        return auth
    }

    /** Opens the hamburger menu once home shows, as a user does, and taps its sign button. */
    fun pressSignButton(main: MainActivity) {
        idleUntil("home") { isShown(main, "HOME") }
        main.findViewById<DrawerLayout>(R.id.menuDrawer)!!.openDrawer(GravityCompat.START, false)
        idleUntil("the menu") { main.findViewById<View>(R.id.btnSign) != null }
        tap(main, R.id.btnSign)
    }

    /** A guest presses the menu's sign button and gets the sign-in and sign-up screen. */
    fun openSignIn(main: MainActivity): AuthenticationActivity {
        pressSignButton(main)
        return authenticationOf(main)
    }

    /** Hands the closed authentication screen's result back to MainActivity, as Android does. */
    fun returnTo(main: MainActivity, auth: AuthenticationActivity) {
        idleUntil("the authentication screen to close") { auth.isFinishing }
        shadowOf(main).receiveResult(auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
    }

    /** The menu's sign button reads as it does for a signed-in member or a guest. */
    fun menuSays(main: MainActivity, label: Int) =
        main.findViewById<TextView>(R.id.btnSign)?.text == main.getString(label)

    /** Signs the member in through the sign-in screen [auth], by default the menu's. */
    fun signIn(main: MainActivity, email: String, password: String, auth: AuthenticationActivity = openSignIn(main)) {
        auth.type(R.id.emailInput, email)
        auth.type(R.id.pwInput, password)
        auth.click(R.id.signInButton)
        returnTo(main, auth)
        idleUntil("the menu to offer sign-out") { menuSays(main, R.string.sign_out) }
    }

    /** Whether the app's loading dialog, its balloon loader, shows. */
    fun loading() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) is BalloonLoaderLayout }

    /** The latest showing dialog that shows the text. */
    fun dialogShowing(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && shows(it.window!!.decorView, text) }

    /** Whether a shown view under root has the text. */
    fun shows(root: View, text: String): Boolean = root.isShown && (
        (root as? TextView)?.text?.toString()?.contains(text) == true ||
            (root is ViewGroup && (0 until root.childCount).any { shows(root.getChildAt(it), text) }))
}
