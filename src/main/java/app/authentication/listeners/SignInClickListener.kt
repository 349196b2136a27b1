/*
 * Handles the sign-in buttons: index 0 passes the typed email, or an empty string when the text is
 * null, to the forgot-password callback if one is set, and any other index starts a login.
 */
package app.authentication.listeners

import android.view.View
import pch.apps.pchslots.ui.authentication.SignInView

class SignInClickListener(val signInView: SignInView, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                signInView.forgotPasswordListener?.also { callback ->
                    callback(signInView.binding.emailInput.text?.toString() ?: "")
                }
            }

            else -> {
                signInView.apply {
                    // When the fields fail validation, neither the progress dialog nor the login
                    // runs.
                    if (validateFields()) {
                        pchAppProgressDialog.show()
                        presenter.loginUser(binding.emailInput.text.toString(), binding.pwInput.text.toString())
                    }
                }
            }
        }
    }
}
