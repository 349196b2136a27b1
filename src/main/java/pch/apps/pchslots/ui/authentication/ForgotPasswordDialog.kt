/*
 * Shows the forgot-password form in a GenericDialog with the given email prefilled, and logs the
 * tap that opened it. Every dismissal is passed on to externalDismissCallback through the
 * anonymous listener.
 */
package pch.apps.pchslots.ui.authentication

import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchslots.databinding.ForgotPasswordDialogViewBinding
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.ui.ktx.setText

class ForgotPasswordDialog(
        context: AuthenticationActivity,
        private val email: String,
        private val externalDismissCallback: () -> Unit
) : GenericDialog(context, object : GenericDialogListener {
    /**
     * The dialogDismissed flag is ignored, so the callback runs for every dismiss report.
     */
    override fun onDialogDismissed(dialogDismissed: Boolean) {
        externalDismissCallback()
    }

    override fun onDialogShowed() {
    }
}) {
    // Inflated with no parent; getContentView hands its root to GenericDialog.
    private val binding3 = ForgotPasswordDialogViewBinding.inflate(LayoutInflater.from(context), null, false)

    override fun getWidthRatio() = 0.98f
    override fun getHeightRatio() = 0.95f
    override fun getContentView() = binding3.root

    // Hides the do-not-sell link, prefills the email, then logs the tap. The safe cast skips
    // logging when the dialog's context is not an AuthenticationActivity or its presenter is null.
    override fun setupView(view: View) {
        binding3.headerView.setDoNotSellVisible(false)
        binding3.forgotPasswordView.apply {
            // Gives the form a reference back to this dialog.
            dialogRef = this@ForgotPasswordDialog
            binding.inputLayoutEmail.setText(email)
        }
        (context as? AuthenticationActivity)
                ?.authenticationPresenter
                ?.onUITap(UITapLogService.UITapName.FORGOT_PASSWORD, UITapLogService.UITapType.SIGN_IN)
    }
}
