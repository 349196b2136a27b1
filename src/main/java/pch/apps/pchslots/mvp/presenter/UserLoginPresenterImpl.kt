/*
 * Signs a user in and maps login failures to what the view shows. loginUser builds one chain:
 * authenticate, store the returned ticket, load app data, track a returning user, then track the
 * sign-in as a success and refresh cloud variables, or track it as failed when no AppLoadManager
 * came back. The result reaches a LoginResultObserver on the main thread. That observer reads the
 * public sessionService, trackUserSessionEventUseCase and trackSignOutUseCase fields. It calls
 * back into handleLoginError, which picks a message or flow by exception type and tries one level
 * of cause for an unknown exception.
 */
package pch.apps.pchslots.mvp.presenter

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidAuthentication
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidUser
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchslots.mvp.model.use_cases.cloud_variable.RefreshCloudVariablesUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackSignOutUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.authentication.UserLoginView
import pch.apps.pchslots.persistence.dao.authenticate.exception.EmailVerificationException
import pch.apps.pchslots.persistence.dao.authenticate.exception.IPBlockedUserException
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1Completable
import pch.apps.pchslots.utils.ktx.toV1Single
import retrofit2.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class UserLoginPresenterImpl(val sessionService: SessionService,
                             private val appPref: AppPref,
                             private val appDataService: AppDataService,
                             pathInterface: ActionPathHelper,
                             private val refreshCloudVariablesUseCase: RefreshCloudVariablesUseCase,
                             val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
                             private val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
                             private val logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
                             private val trackReturningUserUseCase: TrackReturningUserUseCase,
                             val trackSignOutUseCase: TrackSignOutUseCase
) : RX1PresenterImpl<UserLoginView>(pathInterface), UserLoginPresenter {

    override fun loginUser(email: String, password: String) {
        val observable = sessionService.authenticateUser(email, password)
                .toObservable()
                .flatMap {
                    // A null or empty ticket ends the chain with RxInvalidAuthentication, thrown
                    // inside flatMap so it arrives as onError and is shown as invalid credentials.
                    if (it.isNullOrEmpty()) {
                        throw RxInvalidAuthentication()
                    }
                    // The ticket is saved before app data is requested, so the app load runs with
                    // it already stored.
                    appPref.setAuthTicket(it)
                    appDataService.getAppLoadManager(true, false)
                            .subscribeOn(Schedulers.io())
                }
                .flatMap { appLoadManager: AppLoadManager? ->
                    trackReturningUserUseCase
                            .track()
                            .toV1Completable()
                            .andThen(Observable.just(appLoadManager))
                }
                .flatMap { appLoadManager ->
                    if (appLoadManager != null) {
                        // The success event and the cloud-variable refresh both must complete
                        // before the manager is emitted; if either fails, onError runs and an
                        // error is shown although authentication succeeded.
                        trackUserSessionEventUseCase
                                .track(TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                                       SessionLogService.SignInMethod.MODAL)
                                .toV1Completable()
                                .andThen(refreshCloudVariablesUseCase
                                                 .refreshCloudVariables()
                                                 .andThen(Observable.just(appLoadManager)))
                    } else {
                        // A null manager is still emitted after the failure is tracked, so
                        // LoginResultObserver.onNext receives null and logs the user out.
                        trackUserSessionEventUseCase
                                .track(TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                                       SessionLogService.SignInMethod.MODAL,
                                       Throwable("Appload Refresh Error"))
                                .toV1Completable()
                                .andThen(Observable.just(appLoadManager))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Errors from every step, including tracking and the cloud-variable refresh, reach
        // LoginResultObserver.onError.
        subscribeWithRetry(observable, LoginResultObserver(this))
    }

    /**
     * Callers pass checkCause false; an unmatched exception is tried again once with its cause and
     * true. Example: a RuntimeException wrapping an HttpException shows the network error, while
     * an unmatched cause of an unmatched exception, or a null e, ends in the general error.
     */
    fun handleLoginError(e: Throwable?, checkCause: Boolean) {

        when (e) {
            is HttpException -> {
                view?.showMessageResource(Constants.ERRORS.NETWORK_ERROR.value)
            }
            is RxInvalidAuthentication -> {
                view?.showMessageResource(Constants.ERRORS.INVALID_CREDENTIALS.value)
            }
            is EmailVerificationException -> {
                // Starts the view's verify-email flow with e.email instead of showing a message.
                view?.startVerifyEmailFlow(e.email)
            }
            is IPBlockedUserException -> {
                // Only this case uses showErrorResource rather than showMessageResource.
                view?.showErrorResource(Constants.ERRORS.IP_BLOCK.value)
            }
            is RxInvalidUser -> {
                val redirectURL = e.redirectURL
                // errorText goes to the blocked-user view together with the resolved URL.
                val field = e.errorText
                // The forbidden-dialog event is logged before the URL is resolved. If either step
                // fails, a general error is shown.
                val subscription =
                        logForbiddenUserDialogShown
                                .logEvent()
                                .andThen(
                                        when (redirectURL) {
                                            // Only a missing URL is fetched from the use case; a
                                            // URL carried by the exception is used as it is.
                                            null -> getBlockedUserRedirectURLUseCase.getURL()
                                            else -> Single.just(redirectURL)
                                        }
                                )
                                .toV1Single()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { url -> view?.showBlockedUserExperience(url, field) },
                                        { error ->
                                            Timber.d("Error: %s", error.toString())
                                            view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
                                        }
                                )
                // Kept with the presenter's subscriptions, like the tracking call in
                // LoginResultObserver.onError.
                addSubscription(subscription)
            }
            else -> {
                if (!checkCause) {
                    handleLoginError(e?.cause, true)
                } else {
                    // Reached when neither e nor its cause matched a known type, or when e was
                    // null.
                    Timber.d("Error: %s", e?.toString())
                    view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
                }
            }
        }
    }
}
