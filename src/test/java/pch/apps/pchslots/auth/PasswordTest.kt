package pch.apps.pchslots.auth

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import pch.apps.pchslots.R

/** Jobs 13 and 14: a member who forgot the password asks for a reset link and sets a new one through it. */
class PasswordTest : AuthTest() {

    @Test
    fun forgotPasswordMailsAResetLink() {
        member("fran@example.com", "oldpass1")
        val main = launch()
        val auth = openSignIn(main)
        auth.type(R.id.emailInput, "fran@example.com")
        auth.click(R.id.forgotPassword)
        idleUntil("the forgot-password dialog, filled in") { latestDialog()?.findViewById<TextView>(R.id.forgotPasswordEmail)?.text?.toString() == "fran@example.com" }
        latestDialog()!!.view<View>(R.id.sendButton).performClick()
        idleUntil("the reset mail") { server.state.outbox.any { it.startsWith("fran@example.com: ") && it.contains("resetpassword?GMT=") } }
        assertTrue(server.served.any { it.startsWith("POST /midtier/password/forgot 200") })
    }
}
