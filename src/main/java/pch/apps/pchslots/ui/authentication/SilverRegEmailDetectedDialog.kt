/*
 * Dialog built on GenericDialog that shows an embedded email-detected view under a header with its
 * do-not-sell control hidden, with the view's input prefilled from email. Its listener forwards
 * every dismissal to externalDismissCallback, whatever the value of lastDialogDismissed. During
 * setupView the embedded view also gets a reference back to this dialog.
 */
package pch.apps.pchslots.ui.authentication

import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchslots.databinding.SilverRegEmailDetectedDialogBinding
import pch.apps.pchslots.ui.ktx.setText

class SilverRegEmailDetectedDialog(context: AuthenticationActivity, private val externalDismissCallback: () -> Unit) : GenericDialog(context, listener = object: GenericDialogListener {
    override fun onDialogShowed() {}
    override fun onDialogDismissed(lastDialogDismissed: Boolean) { externalDismissCallback.invoke() }
}) {

    // Inflated with no parent; its root becomes the dialog content through getContentView.
    private val binding = SilverRegEmailDetectedDialogBinding.inflate(
            LayoutInflater.from(context), null, false)

    // Copied into the input only in setupView, so later changes to this value do not reach the
    // field.
    var email: String = ""
    override fun getWidthRatio() = 0.95f
    override fun getHeightRatio() = -1f

    override fun getContentView() = binding.root

    override fun setupView(view: View) {
        binding.header.setDoNotSellVisible(false)
        val emailDetectedView = binding.emailDetectedView
        emailDetectedView.dialogRef = this
        emailDetectedView.binding.inputLayoutEmail.setText(email)
    }

}
