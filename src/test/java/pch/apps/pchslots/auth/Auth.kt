package pch.apps.pchslots.auth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import gameserver.Member
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pch.apps.pchslots.AppTest
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.authentication.AuthenticationActivity

/** The authentication tests' steps: the screens are reached as a user reaches them. */
abstract class AuthTest : AppTest() {

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!

    fun Activity.type(id: Int, text: String) {
        view<TextView>(id).text = text
    }

    fun Activity.click(id: Int) {
        view<View>(id).performClick()
    }

    /** A member of the stand-in made for one test, so that tests share no account. */
    fun member(email: String, password: String?, first: String = "Sam", last: String = "Tester"): Member =
        Member(email, password, first, last, server.state.clock()).also { server.state.members += it }

    /** Idles until MainActivity starts AuthenticationActivity for a result, and opens it. */
    fun authenticationOf(main: MainActivity): AuthenticationActivity {
        var next: Intent? = null
        idleUntil("AuthenticationActivity") {
            shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == AuthenticationActivity::class.java.name }?.also { next = it } != null
        }
        return Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup().get()
    }

    /** Presses the hamburger menu's sign button once the menu has loaded. */
    fun pressSignButton(main: MainActivity) {
        idleUntil("the menu") { main.findViewById<View>(R.id.btnSign) != null }
        main.click(R.id.btnSign)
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

    /** Signs the member in through the menu's sign-in screen. */
    fun signIn(main: MainActivity, email: String, password: String) {
        val auth = openSignIn(main)
        auth.type(R.id.emailInput, email)
        auth.type(R.id.pwInput, password)
        auth.click(R.id.signInButton)
        returnTo(main, auth)
        idleUntil("the menu to offer sign-out") { menuSays(main, R.string.sign_out) }
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Whether a shown view under root has the text. */
    fun shows(root: View, text: String): Boolean = root.isShown && (
        (root as? TextView)?.text?.toString()?.contains(text) == true ||
            (root is ViewGroup && (0 until root.childCount).any { shows(root.getChildAt(it), text) }))
}
