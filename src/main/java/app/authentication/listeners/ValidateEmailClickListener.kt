/*
 * Handles the verify-email buttons: index 1 resends the verification link, and every other index
 * runs the presenter's primary action.
 */
package app.authentication.listeners

import android.view.View
import pch.apps.pchslots.ui.authentication.ValidateEmailView

class ValidateEmailClickListener(val validateEmailView: ValidateEmailView, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                validateEmailView.presenter.onPrimaryAction()
            }

            1 -> {
                // A set resendLinkCallback replaces the presenter's resend, which runs only when
                // the callback is null.
                if (validateEmailView.resendLinkCallback != null)
                    validateEmailView.resendLinkCallback?.invoke()
                else
                    validateEmailView.presenter.resendVerifyEmail()
            }

            else -> {
                validateEmailView.presenter.onPrimaryAction()
            }
        }
    }
}
