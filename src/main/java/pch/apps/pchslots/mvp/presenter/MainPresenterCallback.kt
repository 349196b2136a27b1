package pch.apps.pchslots.mvp.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.presenter.FunctionWrapper
import app.presenter.PromoResultConsumer
import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.OnLinkDetectedUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.General
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.V26Config
import pch.apps.pchslots.persistence.dao.authenticate.exception.RxSessionException
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.ui.MainActivityI
import pch.apps.pchslots.ui.authentication.SetPasswordDialog
import pch.apps.pchslots.utils.cons.Constants
import timber.log.Timber

// Presenter callbacks for Rx subscriptions, selected by callbackId
public class MainPresenterCallback(val presenter: MainPresenterImpl, val callbackId: Int): Consumer<Any?>, Action {
    /**
     * Dispatches by callbackId, and each id casts value to its own type. A mismatched id and value
     * throws ClassCastException. Ids not listed here, including those meant for run(), are treated
     * as errors.
     */
    override fun accept(value: Any?) {
        when (callbackId) {

            // Callback 0
            0 -> {
                // This is a non-null cast, so a null value throws here before any ad preload.
                val reference: MainPresenterImpl.PostSplashHolder = value as MainPresenterImpl.PostSplashHolder
                // Ads are preloaded here only when the splash animation has not finished.
                if (!presenter.splashAnimationDone) {
                    Timber.e("AppLovinMAX - Preload from onPostSplash")
                    presenter.preLoadAds()
                }

                val appLoadManager: AppLoadManager = reference.appLoadManager
                val requiredVersion = appLoadManager.requiredVersion
                val currentVersion = appLoadManager.currentVersion
                Timber.d(
                    "processCheckUpgrade appVersion=2.7.101.150 requiredVersion=$requiredVersion currentVersion=$currentVersion"
                )
                // Version without the build number
                val appVersionTrimmed: String =
                    "2.7.101.150".substring(0, "2.7.101.150".indexOf(".", 6))
                val isUpgradeRequired: Boolean = MainPresenterImpl.isVersionGreater(
                    appVersionTrimmed,
                    requiredVersion
                )
                // The required-upgrade check wins. When it holds, the suggestion, the set-password
                // dialog and guest home are all skipped in this pass.
                if (isUpgradeRequired) {
                    presenter.view?.showUpgrade(true, appLoadManager.upgradeDialogData)
                } else {
                    val isUpgradeSuggested: Boolean = MainPresenterImpl.isVersionGreater(
                        appVersionTrimmed,
                        currentVersion
                    )
                    val userType: UserTypePermission? = reference.userType
                    if (isUpgradeSuggested) {
                        val preferenceUtil: AppPref = presenter.appPref
                        val lastUpgrade: Long = preferenceUtil.lastUpgradeSuggestionTime()
                        val currentTime: Long = Calendar.getInstance().getTimeInMillis()
                        val milliSecondsPast: Long = currentTime - lastUpgrade
                        Timber.d(
                            "showUpgradeSuggestion lastUpgrade=%d milliSecondsPast=%d",
                            lastUpgrade,
                            milliSecondsPast
                        )
                        // The suggestion is shown at most once per 86,400,000 ms. If the stored
                        // time is ahead of the clock, the difference is negative and the
                        // suggestion waits until a full day has passed.
                        if (milliSecondsPast >= TimeUnit.DAYS.toMillis(1)) {
                            presenter.view?.showUpgrade(false, appLoadManager.upgradeDialogData)
                            // The timestamp is updated only after the suggestion is shown, so
                            // skipped passes do not restart the 24-hour window.
                            preferenceUtil.updateLastUpgradeSuggestionTime()
                        } else {
                            // This branch matches the no-suggestion branch below. Silver users get
                            // the add-password dialog, then guest home.
                            val view = presenter.view
                            if (view != null) {
                                if (userType === UserTypePermission.FULL_REG_SILVER) {
                                    view.showSetPasswordDialog(
                                        SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER,
                                        null,
                                        null
                                    )
                                }
                                presenter.view?.showGuestHome()
                            }
                        }
                    } else {
                        val view = presenter.view
                        if (view != null) {
                            if (userType === UserTypePermission.FULL_REG_SILVER) {
                                view.showSetPasswordDialog(
                                    SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER,
                                    null,
                                    null
                                )
                            }
                            presenter.view?.showGuestHome()
                        }
                    }
                }
            }

            // Callback 1
            1 -> {
                val throwable: Throwable = value as Throwable
                presenter.handleThrowable(throwable)
            }

            // Callback 3
            3 -> {
                val throwable2: Throwable = value as Throwable
                presenter.hideLoading()
                presenter.onBlackMaskStateChanged(ViewTransitionEventBus.BlackMaskState.DISABLE)
                // A session failure logs out instead of going through the generic error handling.
                // Loading and the black mask are cleared first on both paths.
                if (throwable2 is RxSessionException) {
                    Timber.d(
                        throwable2,
                        "There was an error with one of the session services, deleting the session because it might be corrupt"
                    )
                    presenter.logOut(false)
                } else {
                    presenter.handleThrowable(throwable2)
                }
            }

            // Callback 4
            4 -> {
                val throwable3: Throwable = value as Throwable
                ActionHelperEventBus.getInstance().dispatchEvent(
                    ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR),
                    presenter.javaClass.name
                )
                Timber.d(throwable3, "processExecuteActionResult Error")
            }

            // Callback 5
            5 -> {
                val url: String? = value as String?
                ViewTransitionEventBus.getInstance()
                    .dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, presenter.javaClass.name)
                presenter.hideLoading()
                // A null or empty URL only clears loading and the mask. Nothing is opened.
                if (!(url == null || url.isEmpty())) {
                    presenter.view?.openUrl(url)
                }
            }

            // Callback 6
            6 -> {
                val throwable4: Throwable = value as Throwable
                Timber.d(
                    throwable4,
                    "Ad Preferences url couldn't be generated. Check if Truste is working or not!"
                )
                presenter.hideLoading()
                val releaseView: View? = presenter.view
                if (releaseView != null) {
                    releaseView.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
                }
            }

            // Callback 8
            8 -> {
                val throwable5: Throwable = value as Throwable
                presenter.handleThrowable(throwable5)
            }

            // Callback 9
            9 -> {
                val throwable6: Throwable = value as Throwable
                Timber.d(throwable6, "Error while checking current user permissions")
                presenter.handleThrowable(throwable6)
            }
            10 -> {
                val holder: OnLinkDetectedUseCase.DeepLinkResult = value as OnLinkDetectedUseCase.DeepLinkResult
                presenter.hideLoading()
                if (holder.isSuccessful) {
                    // Both auto-login paths end with onBackPressed. A change of account sets up
                    // the MAID token and clears the back stack; otherwise the app restarts.
                    if (holder.isAutoLoginRequired) {
                        presenter.view?.showHomeState(MainActivityI.HomeStates.LOADED_HOME)
                        if (holder.isChangeAccountRequired) {
                            presenter.setUpMAIDToken()
                            presenter.view?.clearBackStack()
                        } else {
                            presenter.view?.restartApp()
                        }
                        presenter.view?.onBackPressed()
                    }

                    // This runs even after the auto-login branch above. The access and gmt codes
                    // are stored before the user-type split.
                    val data = holder.holder
                    if (data != null) {
                        presenter.accessCode = data.token
                        presenter.gmtCode = data.gmt
                        val deepLink = data.deepLink
                        val promoKey = data.promoKey
                        val baseUrl = data.baseUrl
                        val userType = data.userType
                        val optionalData = data.promoOptionalData
                        // Silver users only track the event. Completion goes to id 24, which falls
                        // to run()'s else branch and shows the add-password dialog. Errors go to
                        // id 25, which falls to accept's else branch.
                        if (userType === UserTypePermission.FULL_REG_SILVER) {
                            val trackCompletable = presenter.trackUserSessionEventUseCase
                                .track(
                                    TrackUserSessionEventUseCase.TrackType.PRE_UPGRADE_ADDPASSWORD,
                                    SessionLogService.SignInMethod.AUTO_LOGIN
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                            presenter.subscribeCompletableWithRetry(
                                trackCompletable,
                                MainPresenterCallback(
                                    presenter,
                                    24
                                ), MainPresenterCallback(presenter, 25)
                            )
                        } else {
                            // Promo errors route to id 20, which clears loading before handling
                            // the throwable.
                            presenter.view?.hideSplash()
                            val promoSingle = presenter.getPromoUseCase
                                .get(deepLink, promoKey, baseUrl, userType, optionalData)
                                .flatMap { response -> ResolveAutoLogin(presenter).invoke(response) }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                            presenter.subscribeSingle(
                                promoSingle,
                                PromoResultConsumer(presenter, promoKey, 0),
                                MainPresenterCallback(presenter, 20)
                            )
                        }
                    }
                } else {
                    // This tracking call is fire-and-forget. Its errors are completed through the
                    // wrapper, and its subscription is not kept.
                    presenter.trackUserSessionEventUseCase
                        .track(
                            TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                            SessionLogService.SignInMethod.AUTO_LOGIN,
                            holder.throwable
                        )
                        .onErrorComplete(FunctionWrapper(4, DeepLinkErrorMapper))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                    // Throws NullPointerException if an unsuccessful result carries no throwable.
                    presenter.handleLogOutError(holder.throwable!!)
                }
            }

            // Callback 11
            11 -> {
                val throwable7: Throwable = value as Throwable
                val view = presenter.view
                if (view != null) {
                    // Loading and splash are hidden only while a view is attached, but the
                    // throwable is always handled.
                    presenter.hideLoading()
                    view.hideSplash()
                }
                presenter.handleThrowable(throwable7)
            }

            // Callback 12
            12 -> {
                val throwable8: Throwable = value as Throwable
                presenter.handleThrowable(throwable8)
            }

            // Callback 13
            13 -> {
                val appLoadManager2: AppLoadManager = value as AppLoadManager
                // Throws if the app load data has no v26 config.
                val v26Config: V26Config = appLoadManager2.v26Config!!
                val general: General = v26Config._general
                val popupUrl = general.rulesBaseUrl
                val urlPrivacyPopup = general.privacyURL
                presenter.view?.showPopup2(popupUrl, urlPrivacyPopup)
            }

            // Callback 14
            14 -> {
                val throwable9: Throwable = value as Throwable
                presenter.handleThrowable(throwable9)
            }

            // Callback 15
            15 -> {
                val cond: Boolean = value as Boolean
                // False opens registration from the hamburger menu, going from guest to mini-reg
                // plus. True logs out with true.
                if (!cond) {
                    presenter.view?.showRegistrationPrompt(
                        UserTypePermission.GUEST,
                        UserTypePermission.MINI_REG_PLUS,
                        true,
                        RegistrationEventsUseCase.EventSource.HAMBURGER_MENU
                    )
                } else {
                    presenter.logOut(true)
                }
            }

            // Callback 16
            16 -> {
                val throwable10: Throwable = value as Throwable
                presenter.handleThrowable(throwable10)
            }

            // Callback 17
            17 -> {
                val error2: Throwable = value as Throwable
                ActionHelperEventBus.getInstance().dispatchEvent(
                    ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR),
                    presenter.javaClass.name
                )
                Timber.d(error2, "processExecuteActionResult Error")
            }

            // Callback 18
            18 -> {
                val result: String? = value as String?
                presenter.hideLoading()
                // A non-null result refreshes user state before it is shown. Null shows the
                // no-result view.
                if (result != null) {
                    presenter.onHomeLoaded(true, true)
                    presenter.view?.showActionResult(result)
                } else {
                    presenter.view?.showNoActionResult()
                }
            }

            // Callback 19
            19 -> {
                val throwable11: Throwable = value as Throwable
                presenter.handleThrowable(throwable11)
            }

            // Callback 20
            20 -> {
                val throwable12: Throwable = value as Throwable
                presenter.hideLoading()
                presenter.handleThrowable(throwable12)
            }

            // Callback 21
            21 -> {
                // The value is ignored, and only loading is cleared.
                presenter.hideLoading()
            }

            // Callback 22
            22 -> {
                val throwable14: Throwable = value as Throwable
                presenter.handleThrowable(throwable14)
            }

            // Callback 23
            23 -> {
                val error: Throwable = value as Throwable
                presenter.hideLoading()
                presenter.handleThrowable(error)
            }
            else -> {
                // Ids 24 and 25 and any unlisted id end here. The value must be a Throwable.
                val throwable_: Throwable = value as Throwable
                presenter.hideLoading()
                presenter.handleThrowable(throwable_)
            }
        }   // fin switch
    }

    /**
     * Completion callbacks. Any id other than 2 or 7, including 24, shows the silver add-password
     * dialog.
     */
    override fun run() {
        when (callbackId) {
            2 -> {
                presenter.hideLoading()
                presenter.onBlackMaskStateChanged(ViewTransitionEventBus.BlackMaskState.DISABLE)
                presenter.updateStatusAndExecutePath(3)
            }
            7 -> {
                // The MAID token is set up before home is shown.
                presenter.setUpMAIDToken()
                presenter.view?.showHome()
            }
            else -> presenter.view
                ?.showSetPasswordDialog(SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER, null, null)
        }
    }
}
