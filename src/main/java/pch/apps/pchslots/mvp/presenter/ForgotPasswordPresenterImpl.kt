package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.authentication.ForgotPasswordView
import pch.apps.pchslots.utils.cons.Constants
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Forgot password presenter implementation
 */
class ForgotPasswordPresenterImpl(
    pathInterface: ActionPathHelper,
    private val sessionService: SessionService
) : RX1PresenterImpl<ForgotPasswordView>(pathInterface),
    ForgotPasswordPresenter {
    //<editor-fold desc="sendPasswordRecoveryEmail">
    /**
     * Send password recovery email.
     *
     * @see sessionService
     */
    override fun sendPasswordRecoveryEmail(email: String) {
        // Work runs on io and the callbacks below run on the main thread.
        val call = ForgotPasswordPresenterHelper.forgotPasswordCompletable(sessionService, email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Both callbacks use view?., so a detached view drops the result. Success passes back the
        // email that was entered; any error other than a network one shows the recovery error.
        subscribeWithRetry(
            call,
            { view?.afterForgotPassword(email) },
            { view?.showMessageResource(Constants.ERRORS.RECOVER_PASSWORD_ERROR.value) })
    }
    //</editor-fold>

}
