/*
 * Turns the result of the login chain built in UserLoginPresenterImpl.loginUser into what the
 * presenter's view shows. A failure is first reported as a failed modal sign-in event on the io
 * scheduler. handleLoginError then runs on the main thread with checkCause false, whether or not
 * that report succeeded. A null AppLoadManager counts as a broken login: the session is logged out
 * and a sign-out is tracked in the background while a general error is shown. A non-null one shows
 * the login screen; the observer holds no state beyond the presenter reference.
 */
package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1Completable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LoginResultObserver(val presenter: UserLoginPresenterImpl) : Observer<AppLoadManager?> {

    override fun onError(e: Throwable) {
        val subscription = presenter.trackUserSessionEventUseCase
                .track(TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                       SessionLogService.SignInMethod.MODAL,
                       e)
                .toV1Completable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ presenter.handleLoginError(e, false) },
                           { err ->
                               Timber.d(err, "Error While sending sign in fail error")
                               // The tracking error is only logged; the original login error e is
                               // the one recorded to Crashlytics and passed on, so the user sees
                               // the same message as on the success path.
                               Timber.d(e, "ERROR!!!!")
                               FirebaseCrashlytics.getInstance().recordException(e)
                               presenter.handleLoginError(e, false)
                           })

        // Handed to the presenter's addSubscription, as handleLoginError does with its own
        // RxInvalidUser call.
        presenter.addSubscription(subscription)
    }

    /**
     * Nothing to do here, because every outcome is handled in onNext or onError.
     */
    override fun onCompleted() {

    }

    override fun onNext(appLoadManager: AppLoadManager?) {
        // Null arrives when the login chain's app load gave no manager, and loginUser has by then
        // already tracked the sign-in as failed.
        if (appLoadManager == null) {
            Timber.e(
                    "Something went wrong after the login, either the appData or the user level info!"
                    )
            presenter.sessionService
                    .logOut()
                    .andThen(presenter.trackSignOutUseCase.execute().toV1Completable())
                    .onErrorComplete {
                        Timber.e("Error while clearing session")
                        // Returning true completes the chain on any logout or tracking error, so
                        // this background cleanup never fails; its subscription is not kept.
                        true
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            // Shown at once, without waiting for the logout to finish.
            presenter.view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
        } else {
            presenter.view?.showLoginScreen()
        }
    }
}
