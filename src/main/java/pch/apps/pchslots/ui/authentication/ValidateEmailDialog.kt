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
    private val dialogType: ValidateEmailView.DialogType,
    private val externalDismissCallback: () -> Unit,
    private val dismissCallback: (() -> Unit)?,
    private val doneCallback: (() -> Unit)?,
    private val resendCallback: (() -> Unit)?,
) : GenericDialog(
    context = context,
    listener = object : GenericDialogListener {
        /**
         * externalDismissCallback always runs, and it runs before the optional dismissCallback.
         */
        override fun onDialogDismissed(dismissedByUser: Boolean) {
            externalDismissCallback.invoke()
            dismissCallback?.invoke()
        }

        override fun onDialogShowed() {}
    },
) {

    private val binding: ValidateEmailDialogBinding

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.validate_email_dialog, null, false)

        binding = ValidateEmailDialogBinding.bind(view)
    }

    // Read only when the posted runnable in setupView runs, so set email and errorText before
    // then.
    var email: String? = null

    var errorText: String? = null

    private var dialogView: View? = null

    override val widthRatio: Float
        get() = 0.98f

    override val heightRatio: Float
        get() = 0.6f

    override fun getContentView(): View {
        return binding.root
    }

    override fun setupView(
        view: View,
    ) {
        dialogView = view
        binding.apply {
            validateEmailView.setViewRef(view)
            validateEmailView.setViewDoneCallback {
                // The dialog is dismissed before doneCallback runs.
                dismiss()
                doneCallback?.invoke()
            }
            validateEmailView.setResendLinkCallback(resendCallback)
            // Posted to the view's queue, so showDialogType uses the email and errorText values
            // current when it runs.
            validateEmailView.post(
                Runnable {
                    validateEmailView.showDialogType(
                        type = dialogType,
                        email = email,
                        errorText = errorText,
                    )
                    validateEmailView.showValidateEmailHeadline()
                },
            )
        }
    }
}
