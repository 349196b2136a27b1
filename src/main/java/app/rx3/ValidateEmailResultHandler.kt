/*
 * Reacts to email-validation results for the presenter. Indices 0 and 1 read a Boolean: success
 * disables resending, and only index 1 also shows the check dialog for the presenter's email.
 * Failure shows the unknown error.
 */
package app.rx3

import pch.apps.pchslots.mvp.presenter.authentication.ValidateEmailViewPresenterImpl
import pch.apps.pchslots.ui.authentication.ValidateEmailView.DialogType
import rx.functions.Action1

class ValidateEmailResultHandler(
    private val presenter: ValidateEmailViewPresenterImpl,
    private val caseIndex: Int
) : Action1<Any> {
    override fun call(arg: Any) {
        when (caseIndex) {
            0 -> {
                val success = arg as Boolean
                if (success) presenter.view?.setResendEnabled(false) else presenter.showUnknownError()
            }
            1 -> {
                val success = arg as Boolean
                if (success) {
                    presenter.view?.setResendEnabled(false)
                    presenter.view?.showDialog(DialogType.CHECK, presenter.email)
                } else {
                    presenter.showUnknownError()
                }
            }
            else -> {
                // The throwable's details are not used; any error shows the same generic message.
                val throwable = arg as Throwable
                presenter.showUnknownError()
            }
        }
    }
}
