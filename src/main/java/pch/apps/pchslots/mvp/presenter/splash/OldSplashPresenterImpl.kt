package pch.apps.pchslots.mvp.presenter.splash

import android.net.Uri
import android.text.TextUtils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidUser
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxPossibleInvalidUser
import pch.apps.pchslots.mvp.model.services.log.LogService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchslots.mvp.model.use_cases.auth.SignOutUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackInstallEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserVisitUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.AutoSignInUserUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.GetInstallEventStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.SetUpMAIDTokenUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.UpdateInstallEventStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.model.VisitEventInfo
import pch.apps.pchslots.mvp.model.use_cases.user_agent.CacheUserAgentDataUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.splash.SplashView
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1Observable2
import pch.apps.pchslots.utils.ktx.toV2Single2

import rx.functions.Func2

import timber.log.Timber

/**
 * Presenter for the splash screen. It runs the init chain once and reports the result to
 * SplashView, then sends analytics in a separate subscription that only logs its failures.
 */
class OldSplashPresenterImpl constructor(
        pathInterface: ActionPathHelper,
        appDataService: AppDataService,
        logService: LogService,
        sessionService: SessionService,
        signOutUseCase: SignOutUseCase,
        autoSignInUserUseCase: AutoSignInUserUseCase,
        cacheUserAgentDataUseCase: CacheUserAgentDataUseCase,
        trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
        trackUserVisitUseCase: TrackUserVisitUseCase,
        getInstallEventStatusUseCase: GetInstallEventStatusUseCase,
        updateInstallEventStatusUseCase: UpdateInstallEventStatusUseCase,
        trackInstallEventUseCase: TrackInstallEventUseCase,
        getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
        logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
        trackReturningUserUseCase: TrackReturningUserUseCase,
        setUpMAIDTokenUseCase: SetUpMAIDTokenUseCase
) : Rx2PresenterImpl<SplashView>(pathInterface), SplashPresenter {

    //region Services
    val sessionService: SessionService = sessionService
    val appDataService: AppDataService = appDataService
    val logService: LogService = logService
    //endregion

    //region Use cases
    val signOutUseCase: SignOutUseCase = signOutUseCase
    val autoSignInUserUseCase: AutoSignInUserUseCase = autoSignInUserUseCase
    val cacheUserAgentDataUseCase: CacheUserAgentDataUseCase = cacheUserAgentDataUseCase
    val trackUserSessionEventUseCase: TrackUserSessionEventUseCase = trackUserSessionEventUseCase
    val trackUserVisitUseCase: TrackUserVisitUseCase = trackUserVisitUseCase
    val getInstallEventStatusUseCase: GetInstallEventStatusUseCase = getInstallEventStatusUseCase
    val updateInstallEventStatusUseCase: UpdateInstallEventStatusUseCase = updateInstallEventStatusUseCase
    val trackInstallEventUseCase: TrackInstallEventUseCase = trackInstallEventUseCase
    val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase = getBlockedUserRedirectURLUseCase
    val logForbiddenUserDialogShown: LogForbiddenUserDialogShown = logForbiddenUserDialogShown
    val trackReturningUserUseCase: TrackReturningUserUseCase = trackReturningUserUseCase
    val setUpMAIDTokenUseCase: SetUpMAIDTokenUseCase = setUpMAIDTokenUseCase
    //endregion

    //region Data
    var visitInfo: VisitEventInfo? = null
    //endregion


    //region Data classes
    data class InitResult(
            val status: Boolean,
            val isSessionActive: Boolean
    )
    //endregion


    //region Enums
    private enum class ErrorType(val id: Int) {
        /**
         * These ids must match the integer cases in SplashErrorHandler, which switches on the raw
         * number rather than on this enum.
         */
        APP_BASIC_SESSION_ERROR(1),
        BLOCKED_USER_URL_ERROR(2),
        FATAL_ERROR(3);
    }
    //endregion


    //region Public methods implementation
    override fun openDeepLink(userAgent: String?, deepLinkUri: Uri?, signInWithDeepLinkData: Boolean) {
        // This only catches exceptions thrown while the chain is being built. Errors raised inside
        // the stream reach SplashErrorHandler instead.
        try {
            Timber.tag("SPLASH_INIT_PROCESS").d(
                    "Starting the init process... URI: $deepLinkUri  signInWithDeepLinkData: $signInWithDeepLinkData"
            )

            // Phase 0: User agent parsing
            val initObs = cacheUserAgentDataUseCase.cacheUserAgentData(userAgent)

                    // Phase 1: Attempt to authenticate
                    .flatMap {
                        // Each phase starts only after the previous one succeeds. An error in any
                        // phase skips the rest and goes to the error handler.
                        autoSignInUserUseCase.execute(deepLinkUri, signInWithDeepLinkData)
                    }

                    // Phase 2: Fail on invalid users, otherwise update the app data version
                    .flatMap {
                        // An invalid user, whether thrown directly or wrapped as the cause, fails
                        // the whole chain. The property is non-null whenever either check matched.
                        if (it.errorDuringSSOSignIn is RxInvalidUser
                                || it.errorDuringSSOSignIn?.cause is RxInvalidUser) {
                            throw(it.errorDuringSSOSignIn!!)
                        } else {
                            // A possibly invalid user is not rejected here. The flag only turns on
                            // the forbidden sub-code check in phase 3.
                            val isKnownError = (it.errorDuringSSOSignIn is RxPossibleInvalidUser)
                            // This is stored before later phases read it. It stays null when the
                            // chain fails above, and the success block handles that with null-safe
                            // defaults.
                            this.visitInfo = it
                            // The flag is emitted only after the version update completes. A
                            // failed update fails the chain.
                            appDataService.updateAppDataVersion("2.7.101.150").andThen(Single.just(isKnownError))
                        }
                    }

                    // Phase 3: Get user type and user blocking status
                    .flatMap { checkIfUserIsBlocked ->
                        sessionService.getUserTypeCached().toV2Single2()
                                .subscribeOn(Schedulers.io())
                                .flatMap { userType ->
                                    if (visitInfo?.isRecognizedUser == true) {
                                        // These logs differ only in wording. Recognition does not
                                        // change the path taken.
                                        Timber.tag("SPLASH_INIT_PROCESS").d(
                                                "Init process phase 3: successfully authenticated user, user type ${userType.name}"
                                        )
                                    } else {
                                        Timber.tag("SPLASH_INIT_PROCESS").d(
                                                "Init process phase 3: There was no credentials to log the user, unrecognized user experience, user type ${userType.name}"
                                        )
                                    }
                                    // The result is InitResult(status, isSessionActive). Status is
                                    // true only when the AAID is non-empty, so an empty AAID ends
                                    // with the unknown error message rather than an Rx error.
                                    // first() fails the chain if either v1 source completes
                                    // without emitting.
                                    Single.zip(
                                            rx.Observable.zip(
                                                    logService.getAAID()
                                                            .flatMap { aaid ->
                                                                setUpMAIDTokenUseCase.setup().andThen(Single.just(aaid)).toObservable().toV1Observable2()
                                                            }
                                                            .subscribeOn(rx.schedulers.Schedulers.io()),
                                                    appDataService.getAppLoadManager(true, false)
                                                            .map { appLoadManager ->
                                                                if (checkIfUserIsBlocked) {
                                                                    // A null config, section or list counts as not
                                                                    // blocked. The check runs only when phase 2 saw a
                                                                    // possible invalid user.
                                                                    if (appLoadManager.v26Config?._general?.forbiddenSubCodes?.contains("PCHNXP") == true) {
                                                                        throw RxInvalidUser("User blocked because of a forbidden Sub Code(Adobe, etc)")
                                                                    }
                                                                }
                                                                // The load manager is passed through, but the zip
                                                                // function ignores it. Only its success or failure
                                                                // matters.
                                                                appLoadManager
                                                            }
                                                            .subscribeOn(rx.schedulers.Schedulers.io()),
                                                    Func2<String, AppLoadManager, Boolean> { aaid, _ ->
                                                        !TextUtils.isEmpty(aaid)
                                                    }
                                            ).first().toSingle().toV2Single2(),
                                            sessionService.isSessionActive().toV2Single2(),
                                            BiFunction<Boolean, Boolean, InitResult> { t1, t2 ->
                                                InitResult(t1, t2)
                                            }
                                    )
                                }
                    }

                    .flatMap {
                        // Returning-user tracking finishes before the view is told anything. If it
                        // fails, init fails.
                        trackReturningUserUseCase.track().andThen(Single.just(it))
                    }

                    .subscribeOn(Schedulers.io())
                    // Final phase: report the results to the view
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {

                        // With no attached view, nothing is shown and none of the analytics below
                        // are started.
                        view?.apply {

                            // Phase 1: hide work-in-progress indicator
                            finishSplash()


                            // False means the AAID came back empty.
                            if (it.status) {
                                // Phase 2a: report success to the view
                                showOptions(it.isSessionActive, visitInfo?.userAttributionPromoFound
                                        ?: false)

                                // Phase 2b: update analytics
                                Timber.tag("SPLASH_INIT_PROCESS").d(
                                        "Phase FINAL: the init process is done, with no errors! Updating analytics on the background"
                                )
                                hideLogo()

                                // These Completables are only assembled here. Nothing is sent
                                // until the chain below is subscribed.
                                val trackUserAnalytics = trackUserVisitUseCase
                                        .execute(
                                                visitInfo?.originalSource,
                                                visitInfo?.originalSourceCampaign,
                                                visitInfo?.promoKey,
                                                visitInfo?.promoContent,
                                                visitInfo?.promoMediaSource,
                                                visitInfo?.promoCampaignCode,
                                                null,
                                                visitInfo?.isRecognizedUser
                                                        ?: false,
                                                visitInfo?.promoOptionalData
                                        )

                                // Both sign-in branches need a recognized user and report the same
                                // sign-in method. A promo attribution is checked first, then a
                                // deep-link SSO.
                                val trackDeviceReferral = if ((visitInfo?.userAttributionPromoFound
                                                ?: false) && (visitInfo?.isRecognizedUser
                                                ?: false)) {
                                    trackUserSessionEventUseCase.track(
                                            TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                                            SessionLogService.SignInMethod.AUTO_LOGIN_USER_ATTRIBUTION
                                    )
                                } else if ((visitInfo?.deepLinkSSO
                                                ?: false) && (visitInfo?.isRecognizedUser
                                                ?: false)) {
                                    trackUserSessionEventUseCase.track(
                                            TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                                            SessionLogService.SignInMethod.AUTO_LOGIN_USER_ATTRIBUTION
                                    )
                                } else {
                                    // With no SSO error, an empty Completable lets the chain
                                    // continue to the install event.
                                    visitInfo?.errorDuringSSOSignIn?.let { error ->
                                        trackUserSessionEventUseCase.track(
                                                TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                                                SessionLogService.SignInMethod.AUTO_LOGIN_USER_ATTRIBUTION,
                                                error
                                        )
                                    } ?: Completable.fromAction { }
                                }

                                // True means the install event was already sent, so it is skipped.
                                // The status is marked as sent after either path, and a missing
                                // install time is sent as an empty string.
                                val trackInstallEvent = getInstallEventStatusUseCase.getStatus()
                                        .flatMapCompletable {
                                            if (it) {
                                                Completable.fromAction { }
                                            } else {
                                                trackInstallEventUseCase.track(visitInfo?.originalSource,
                                                        visitInfo?.originalSourceCampaign,visitInfo?.installTime?:"")
                                            }

                                        }.andThen(updateInstallEventStatusUseCase.updateStatusAsSent())

                                // Order is visit, referral, then install. A failure skips the
                                // remaining steps and is only logged. The disposable is held by
                                // the presenter so it is disposed with it.
                                trackUserAnalytics
                                        .andThen(trackDeviceReferral)
                                        .andThen(trackInstallEvent)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({}, {
                                            Timber.d(
                                                    it,
                                                    "Phase POST-FINAL: There was an error while updating the analytics"
                                            )
                                        })
                                        .apply { addDisposable(this) }
                            } else {
                                // Phase 2: error
                                Timber.tag("SPLASH_INIT_PROCESS")
                                        .e("Phase FINAL: there was an error ${Constants.ERRORS.UNKNOWN_ERROR.value}")
                                // This is reached only when status is false. Errors thrown in the
                                // chain are reported by SplashErrorHandler instead.
                                showMessageResource(Constants.ERRORS.UNKNOWN_ERROR.value)
                            }
                        }
                    }

            // onSuccess is empty because doOnSuccess already updates the view. Errors are shown as
            // APP_BASIC_SESSION_ERROR.
            subscribeSingle(
                    initObs,
                    Consumer<InitResult> {},
                    SplashErrorHandler(
                            this,
                            ErrorType.APP_BASIC_SESSION_ERROR.id
                    )
            )
        } catch (e: Exception) {
            // Fatal error!
            Timber.d(e, "Error occurred during initialize process!")

        }
    }


    /**
     * Sign-out failures are reported as FATAL_ERROR. Completion does nothing here.
     */
    fun signOut() {
        subscribeCompletableWithRetry(
                signOutUseCase.logOut(false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                        onComplete = Action {
                        },
                        onError = SplashErrorHandler(
                                this,
                                ErrorType.FATAL_ERROR.id
                        )
                )
    }
    //endregion

}
