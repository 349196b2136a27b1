package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.SetPasswordView
import pch.apps.pchslots.ui.authentication.SetPasswordDialog

interface SetPasswordPresenter : Presenter<SetPasswordView> {

    /**
     * The password and visitorId are required; the digest and refreshToken may be null.
     */
    fun submitPassword(
        dialogType: SetPasswordDialog.Types,
        password: String,
        visitorId: String,
        digest: String?,
        refreshToken: String?
    )

    fun onCancelled()

    fun onDialogTypeSelected(dialogType: SetPasswordDialog.Types)
}
