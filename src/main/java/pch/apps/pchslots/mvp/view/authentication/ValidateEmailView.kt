/*
 * Email validation view: toggles resend and shows or dismisses a typed dialog; its error text may
 * be null.
 */
package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.ui.authentication.ValidateEmailView.DialogType

interface ValidateEmailView : View {
    fun setResendEnabled(isEnabled: Boolean)
    fun showDialog(type: DialogType, errorMessage: String?)
    fun dismissDialog()
}
