/*
 * Contract for the email-validation dialog presenter: setDialogAndEmail supplies the state that
 * the primary action and resend then act on.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.ValidateEmailView
import pch.apps.pchslots.ui.authentication.ValidateEmailView.DialogType

interface ValidateEmailViewPresenter : Presenter<ValidateEmailView> {
    fun onPrimaryAction()
    fun resendVerifyEmail()
    fun setDialogAndEmail(dialogType: DialogType, email: String?)
}
