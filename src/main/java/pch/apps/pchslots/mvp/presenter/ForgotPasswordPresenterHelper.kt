package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * ForgotPasswordPresenterHelper.
 */
object ForgotPasswordPresenterHelper {

    //<editor-fold desc="sendPasswordRecoveryEmail">
    /**
     * Forgot password request, subscribed on io and observed on the main thread.
     */
    @JvmStatic
    fun forgotPasswordCompletable(sessionService: SessionService, email: String): Completable =
        sessionService.forgotPassword(email).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    //</editor-fold>
}
