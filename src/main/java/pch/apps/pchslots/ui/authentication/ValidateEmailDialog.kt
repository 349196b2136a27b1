/*
 * Wraps a ValidateEmailView in a GenericDialog. On every dismissal, externalDismissCallback runs
 * and then the optional dismissCallback. setupView passes the dialog view and the callbacks to the
 * inner view: the done callback closes the dialog before running doneCallback, and resend is
 * passed through unchanged. Callers set email and errorText after construction, and the posted
 * runnable reads them.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.ValidateEmailDialogBinding

class ValidateEmailDialog(
    context: Context,
    internal val dialogType: ValidateEmailView.DialogType,
    private val externalDismissCallback: () -> Unit,
    private val dismissCallback: (() -> Unit)?,
    private val doneCallback: (() -> Unit)?,
    private val resendCallback: (() -> Unit)?,
) : GenericDialog(
    context = context,
    listener = object : GenericDialogListener {
        /**
         * The dismissedByUser flag is ignored, and the external callback always runs before the
         * optional one.
         */
        override fun onDialogDismissed(dismissedByUser: Boolean) {
            externalDismissCallback.invoke()
            dismissCallback?.invoke()
        }

        override fun onDialogShowed() {}
    },
) {

    internal val binding: ValidateEmailDialogBinding

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.validate_email_dialog, null, false)

        binding = ValidateEmailDialogBinding.bind(view)
    }

    // Read only inside the posted runnable, so setting it just after show still takes effect.
    var email: String? = null

    // When set, it replaces the message text after showDialog has run, so it wins over whatever
    // text showDialog put there.
    var errorText: String? = null

    private var dialogView: View? = null

    override fun getWidthRatio() = 0.98f

    override fun getHeightRatio() = 0.6f

    override fun getContentView(): View {
        return binding.root
    }

    override fun setupView(
        view: View,
    ) {
        dialogView = view
        binding.apply {
            validateEmailView.viewRef = view
            // dismiss() triggers the listener callbacks, so for a done action
            // externalDismissCallback and dismissCallback run before doneCallback.
            validateEmailView.viewDoneCallback = {
                dismiss()
                doneCallback?.invoke()
            }
            validateEmailView.resendLinkCallback = resendCallback
            // Posted to the view's queue, so showDialog uses the email and errorText values
            // current when it runs. For VERIFY the email is the verification id the presenter
            // sends; a CHECK dialog heads with the address the link went to.
            validateEmailView.post(
                Runnable {
                    validateEmailView.showDialog(dialogType, email)
                    if (dialogType == ValidateEmailView.DialogType.CHECK) email?.let { validateEmailView.setEmail(it) }
                    // Applied last, so an error message overrides the text chosen for the dialog
                    // type.
                    errorText?.let { validateEmailView.binding.messageView.text = it }
                },
            )
        }
    }
}
