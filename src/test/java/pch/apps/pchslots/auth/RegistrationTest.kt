/*
 * Each test launches the main activity, opens the sign-in activity through the AuthTest helpers,
 * fills the mini-reg plus form with fillMiniRegPlus, then polls with idleUntil for a dialog, a
 * menu change or a server change before asserting. Results are read from server.state (members and
 * the outbox of mailed messages) and from server.served, a log of request lines matched by prefix
 * or substring. The last test chains sign-in, the mailed link and sign-out in one flow.
 */
package pch.apps.pchslots.auth

import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.authentication.AuthenticationActivity
import pch.apps.pchslots.ui.common.PchFormTextInputLayout

/**
 * Job 12: mini-reg plus from the menu; the form's required fields, an email already registered and
 * (job 14) a silver account's email, whose password is then mandated by mail.
 */
class RegistrationTest : AuthTest() {

    /**
     * Clicks the secondary button before typing into the fields, and submits only after all four
     * values are in; an empty email is typed as is.
     */
    private fun AuthenticationActivity.fillMiniRegPlus(email: String) {
        click(R.id.secondaryButton)
        type(R.id.inputField3, "Dana")
        type(R.id.inputField4, "Lee")
        type(R.id.inputField2, email)
        type(R.id.inputField5, "secret123")
        click(R.id.btnSubmit)
    }

    @Test
    fun miniRegPlusCreatesTheAccountAndSignsIn() {
        val main = launch()
        val auth = openSignIn(main)
        auth.fillMiniRegPlus("dana@example.com")
        returnTo(main, auth)
        idleUntil("the menu to offer sign-out") { menuSays(main, R.string.sign_out) }
        assertEquals("MiniRegPlus", server.state.member("dana@example.com")!!.regLevel)
    }

    @Test
    fun emptyEmailIsFlaggedBeforeAnyRequest() {
        val main = launch()
        val auth = openSignIn(main)
        // Counts the mini-registration requests already served, so the equality below shows that
        // submitting added none, even if earlier steps sent some.
        val registrations = server.served.count { it.contains("registration/mini") }
        auth.fillMiniRegPlus("")
        idleUntil("the field error") { auth.view<PchFormTextInputLayout>(R.id.inputLayoutEmail).error != null }
        assertEquals(auth.getString(R.string.error_required_field), auth.view<PchFormTextInputLayout>(R.id.inputLayoutEmail).error.toString())
        assertEquals(registrations, server.served.count { it.contains("registration/mini") })
    }

    @Test
    fun registeringARegisteredEmailIsRefused() {
        val main = launch()
        val auth = openSignIn(main)
        auth.fillMiniRegPlus("player@example.com")
        idleUntil("the refusal") { dialogShowing(auth.getString(R.string.error_101)) != null }
        // The request still answers 200; the refusal comes only through the error_101 dialog, and
        // the menu still offering sign-in shows no one was signed in.
        assertTrue(server.served.any { it.startsWith("POST /midtier/registration/mini 200") } && menuSays(main, R.string.sign_in))
        // The existing member keeps the first name "Pat" rather than "Dana", so the refused
        // registration changed nothing.
        assertEquals("Pat", server.state.member("player@example.com")!!.firstName)
    }

    @Test
    fun registeringASilverEmailMandatesItsPassword() {
        // A member with no password but an address id is the silver case.
        member("sil@example.com", null).addressId = 7001
        val auth = openSignIn(launch())
        auth.fillMiniRegPlus("sil@example.com")
        idleUntil("the password prompt") { dialogWith(R.id.okButton) != null }
        dialogWith(R.id.okButton)!!.view<View>(R.id.okButton).performClick()
        idleUntil("the dialog that asks to check the mail") { dialogWith(R.id.primaryButton) != null }
        assertTrue(server.state.outbox.any { it.startsWith("sil@example.com: ") } && server.served.any { it.startsWith("POST /midtier/password/mandate 200") })
    }

    /** Job 15: signing in before the email is verified asks for it; the mailed link verifies it and signs in, and the menu signs out. */
    @Test
    fun mailedLinkVerifiesTheEmail() {
        val member = member("val@example.com", "valpass1")
        val main = launch()
        val auth = openSignIn(main)
        auth.type(R.id.emailInput, "val@example.com")
        auth.type(R.id.pwInput, "valpass1")
        auth.click(R.id.signInButton)
        // Waits for the primary button to have a click listener, not just for the dialog, so the
        // click below has an effect.
        idleUntil("the verify-email dialog") { dialogWith(R.id.primaryButton)?.findViewById<View>(R.id.primaryButton)?.hasOnClickListeners() == true }
        dialogWith(R.id.primaryButton)!!.view<View>(R.id.primaryButton).performClick()
        idleUntil("the verification mail") { server.state.outbox.any { it.startsWith("val@example.com: ") } }
        // Outbox entries read "address: body"; the newest one for this address is taken, and the
        // text after ": " is the link.
        val link = server.state.outbox.last { it.startsWith("val@example.com: ") }.substringAfter(": ")
        // A fresh launch with the link as its data, as if it were opened from the mail.
        val again = launch(Uri.parse(link))
        idleUntil("the email to be verified") { member.emailVerified }
        idleUntil("the menu to offer sign-out") { menuSays(again, R.string.sign_out) }
        // Job 16 from the link's start: its menu's Sign Out signs the member out.
        pressSignButton(again)
        idleUntil("the menu to offer sign-in") { menuSays(again, R.string.sign_in) }
    }
}
