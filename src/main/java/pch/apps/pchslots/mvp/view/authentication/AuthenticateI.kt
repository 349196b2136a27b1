package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.ui.authentication.ValidateEmailView.DialogType

interface AuthenticateI {
    /**
     * Every action defaults to doing nothing and every text to null, so callers may pass only the
     * type.
     */
    fun showValidationDialog(
        errType: DialogType,
        positiveAction: () -> Unit = {},
        cancelAction: () -> Unit = {},
        negativeAction: () -> Unit = {},
        email: String? = null,
        errText: String? = null
    )
}
