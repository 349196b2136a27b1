package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.InvalidUserDialogBinding

class UserBlockedDialog(
    context: Context,
    private val message: String?,
    private val listener: () -> Unit,
    genericDialogListener: GenericDialogListener,
) : GenericDialog(
    context = context,
    listener = genericDialogListener,
) {

    private val binding: InvalidUserDialogBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent because the dialog hosts it through getContentView.
        val view = inflater.inflate(R.layout.invalid_user_dialog, null, false)

        binding = InvalidUserDialogBinding.bind(view)
    }

    override val widthRatio: Float
        get() = -1.0F

    override val heightRatio: Float
        get() = -1.0F

    override fun getContentView() = binding.root

    override fun setupView(
        view: View,
    ) {
        binding.apply {
            okButton.setOnClickListener {
                // The listener runs before dismiss, while the dialog is still showing.
                listener.invoke()
                this@UserBlockedDialog.dismiss()
            }

            // A null or empty message keeps the layout's default text.
            if (!message.isNullOrEmpty()) {
                messageText.text = message
            }
        }
    }
}
