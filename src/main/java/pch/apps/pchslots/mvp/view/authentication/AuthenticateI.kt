package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.ui.authentication.ValidateEmailView.DialogType

interface AuthenticateI {
    /**
     * Every callback and text defaults to null, so callers may pass only the type.
     */
    fun showValidationDialog(
        type: DialogType,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        title: String? = null,
        message: String? = null
    )
}
