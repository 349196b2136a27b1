package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.InitVerifyEmailUseCase
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.authentication.ValidateEmailView
import pch.apps.pchslots.ui.authentication.ValidateEmailView.DialogType
import pch.apps.pchslots.utils.cons.Constants
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ValidateEmailViewPresenterImpl(
        actionHelper: ActionPathHelper,
        private val initVerifyEmailUseCase: InitVerifyEmailUseCase
) : RX1PresenterImpl<ValidateEmailView>(actionHelper), ValidateEmailViewPresenter {
    private var dialogType: DialogType? = null
    private var email: String? = null

    /**
     * Only VERIFY sends a request; the other listed types just close the dialog, and an unset type
     * does nothing.
     */
    override fun onPrimaryAction() {
        when (dialogType) {
            DialogType.VERIFY -> {
                view?.setResendEnabled(true)
                // Code 0 closes the dialog; any other code or an error shows the error and leaves
                // the dialog open.
                subscribe(
                        initVerifyEmailUseCase.initVerifyEmail(email!!).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()),
                        { code -> if (code == 0) view?.dismissDialog() else showUnknownError() },
                        { showUnknownError() }
                )
            }
            DialogType.FAILED, DialogType.CHECK, DialogType.SUCCESSFUL, DialogType.SESSION_TIMEOUT -> view?.dismissDialog()
            else -> {
            }
        }
    }

    /**
     * Resend is disabled before the unknown-error message is shown.
     */
    fun showUnknownError() {
        view?.setResendEnabled(false)
        view?.showMessageResource(Constants.ERRORS.UNKNOWN_ERROR.value)
    }

    /**
     * Unlike the primary action, stream errors are ignored here; only a non-zero code shows the
     * error.
     */
    override fun resendVerifyEmail() {
        view?.setResendEnabled(true)
        subscribe(
                initVerifyEmailUseCase.initVerifyEmail(email!!).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                { code -> if (code != 0) showUnknownError() },
                { }
        )
    }

    override fun setDialogAndEmail(dialogType: DialogType, email: String?) {
        this.dialogType = dialogType
        this.email = email
    }
}
