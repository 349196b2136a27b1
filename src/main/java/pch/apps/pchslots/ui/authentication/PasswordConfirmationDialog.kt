package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchslots.databinding.AuthPasswordConfirmationDialogBinding

/**
 * Each submit tap calls submitListener with the confirmation field's current text. The dialog does not
 * dismiss itself here, so repeated taps call it again.
 */
class PasswordConfirmationDialog(
    context: Context,
    private val email: String,
    private val submitListener: (password: String) -> Unit
) : GenericDialog(context) {

    override fun getWidthRatio() = 0.98f
    override fun getHeightRatio() = 0.95f

    /**
     * Inflated once, without a parent, so getContentView returns the same root every time.
     */
    val binding: AuthPasswordConfirmationDialogBinding =
        AuthPasswordConfirmationDialogBinding.inflate(LayoutInflater.from(context))

    override fun getContentView(): View {
        return binding.root
    }

    override fun setupView(view: View) {
        with(binding) {
            passwordEditText.setText(email)
            submitButton.setOnClickListener {
                submitListener(confirmationEditText.text.toString())
            }
        }
    }
}
