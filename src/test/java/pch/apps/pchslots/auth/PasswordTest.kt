package pch.apps.pchslots.auth

import android.net.Uri
import android.view.View
import android.widget.TextView
import gameserver.Accounts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import pch.apps.pchslots.R

/**
 * Jobs 13 and 14: a member who forgot the password asks for a reset link and sets a new one through
 * it; a silver member (an address, no password) is asked to add one.
 */
class PasswordTest : AuthTest() {

    /** Types [password] twice into the showing set-password dialog and confirms it. */
    private fun confirmNewPassword(password: String) = dialogWith(R.id.confirm)!!.apply {
        view<TextView>(R.id.setPassword).text = password
        view<TextView>(R.id.setPassword2).text = password
        view<View>(R.id.confirm).performClick()
    }

    @Test
    fun forgotPasswordMailsAResetLink() {
        member("fran@example.com", "oldpass1")
        val main = launch()
        val auth = openSignIn(main)
        auth.type(R.id.emailInput, "fran@example.com")
        auth.click(R.id.forgotPassword)
        idleUntil("the forgot-password dialog, filled in") { dialogWith(R.id.sendButton)?.findViewById<TextView>(R.id.forgotPasswordEmail)?.text?.toString() == "fran@example.com" }
        dialogWith(R.id.sendButton)!!.view<View>(R.id.sendButton).performClick()
        idleUntil("the reset mail") { server.state.outbox.any { it.startsWith("fran@example.com: ") && it.contains("resetpassword?GMT=") } }
        assertTrue(server.served.any { it.startsWith("POST /midtier/password/forgot 200") })
    }

    @Test
    fun resetLinkSetsTheNewPassword() {
        val member = member("gil@example.com", "oldpass1")
        val main = launch(Uri.parse(Accounts.resetLink(server.state, member, server.root)))
        idleUntil("the set-password dialog") { dialogWith(R.id.confirm) != null }
        confirmNewPassword("newpass22")
        idleUntil("the pop-up that the password is set") { dialogShowing(main.getString(R.string.set_password_continue)) != null }
        assertTrue(member.password == "newpass22" && server.served.any { it.startsWith("POST /midtier/password/reset 200") })
    }

    @Test
    fun silverMemberIsAskedToAddAPassword() {
        val silver = member("sil@example.com", null).apply { addressId = 7001 }
        launchMember(silver)
        // The start asks, then home's cached promo asks again with a dialog that replaces the first.
        idleUntil("the add-password dialog, asked twice") {
            ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.confirm) != null } >= 2 && dialogWith(R.id.confirm) != null
        }
        confirmNewPassword("silver123")
        idleUntil("the pop-up that the password is set") { dialogShowing(app.getString(R.string.set_password_continue)) != null }
        assertTrue(silver.password == "silver123" && server.served.any { it.startsWith("POST /midtier/password/add 200") })
    }
}
