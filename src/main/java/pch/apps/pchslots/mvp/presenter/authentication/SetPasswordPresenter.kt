package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.SetPasswordView
import pch.apps.pchslots.ui.authentication.SetPasswordDialog

interface SetPasswordPresenter : Presenter<SetPasswordView> {

    /**
     * Both password fields are required. The email and the deep link's gmt may be null; the
     * forgot-password type needs both.
     */
    fun submitPassword(
        type: SetPasswordDialog.Types,
        password: String,
        password2: String,
        email: String?,
        deepLinkGmt: String?
    )

    fun onCancelled()

    fun onDialogTypeSelected(type: SetPasswordDialog.Types)
}
