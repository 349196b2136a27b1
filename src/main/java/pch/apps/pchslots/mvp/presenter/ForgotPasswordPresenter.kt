/*
 * Presenter contract for ForgotPasswordView; ForgotPasswordPresenterImpl answers
 * sendPasswordRecoveryEmail through afterForgotPassword or an error message.
 */
package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.ForgotPasswordView

interface ForgotPasswordPresenter : Presenter<ForgotPasswordView> {
    fun sendPasswordRecoveryEmail(email: String)
}
