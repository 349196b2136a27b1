/*
 * Hosts a SetPasswordView inside a GenericDialog sized to 98% of the screen width and 95% of its
 * height. setupView copies addPasswordType, passwordPair and the listener into the inflated view,
 * so callers set them before the dialog builds its view. The view then reports results straight to
 * the ModalListener, and a confirmed dismissal is also passed on through onDialogConfirmed.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchslots.databinding.SetPasswordDialogBinding

/**
 * The anonymous GenericDialogListener passes on only confirmed dismissals; an unconfirmed
 * dismissal and onDialogShowed do nothing.
 */
class SetPasswordDialog(context: Context, val modalListener: ModalListener) : GenericDialog(context, object : GenericDialogListener {
    override fun onDialogDismissed(confirmed: Boolean) {
        if (confirmed)
            modalListener.onDialogConfirmed()
    }

    override fun onDialogShowed() {
    }
}) {

    private val binding = SetPasswordDialogBinding.inflate(LayoutInflater.from(context))
    private val widthRatio = 0.98f
    private val heightRatio = 0.95f
    var showCloseButton = false
    internal var passwordPair: Pair<String, String>? = null

    override fun getWidthRatio(): Float {
        return widthRatio
    }

    override fun getHeightRatio(): Float {
        return heightRatio
    }

    override fun hasCloseButton(): Boolean {
        return showCloseButton
    }

    override fun setupView(view: View) {
        binding.headerStore.setDoNotSellVisible(false)
        val setPasswordView = binding.passwordView
        setPasswordView.addPasswordType = addPasswordType
        setPasswordView.credentials = passwordPair
        setPasswordView.listener = modalListener
    }

    override fun getContentView(): View {
        return binding.root
    }

    // setupView reads this, so reading it there before it is assigned throws
    // UninitializedPropertyAccessException.
    internal lateinit var addPasswordType: Types

    interface ModalListener {
        fun onPasswordSet(keyValue: SparseArray<*>?, addPasswordType: Types)

        fun onDialogConfirmed()
    }

    enum class Types {
        ADD_PASSWORD_FROM_SILVER,
        FORGOT_PASSWORD;

        companion object {
            private val values = values()
        }
    }
}
