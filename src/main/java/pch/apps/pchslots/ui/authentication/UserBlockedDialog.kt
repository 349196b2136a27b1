/*
 * Shows a dialog that tells the user they are blocked. Its OK button runs okListener first and
 * then dismisses the dialog. The content view is built once, from invalid_user_dialog, when the
 * dialog is constructed. showBlockingDialog ties OK to opening a URL and routes the dismiss event
 * to the caller.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.InvalidUserDialogBinding

class UserBlockedDialog(
    context: Context,
    private val message: String?,
    private val okListener: () -> Unit,
    genericDialogListener: GenericDialogListener,
) : GenericDialog(
    context = context,
    listener = genericDialogListener,
) {

    private val binding: InvalidUserDialogBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; GenericDialog obtains it later through getContentView.
        val view = inflater.inflate(R.layout.invalid_user_dialog, null, false)

        binding = InvalidUserDialogBinding.bind(view)
    }

    override fun getWidthRatio() = -1.0F

    override fun getHeightRatio() = -1.0F

    override fun getContentView() = binding.root

    override fun setupView(
        view: View,
    ) {
        binding.apply {
            okButton.setOnClickListener {
                // The caller's action starts before dismiss, so an opened page is launched before
                // the dismiss listener runs.
                okListener.invoke()
                this@UserBlockedDialog.dismiss()
            }

            // An empty string is treated like null, so the layout's own text stays.
            if (!message.isNullOrEmpty()) {
                messageText.text = message
            }
        }
    }
}

/**
 * Tells a blocked user why, with [message] (null keeps the dialog's own text); OK opens [url], the
 * blocked-user page. [onDismiss] runs once the dialog has closed.
 */
fun Context.showBlockingDialog(url: String, message: String?, onDismiss: () -> Unit) {
    UserBlockedDialog(this, message, {
        // With an empty url, OK only closes the dialog.
        if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }, object : GenericDialogListener {
        // The dismissed flag is ignored; onDismiss runs on every dismissal.
        override fun onDialogDismissed(dialogDismissed: Boolean) = onDismiss()
        override fun onDialogShowed() {}
    }).show()
}
