/*
 * Main-screen presenter: it turns UI, lifecycle, deep-link, ad and activity-result calls into
 * reactive chains and passes their results back to MainActivityView. Most methods build an RxJava
 * 2 chain that subscribes on Schedulers.io() and observes on the Android main thread, then hand it
 * to base-class helpers such as subscribeSingle or addDisposable. The privacy and timestamp flows
 * instead convert to RxJava 1 and use the RxJava 1 schedulers. Mutable fields carry state between
 * calls: the promo pop-up stash, the transaction queue, the pending permission, the navigation
 * flag and the privacy manager timestamp. Some calls depend on order: storePrivacyManagerTimeStamp
 * should run before the privacy notify and pub-data calls, and gmtCode and accessCode must be set
 * before a verify_email promo activity is handled.
 */
package pch.apps.pchslots.mvp.presenter

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import app.presenter.PromoResultConsumer
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.eventbus.AppRefreshEventBus
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.eventbus.ad.AdHelperEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.model.AdConfiguration
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidUser
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxMiniRegUserDetectedException
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxUnableToLogOut
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.exception.RxInvalidLink
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.ads.InterstitialAdsPreLoadCheckUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdFailOverEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdStartUseCase
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchslots.mvp.model.use_cases.auth.SignOutUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.verify_email.VerifyEmailUseCase
import pch.apps.pchslots.mvp.model.use_cases.cloud_variable.SetFirstTimeDateRegistrationTypeUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.GetPromoUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.OnLinkDetectedUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.ValidatePromoActivityUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.CompleteGameUseCase
import pch.apps.pchslots.mvp.model.use_cases.mail_optin.TrackMailOptInsUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.ShowAdPreferenceUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.InitAppsFlyerUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackMixPanelStartedUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserVisitUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.SetUpMAIDTokenUseCase
import pch.apps.pchslots.mvp.model.use_cases.timer.GetCurrentTimeStampUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPendingGuestSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPubDataUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.NotifyPrivacyManagerUpdateUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.StoreSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.SyncComplianceInfoUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.PubData
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.MainActivityView
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.dao.authenticate.exception.IPBlockedUserException
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse
import pch.apps.pchslots.persistence.dao.promo.model.PromoActivity
import pch.apps.pchslots.persistence.dao.promo.model.PromoTransaction
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.ui.MainActivityI
import pch.apps.pchslots.ui.authentication.SetPasswordDialog
import pch.apps.pchslots.utils.EncryptionUtils
import pch.apps.pchslots.utils.ads.AdAppLovinMAXInterstitialHelper
import pch.apps.pchslots.utils.ads.AdAppLovinMAXRewardedVideoHelper
import pch.apps.pchslots.utils.cons.Constants.ERRORS
import pch.apps.pchslots.utils.ktx.toRx1Single
import pch.apps.pchslots.utils.ktx.toRx2Completable
import pch.apps.pchslots.utils.ktx.toRx2Observable
import pch.apps.pchslots.utils.ktx.toRx2Single
import retrofit2.HttpException
import rx.android.schedulers.AndroidSchedulers as Rx1AndroidSchedulers
import rx.schedulers.Schedulers as Rx1Schedulers
import timber.log.Timber
import java.util.Scanner
import java.util.concurrent.TimeUnit

/**
 * pathInterface is handed to the Rx2PresenterImpl base. Every other constructor argument is a
 * service, helper or use case that the methods below wrap in a chain; none of them is called from
 * the constructor.
 */
class MainPresenterImpl constructor(
        pathInterface: ActionPathHelper,
        val appPref: AppPref,
        private val sessionService: SessionService,
        val appDataService: AppDataService,
        val promoSystemService: PromoService,
        private val completeGameUseCase: CompleteGameUseCase,
        private val signOutUseCase: SignOutUseCase,
        private val setFirstTimeDateRegistrationTypeUseCase: SetFirstTimeDateRegistrationTypeUseCase,
        private val mShowAdPreferenceUseCase: ShowAdPreferenceUseCase,
        private val onLinkDetectedUseCase: OnLinkDetectedUseCase,
        private val validatePromoActivityUseCase: ValidatePromoActivityUseCase,
        private val verifyEmailUseCase: VerifyEmailUseCase,
        private val adAppLovinMAXInterstitialHelper: AdAppLovinMAXInterstitialHelper,
        private val adAppLovinMAXRewardedVideoHelper: AdAppLovinMAXRewardedVideoHelper,
        private val trackMixPanelStartedUseCase: TrackMixPanelStartedUseCase,
        private val initAppsFlyerUseCase: InitAppsFlyerUseCase,
        val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
        private val trackMailOptInsUseCase: TrackMailOptInsUseCase,
        private val trackUserVisitUseCase: TrackUserVisitUseCase,
        val getPromoUseCase: GetPromoUseCase,
        private val logAdFailOverEventUseCase: LogAdFailOverEventUseCase,
        private val logAdDismissedUseCase: LogAdDismissedUseCase,
        private val logAdStartUseCase: LogAdStartUseCase,
        private val uiTapUseCase: UITapUseCase,
        private val interstitialAdsPreLoadCheckUseCase: InterstitialAdsPreLoadCheckUseCase,
        private val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
        private val logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
        private val trackReturningUserUseCase: TrackReturningUserUseCase,
        val storeSellUserDataFlagUseCase: StoreSellUserDataFlagUseCase,
        private val getPubDataUseCase: GetPubDataUseCase,
        private val getCurrentTimeStampUseCase: GetCurrentTimeStampUseCase,
        val notifyPrivacyManagerUpdateUseCase: NotifyPrivacyManagerUpdateUseCase,
        private val syncComplianceInfoUseCase: SyncComplianceInfoUseCase,
        private val getPendingGuestSellUserDataFlagUseCase: GetPendingGuestSellUserDataFlagUseCase,
        private val setUpMAIDTokenUseCase: SetUpMAIDTokenUseCase
) : Rx2PresenterImpl<MainActivityView>(pathInterface), MainPresenter {

    companion object {
        /**
         * Value assumed for a version segment that the shorter of the two strings lacks.
         */
        const val INITIAL_VALUE = 0

        /**
         * Returns true only when upgradeVersion is strictly higher, comparing numerically segment
         * by segment. Example: version "1.9", upgradeVersion "1.10": at i=0 both are 1, at i=1 10
         * > 9, so the result is true, where a plain string comparison would rank "1.9" higher.
         * Equal versions return false.
         */
        @JvmStatic
        fun isVersionGreater(version: String, upgradeVersion: String): Boolean {
            // The split is on a literal dot and trailing empty segments are dropped, so "2.1."
            // reads as ["2","1"]. An empty inner segment ("2..1") or a non-numeric one makes
            // Integer.parseInt throw NumberFormatException.
            val versionSplit = version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val upgradeSplit = upgradeVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The loop runs to the longer length, so "1" against "1.0.1" is checked over three
            // positions.
            val versionDepth = if (versionSplit.size >= upgradeSplit.size) versionSplit.size else upgradeSplit.size

            for (i in 0 until versionDepth) {
                // A missing segment counts as 0, so "1.0" against "1" is equal at every position
                // and the method returns false.
                val versionNumber = if (i < versionSplit.size) Integer.parseInt(versionSplit[i]) else INITIAL_VALUE
                val upgradeNumber = if (i < upgradeSplit.size) Integer.parseInt(upgradeSplit[i]) else INITIAL_VALUE

                // The first differing segment decides and later ones are never read: "2.0" against
                // "1.99.99" returns false at i=0.
                if (upgradeNumber > versionNumber)
                    return true
                else if (upgradeNumber < versionNumber) return false
            }
            // Reached only when every position is equal.
            return false
        }
    }

    // Bundles the first app load result with the cached user type so onPostSplash can deliver both
    // to a single callback.
    data class PostSplashHolder(
            val appLoadManager: AppLoadManager,
            val userType: UserTypePermission
    )

    // Holds the two zipped results of onCheckUserPermissionsAction.
    data class CheckUserPermissionsActionHolder(
            val permissionsGranted: Boolean,
            val currentUserType: UserTypePermission
    )

    // Null means no permission check is waiting to be replayed.
    var pendingPermission: UserTypePermission? = null
    // Set true by three of the result codes under request 813, reported by isNavigationPending,
    // and set false only by resetNavigationPending.
    private var navigationPending = false
    // Together with gmtCode, this must be non-null before a verify_email deep-link activity is
    // handled, because handlePromoActivity asserts both with !!.
    var accessCode: String? = null
    var gmtCode: String? = null
    // This field and pendingPromoCode hold the activity and promo key while a transaction pop-up
    // is shown; continuePendingPromo reads and clears both.
    private var pendingPromoActivity: PromoActivity? = null
    private var pendingPromoCode: String? = null
    // Set true by onSplashAnimationCompleted and by initAppsFlyer; nothing in this class sets it
    // back to false.
    var splashAnimationDone = false
    // Stays 0 until storePrivacyManagerTimeStamp succeeds, and is passed to the privacy notify and
    // pub-data use cases.
    var privacyManagerTimestamp = 0L
    // Queue consumed from the front by handlePromoActivity and replaced as a whole by each
    // error-free promo response.
    private var pendingTransactions: MutableList<PromoTransaction> = ArrayList()

    override fun initSourcePoint() {
        // The sync result is converted to RxJava 1; the gmt it emits goes to the view on the main
        // thread. The empty error lambda drops failures, so nothing is shown or logged when the
        // sync fails.
        syncComplianceInfoUseCase.sync()
                .toRx1Single()
                .subscribeOn(Rx1Schedulers.io())
                .observeOn(Rx1AndroidSchedulers.mainThread())
                .subscribe(
                        SourcePointInitCallback { gmt -> view?.initSourcePoint(gmt) },
                        {
                        }
                )
    }

    // The menu is closed and loading is shown before the request starts. The URL is requested with
    // the flag true, and success and failure go to two separate MainPresenterCallback instances.
    override fun showAdPreference() {
        view?.closeMenu()
        view?.showLoading()

        val single = mShowAdPreferenceUseCase.getAdPreferenceUrl(true).toRx2Single()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        subscribeSingle(single, MainPresenterCallback(this, 5), MainPresenterCallback(this, 6))
    }

    fun handlePromoResponse(response: CheckPromoResponse, promoKey: String?) {
        // Loading is hidden first, so every return path below leaves no spinner visible.
        hideLoading()

        if (promoKey.isNullOrEmpty()) {
            view?.showError(ERRORS.PROMO_EMPTY.value)
            return
        }
        val errorCode = response.errorCode
        // Any non-zero error code only writes log lines and returns; the user sees no error
        // message and the transaction queue is left untouched.
        if (errorCode != 0) {
            Timber.d("Promo Error: %s", errorCode)
            when (errorCode) {
                100, 101, 206 -> Timber.e("User unsigned! Promo won't take place")
                201 -> Timber.e("Promo key: %s id invalid! Promo won't take place", promoKey)
                else -> Timber.e("Unknown error: %s! Promo won't take place", errorCode)
            }
            return
        }
        Timber.d("CheckPromoResponse: %s", Gson().toJson(response))
        // Any transactions left over from an earlier response are discarded here.
        pendingTransactions = response.transactions
        // Only the first activity is used. With an empty list, null is passed: any transaction
        // pop-ups are still shown, but nothing is executed once the queue is empty.
        val activity = if (response.activities.isEmpty()) null else response.activities[0]
        handlePromoActivity(promoKey, activity)
    }

    /* ERROR HANDLING */

    fun handleError(throwable: Throwable?, knownCode: Boolean) {

        // The first matching exception type decides what the view shows. Example of the fallback:
        // a RuntimeException wrapping an HttpException matches nothing and knownCode is false, so
        // the cause is handled and NETWORK_ERROR is shown. A second unknown type on that pass
        // falls to the last branch.
        if (throwable is HttpException) {
            view?.showError(ERRORS.NETWORK_ERROR.value)
        } else if (throwable is RxUnableToLogOut) {
            view?.showError(ERRORS.INVALID_LOGOUT_ATTEMP.value)
        } else if (throwable is RxMiniRegUserDetectedException) {
            view?.showError(ERRORS.MINI_REG_EXCEPTION.value)
        } else if (throwable is RxInvalidLink) {
            view?.showError(ERRORS.NETWORK_ERROR.value)
        } else if (throwable is IPBlockedUserException) {
            view?.showIPBlockedError(ERRORS.IP_BLOCK.value)
        } else if (throwable is RxInvalidUser) {
            // RxInvalidUser carries its own redirect URL and error text into the blocked-user
            // flow.
            showBlockedUserExperience(throwable.redirectURL, throwable.errorText)
        } else if (!knownCode) {
            // Retry once with the wrapped cause
            handleError(throwable?.cause, true)
        } else {
            Timber.d("Error: %s", throwable?.toString())
            // A null throwable, including a null cause on the unwrapping pass, is only logged.
            if (throwable != null) {
                view?.showError(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }

    private fun showBlockedUserExperience(redirectURL: String?, errorText: String?) {
        // The dialog-shown event is logged before the URL is resolved. A given URL is used as is;
        // otherwise the use case fetches one. Because of andThen, a failed log event means the URL
        // is never requested and the error handler receives that failure.
        val dialogShown: Completable = logForbiddenUserDialogShown.logEvent()
        val url: Single<String> = if (redirectURL == null) {
            getBlockedUserRedirectURLUseCase.getURL()
        } else {
            Single.just(redirectURL)
        }
        val disposable = dialogShown.andThen(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        MainPresenterImplShowBlockedUserExperience1(this, errorText.orEmpty()),
                        MainPresenterImplShowBlockedUserExperience2
                )
        // Registering the disposable ties this chain to the presenter's disposable set.
        addDisposable(disposable)
    }

    override fun hideLoading() {
        view?.hideLoading()
    }

    override fun onHome() {
        // Reloads the app load manager with both flags false. Emissions are ignored; errors go
        // through handleThrowable.
        val observable = appDataService.getAppLoadManager(false, false)
                .toRx2Observable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        subscribeWithHandlers(
                observable,
                { },
                { handleThrowable(it) })
    }

    fun checkNextPossibleAd(adType: AdServeController.AdType, isSuccess: Boolean) {
        // The failover candidate is the ad type whose value is one above the current one.
        var nextAdType = AdServeController.AdType.getAdType(adType.value + 1)
        Timber.d("isNextPossibleAdValid adType: %s ", nextAdType)
        // When a rewarded ad failed and the next type is not rewarded, failover stops instead of
        // falling back to a non-rewarded ad.
        if (adType.isRewarded && !nextAdType.isRewarded && !isSuccess) {
            nextAdType = AdServeController.AdType.NONE
        }
        if (nextAdType != AdServeController.AdType.NONE) {
            // A fresh app load manager emission is fetched before the next ad type is handled, so
            // that step uses current configuration.
            val observable = appDataService.getAppLoadManager(false, false)
                    .toRx2Observable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            subscribeWithHandlers(
                    observable,
                    a_2(15, this, nextAdType),
                    { handleThrowable(it) })
        } else {
            // With no failover left, the path continues with the same status that a dismissed ad
            // uses.
            Timber.e("No more failovers server configured, skipping this action...")
            updateStatusAndExecutePath(3)
        }
    }

    fun handleLogOutError(throwable: Throwable?) {
        // The order matters: a new sign-out without the beacon event starts, the view is told the
        // user is logged out, loading is hidden, and then the original error is shown.
        logOut(false)
        view?.onUserLoggedOut()
        hideLoading()
        handleThrowable(throwable)
    }

    fun preLoadAds() {
        // The interstitial preload happens only when the check returns a non-empty Amazon app id.
        // The subscribe call has no error consumer, so a failed check is passed to RxJavaPlugins,
        // where the handler installed by onInit applies.
        val disposable = interstitialAdsPreLoadCheckUseCase.check(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result.amazonConfig.appId.isNotEmpty()) {
                        view?.initAmazonAds(result.amazonConfig.appId)
                        adAppLovinMAXInterstitialHelper.preLoad(result)
                    } else {
                        Timber.d("Amazon config is missing. Please check the CMS")
                    }
                }
        addDisposable(disposable)

        // The rewarded-video preload runs at once on the calling thread, whatever the interstitial
        // check returns.
        adAppLovinMAXRewardedVideoHelper.preLoad()
    }

    override fun onLogAppNexusInterstitialStart(actionId: Float, actionName: String, placementId: String) {
        // getContentPathName() must return non-null here; otherwise !! throws before anything is
        // logged.
        val pageName = getContentPathName()!!
        // Errors accepted by the onErrorComplete predicate become completion, so a failed start
        // log never reaches a UI error handler.
        val disposable = logAdStartUseCase.track(
                pageName, actionName, placementId, actionId,
                AdLogService.AdProvider.APP_NEXUS, AdLogService.AdType.INTERSTITIAL
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete(MainPresenterImplOnLogAppNexusInterstitialStart)
                .subscribe()
        addDisposable(disposable)
    }

    fun handleThrowable(throwable: Throwable?) {
        // knownCode false gives one level of cause unwrapping before the generic error, and the
        // stack trace is printed after the view update.
        handleError(throwable, false)
        throwable?.printStackTrace()
    }

    // -- HANDLER: DEEP LINKING & PROMO
    override fun onDeepLinkDetected(deepLink: Uri) {
        // If parsing the link or tracking the returning user fails, the Single fails and the error
        // callback receives it.
        val observable = onLinkDetectedUseCase.parseDeepLink(deepLink).flatMap { result ->
            // Track the returning user before handing over the link result
            trackReturningUserUseCase.track()
                    .andThen(Single.just(result))
        }

        val single = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Loading is shown before the subscription starts, so the parse callbacks run with the
        // spinner visible.
        view?.showLoading()
        subscribeSingle(single, MainPresenterCallback(this, 10), MainPresenterCallback(this, 11))
    }

    // Works through one queued transaction per call before running the activity. Example: two
    // transactions, the first with a pop-up and the second without. The first call removes the
    // first one, stashes the activity and shows the pop-up. continuePendingPromo then calls again;
    // this removes the second one, which has no pop-up, so the method recurses with an empty queue
    // and runs the activity.
    fun handlePromoActivity(promoKey: String?, activity: PromoActivity?) {
        if (pendingTransactions.isEmpty()) {
            // With an empty queue and no activity, the call does nothing.
            activity ?: return
            Timber.d("Promo Activity: %s", activity.type)
            when (activity.type) {
                PromoActivity.Type.FEATURE -> {
                    val contentPath = activity.contentPath
                    // A FEATURE activity runs only with a non-empty content path. promoKey!!
                    // relies on the caller passing a non-null key, which handlePromoResponse
                    // checks before calling.
                    if (!TextUtils.isEmpty(contentPath)) {
                        val single = validatePromoActivityUseCase.validate(contentPath!!, promoKey!!)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        subscribeSingle(
                                single,
                                PromoResultConsumer(this, contentPath, 1),
                                { handleThrowable(it) })
                    }
                }
                PromoActivity.Type.DEEP_LINK -> {
                    // Only the verify_email location is acted on; other deep-link locations and
                    // other activity types are ignored.
                    if (activity.deepLinkLocation == "verify_email") {
                        Timber.d("Promo Link: Verify Email")
                        // gmtCode and accessCode are asserted non-null, so they must be set before
                        // this point or a NullPointerException is thrown.
                        val single = verifyEmailUseCase.verify(gmtCode!!, accessCode!!)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        view?.showLoading()
                        subscribeSingle(
                                single,
                                { hideLoading() },
                                { handleThrowable(it) })
                    }
                }
                else -> {
                }
            }
        } else {
            val transaction = pendingTransactions[0]
            pendingTransactions.removeAt(0)
            // A pop-up pauses the chain. Nothing more runs until the view calls
            // continuePendingPromo.
            if (transaction.hasPopUp()) {
                pendingPromoActivity = activity
                pendingPromoCode = promoKey
                view?.showPromoPopUp(
                        transaction.popUpHeader,
                        transaction.popUpBody,
                        transaction.popUpButtonLabel,
                        transaction.popUpIcon
                )
            } else {
                // The recursion goes as deep as the run of consecutive pop-up-free transactions.
                handlePromoActivity(promoKey, activity)
            }
        }
    }

    override fun onResumeAfterLogin() {
        // Refreshes only when the base class holds a current action.
        if (action != null) {
            refreshAppLoadManager()
        }
    }

    fun setUpMAIDToken() {
        // The success result is ignored; only failures reach the dedicated error consumer.
        val disposable = setUpMAIDTokenUseCase.setup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { },
                        MainPresenterImplSetUpMAIDToken2
                )
        addDisposable(disposable)
    }

    override fun checkSpectrumResultForGame(
            email: String,
            gmt: String,
            gameId: String
    ) {
        // Both email and gmt must be non-empty; otherwise the path continues with status 1 and no
        // game or mail tracking runs.
        if (!TextUtils.isEmpty(email) &&
                !TextUtils.isEmpty(gmt)
        ) {
            if (TextUtils.isEmpty(gameId)) {
                Timber.e("Game ID was Null or Empty!")
                if (action != null) {
                    refreshAppLoadManager()
                }
            } else {
                val single: Single<Boolean?> =
                        if (Scanner(if (TextUtils.isEmpty(gameId)) "" else gameId).hasNextInt()) {
                            completeGameUseCase.complete(gameId)
                        } else {
                            Single.just(false)
                        }

                // GameCompleteCallback sees the Boolean through doOnSuccess before
                // Completable.fromSingle drops the value.
                val gameComplete = Completable.fromSingle(single
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(GameCompleteCallback(this)))
                val obsRevenueTracking = trackMailOptInsUseCase.track()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { }

                // Both completables run concurrently. An error from either one goes to callback
                // 3, and the merge then disposes the other; completion continues the path.
                subscribeCompletableWithRetry(
                        Completable.merge(listOf(gameComplete, obsRevenueTracking)),
                        MainPresenterCallback(this, 2), MainPresenterCallback(this, 3))
            }
        } else {
            // Any missing credential ends up here, whatever gameId holds.
            updateStatusAndExecutePath(1)
        }
    }

    override fun onPauseApp() {
        // Only checks whether the session is active. The result is ignored, and a failure goes
        // through handleThrowable.
        val single = sessionService.isSessionActive()
                .toRx2Single()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeSingle(
                single,
                { },
                { handleThrowable(it) })
    }

    override fun onBlackMaskStateChanged(event: ViewTransitionEventBus.BlackMaskState) {
        // The event is re-broadcast on the shared transition bus, tagged with this class name as
        // its sender.
        ViewTransitionEventBus.getInstance().dispatchEvent(
                event,
                MainPresenterImpl::class.java.name
        )
    }

    override fun onLogAppNexusInterstitialFailed(actionName: String,
                                                 adUnit: String,
                                                 adType: AdServeController.AdType,
                                                 isSuccess: Boolean) {
        // The black mask is enabled before failover, so the screen stays masked while the next ad
        // is tried.
        onBlackMaskStateChanged(ViewTransitionEventBus.BlackMaskState.ENABLE)
        val pageName = getContentPathName()!!
        val subscription = logAdFailOverEventUseCase.track(adUnit, actionName, pageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete(AppNexusFailedErrorHandler)
                .subscribe()
        addDisposable(subscription)
        // The failover decision runs at once, without waiting for the log call.
        checkNextPossibleAd(adType, isSuccess)
    }

    override fun onStop() {
        // A refresh runs only when an action is set, but the path always continues with status 3.
        if (action != null) {
            refreshAppLoadManager()
        }
        updateStatusAndExecutePath(3)
    }

    override fun onDeepLinkReceived(uri: Uri) {
        val path = uri.path
        // Only URIs whose path contains "resetpassword" and that carry both non-empty GMT and AC
        // query parameters open the dialog. For example, /resetpassword?GMT=x&AC=y opens it; a
        // link without AC is ignored.
        if (path != null && path.contains("resetpassword")) {
            val gmt: String? = uri.getQueryParameter("GMT")
            val ac: String? = uri.getQueryParameter("AC")
            if (!TextUtils.isEmpty(gmt) && !TextUtils.isEmpty(ac)) {
                view?.showSetPasswordDialog(SetPasswordDialog.Types.FORGOT_PASSWORD, gmt, ac)
            }
        }
    }

    override fun onRefreshSession() {
        // Dropping the pending permission keeps onHomeLoaded from replaying a check for the old
        // session. The ACTION_ERROR event ends the action in progress.
        pendingPermission = null
        ActionHelperEventBus.getInstance().dispatchEvent(
                ActionHelperEventBus.ActionHelperEvent(
                        ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR
                ),
                MainPresenterImpl::class.java.name
        )
        hideLoading()
    }

    override fun refreshAppLoadManager() {
        // Unlike onHome, this passes true as the second flag. Every emission maps to an empty
        // Completable, so the result completes when the upstream observable completes.
        val completable: Completable = appDataService.getAppLoadManager(false, true)
                .toRx2Observable()
                .flatMapCompletable { Completable.complete() }
        val single = completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeCompletable(single, { handleThrowable(it) })
    }

    override fun onSplashAnimationCompleted() {
        // The flag is set before the preload so that it is already true while ads load.
        splashAnimationDone = true
        Timber.e("AppLovinMAX - Preload from onSplashAnimationCompleted")
        preLoadAds()
    }

    override fun onInit() {
        // Installs a global handler for errors RxJava cannot deliver to a subscriber, such as those
        // raised after disposal, instead of letting RxJava rethrow them.
        RxJavaPlugins.setErrorHandler(OnInitErrorHandler)
    }

    override fun continuePendingPromo() {
        // Both stash fields are cleared before the call, so a new pop-up inside it can stash
        // afresh. With nothing stashed and an empty queue, the call returns at once.
        val activity = pendingPromoActivity
        pendingPromoActivity = null
        val promoKey = pendingPromoCode
        pendingPromoCode = null
        handlePromoActivity(promoKey, activity)
    }

    override fun resetNavigationPending() {
        // Only this method clears the flag that the 813 navigation results set.
        navigationPending = false
    }

    override fun storePrivacyManagerTimeStamp() {
        // The stored value is later passed to the privacy notify and pub-data use cases; errors
        // are dropped and leave the previous value in place.
        getCurrentTimeStampUseCase
                .get()
                .toRx1Single()
                .subscribeOn(Rx1Schedulers.io())
                .observeOn(Rx1AndroidSchedulers.mainThread())
                .subscribe(
                        { timestamp: Long ->
                            privacyManagerTimestamp = timestamp
                            Timber.d("Privacy Manager Opened timestamp: $privacyManagerTimestamp")
                        },
                        {
                        }
                )
    }

    override fun onLogAppNexusInterstitialDismissed(actionId: Float, actionName: String, placementId: String) {
        // The black mask is disabled before logging, and the path continues right away without
        // waiting for the log call.
        onBlackMaskStateChanged(ViewTransitionEventBus.BlackMaskState.DISABLE)
        val pageName = getContentPathName()!!

        val subscription = logAdDismissedUseCase.track(
                placementId, pageName, actionName, actionId,
                AdLogService.AdProvider.APP_NEXUS, AdLogService.AdType.INTERSTITIAL
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete(AppNexusDismissErrorHandler)
                .subscribe()
        addDisposable(subscription)
        updateStatusAndExecutePath(3)
    }

    override fun notifyPrivacyManagerChangeAndStoreSellUserDataFlag(
            usPrivacyString: String?,
            consentString: String?,
            shouldNotify: Boolean,
            isUserAction: Boolean
    ) {
        // With notification requested, the pending-guest flag is passed as false. In both branches
        // the notify result flows into PrivacyFlagStoreCallback, so the sell flag is stored only
        // after the notify succeeds.
        if (usPrivacyString != null && usPrivacyString.isNotEmpty() && shouldNotify) {
            notifyPrivacyManagerUpdateUseCase.notify(privacyManagerTimestamp, usPrivacyString, false, consentString)
                    .flatMap(PrivacyFlagStoreCallback(this, usPrivacyString, isUserAction))
                    .toRx1Single()
                    .subscribeOn(Rx1Schedulers.io())
                    .observeOn(Rx1AndroidSchedulers.mainThread())
                    .subscribe(
                            PrivacyNotifyLogCallback(usPrivacyString),
                            { }
                    )
        } else if (usPrivacyString != null && usPrivacyString.isNotEmpty()) {
            // Without shouldNotify, the pending-guest flag is read first and its value goes to the
            // notify call.
            getPendingGuestSellUserDataFlagUseCase.get()
                    .flatMap { isPendingGuest ->
                        notifyPrivacyManagerUpdateUseCase.notify(
                                privacyManagerTimestamp, usPrivacyString, isPendingGuest, consentString
                        ).flatMap(PrivacyFlagStoreCallback(this, usPrivacyString, isUserAction))
                    }
                    .toRx1Single()
                    .subscribeOn(Rx1Schedulers.io())
                    .observeOn(Rx1AndroidSchedulers.mainThread())
                    .subscribe(
                            PrivacyTriggerLogCallback,
                            { }
                    )
        } else {
            // A null or empty privacy string skips both use cases and only logs.
            Timber.d("notifyPrivacyManagerChangeAndStoreSellUserDataFlag triggered but usPrivacyString: " + usPrivacyString)
        }
    }

    override fun addPubData(pubDataJson: JSONObject) {
        // blockingGet blocks the calling thread until the use case emits, and rethrows its error
        // there. The timestamp from storePrivacyManagerTimeStamp goes into the request.
        val data: PubData = getPubDataUseCase.get(privacyManagerTimestamp).blockingGet()
        // With an empty gmt the JSON object is left unchanged; otherwise keys are added to the
        // caller's object in place.
        if (data.gmt.isNotEmpty()) {
            pubDataJson.put("EnvironmentName", data.environmentName)
            pubDataJson.put("GlobalMemberToken", data.gmt)
            val sourceTracking = JSONObject()
            sourceTracking.put("CblCode", data.sourceTracking.cblCode)
            sourceTracking.put("PageUrl", data.sourceTracking.pageUrl)
            sourceTracking.put("UserAgentId", data.sourceTracking.userAgentId)
            pubDataJson.put("SourceTracking", sourceTracking)
            val complianceData = JSONObject()
            complianceData.put("DomainCode", data.complianceData.domainCode)
            complianceData.put("RequestToken", data.complianceData.requestToken)
            complianceData.put("RequestEpochTs", data.complianceData.requestEpochTs)
            pubDataJson.put("ComplianceData", complianceData)
        }
    }

    override fun onCheckUserPermissionsAction(permissionsRequired: UserTypePermission) {
        Timber.d("Executing user registration level check action. Permission required: " + permissionsRequired.name)
        // Single.zip subscribes to both sources on io, so they run in parallel, and fails as soon
        // as either one fails.
        val singlePermissionsCheck = Single.zip(
                sessionService.hasPermissionsGranted(permissionsRequired).toRx2Single().subscribeOn(Schedulers.io()),
                sessionService.getUserTypeCached().toRx2Single().subscribeOn(Schedulers.io()),
                BiFunction { permissionsGranted: Boolean, currentUserType: UserTypePermission ->
                    CheckUserPermissionsActionHolder(permissionsGranted, currentUserType)
                }
        )
        val single = singlePermissionsCheck
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // A missing permission is kept (only the most recent one); onHomeLoaded replays it, and
        // onRefreshSession drops it.
        subscribeSingle(single, a_2(14, this, permissionsRequired), MainPresenterCallback(this, 9))
    }

    override fun onHomeLoaded(checkPendingPermission: Boolean, notifyHomeReady: Boolean) {
        // The home state is shown first. The MAID token setup and the first-time date write then
        // run on their own, and neither waits for the other.
        view?.showHomeState(MainActivityI.HomeStates.LOADED_HOME)
        if (notifyHomeReady) {
            view?.onHomeReady()
        }
        setUpMAIDToken()
        val completable = setFirstTimeDateRegistrationTypeUseCase.setFirstTimeDate()
                .toRx2Completable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeCompletable(completable, { handleThrowable(it) })
        if (checkPendingPermission) {
            // The permission is cleared right after the check starts. The check's result arrives
            // later through observeOn(mainThread), so a permission stored again by that result is
            // not wiped by this line.
            pendingPermission?.let { onCheckUserPermissionsAction(it) }
            pendingPermission = null
        }
    }

    override fun isNavigationPending(): Boolean {
        return navigationPending
    }

    override fun performAction(action: Action) {
        // The menu is closed before the action starts, so it is not left open over the action's
        // screen.
        view?.closeMenu()
        pathHelper.performSingleAction(action, this)
    }

    /**
     * @return AdConfiguration
     */
    override fun getAdConfiguration(): AdConfiguration {
        // Built from the action the base class currently holds.
        return AdConfiguration.Builder().set(action).build()
    }

    // Each call adds three bus subscriptions and one tracking call, so calling it twice delivers
    // every event twice.
    override fun subscribeToEvents(isSSorADRouting: Boolean) {
        val subscription = AdHelperEventBus.getInstance().eventBus.subject
                .toRx2Observable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        MainPresenterImplSubscribeToAdHelperEventsSubscription1(this),
                        MainPresenterImplSubscribeToAdHelperEventsSubscription2
                )

        val blackMaskSubscription = ViewTransitionEventBus.getInstance().eventBus.subject
                .toRx2Observable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        MainPresenterImplSubscribeToAdHelperEventsBlackMask1(this),
                        MainPresenterImplSubscribeToAdHelperEventsBlackMask2
                )

        addDisposable(subscription)
        addDisposable(blackMaskSubscription)

        val appRefreshSubscription = AppRefreshEventBus.getInstance().eventBus.subject
                .toRx2Observable()
                .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainPresenterImplSubscribeToAppRefreshEvents1(this, isSSorADRouting))
        addDisposable(appRefreshSubscription)

        // No scheduler is set, so the tracking runs on the calling thread; errors accepted by the
        // fallback predicate become completion.
        val disposable = trackMixPanelStartedUseCase.track().onErrorComplete(MixpanelStartedFallback).subscribe()
        addDisposable(disposable)
    }

    /**
     * Reset Session
     */
    override fun logOut(shouldTriggerLogoutBeaconEvent: Boolean) {
        view?.showLoading()
        // On success loading is hidden and the view shows the signed-out state, while failures go
        // through handleThrowable.
        val completable = signOutUseCase.logOut(shouldTriggerLogoutBeaconEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The true-or-false beacon flag is passed straight through to the sign-out use case.
        subscribeCompletableWithRetry(
                completable,
                { hideLoading(); view?.onUserLoggedOut() },
                { handleThrowable(it) })
    }

    override fun showLoginScreen() {
        // Checks the session state and routes the answer to two MainPresenterCallback instances;
        // the login screen itself is not opened here.
        val single = sessionService.isSessionActive()
                .toRx2Single()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeSingle(single, MainPresenterCallback(this, 15), MainPresenterCallback(this, 16))
    }

    override fun onSetPasswordSubmitted(email: String, authTicket: String) {
        view?.showLoading()
        // Only the auth ticket is sent to authenticate. Success and failure go to two different
        // MainPresenterCallback instances.
        val single = sessionService.authenticateUserWithAuthTicket(authTicket)
                .toRx2Single()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeSingle(single, MainPresenterCallback(this, 21), MainPresenterCallback(this, 23))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        // Each supported request code handles its own result codes; an unknown request code is
        // only logged.
        when (requestCode) {
            806 -> {
                // Only this result code continues the path; any other value ends the action with
                // ACTION_ERROR.
                if (resultCode == -1) {
                    updateStatusAndExecutePath(3)
                } else {
                    ActionHelperEventBus.getInstance().dispatchEvent(
                            ActionHelperEventBus.ActionHelperEvent(
                                    ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR
                            ),
                            MainPresenterImpl::class.java.name
                    )
                }
            }
            813 -> {
                // An exception thrown by any branch of this request is only logged and never
                // reaches the caller.
                try {
                    when (resultCode) {
                        -1 -> {
                            refreshAppLoadManager()
                            updateStatusAndExecutePath(3)
                        }
                        // The refresh starts without waiting, and the content path loop then runs
                        // on the data the presenter holds at that moment.
                        12 -> {
                            refreshAppLoadManager()
                            pathHelper.loopContentPathAndContinueWithContentPath(true, this)
                        }
                        8131 -> {
                            navigationPending = true
                            view?.goToHomePage(bundle?.getString("REQUESTED_PATHNAME_PARAM"))
                        }
                        8132 -> {
                            navigationPending = true
                            // A missing bundle or a missing key passes an empty path name to
                            // executeActionPath.
                            val requestedPathName = bundle?.getString("REQUESTED_PATHNAME_PARAM")
                                    ?: ""
                            executeActionPath(requestedPathName)
                        }
                        8133 -> {
                            navigationPending = true
                            view?.goToHomePage(null)
                        }
                        else -> onBlackMaskStateChanged(ViewTransitionEventBus.BlackMaskState.DISABLE)
                    }
                } catch (e: Exception) {
                    Timber.d(e, "onActivityResult Processing slotMachine result")
                }
            }
            818 -> {
                if (resultCode == -1) {
                    // Only this result code reports a set password; any other value ends the
                    // action with ACTION_ERROR.
                    view?.onPasswordSet()
                } else {
                    ActionHelperEventBus.getInstance().dispatchEvent(
                            ActionHelperEventBus.ActionHelperEvent(
                                    ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR
                            ),
                            MainPresenterImpl::class.java.name
                    )
                }
            }
            else -> Timber.e("Fragment result not supported!")
        }
    }

    override fun onUITap(name: UITapLogService.UITapName,
                         type: UITapLogService.UITapType) {
        // The result is ignored; only failures reach the dedicated error consumer.
        val disposable = uiTapUseCase.onUITap(name, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { },
                        MainPresenterImplOnUITap2
                )
        addDisposable(disposable)
    }

    override fun onMessage(emailEncTwoFish: String, gmtEncTwoFish: String) {
        // Both values are decrypted on the calling thread before any subscription, so a decryption
        // failure throws here and bypasses handleThrowable. The email is also passed through
        // EncryptionUtils.decode.
        val gmt: String = EncryptionUtils.decryptTwoFish(gmtEncTwoFish)
        val email: String = EncryptionUtils.decode(EncryptionUtils.decryptTwoFish(emailEncTwoFish))
        val userCredentials = UserCredentials(gmt, email)

        val single = sessionService.authenticateUser(userCredentials)
                .toRx2Single()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        subscribeSingle(
                single,
                { hideLoading() },
                { handleThrowable(it) })
    }

    override fun authenticateUser() {
        // Errors go straight to handleError, so this path prints no stack trace.
        val single = sessionService.authenticateUser()
                .toRx2Single()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        subscribeSingle(
                single,
                { },
                { handleError(it, false) })
    }

    override fun executeCachedPromo() {
        // Reads the cached user type first. FULL_REG_SILVER users get the add-password dialog and
        // no promo is consumed.
        val disposable = sessionService.getUserTypeCached()
                .toRx2Single()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { permission: UserTypePermission ->
                            if (permission == UserTypePermission.FULL_REG_SILVER) {
                                view?.showSetPasswordDialog(SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER, null, null)
                            } else {
                                // Guests consume the cached promo with the literal "GUEST"; every
                                // other user type first loads plain credentials and uses their
                                // gmt.
                                val promoSingle: Single<CheckPromoResponse> = if (permission == UserTypePermission.GUEST) {
                                    promoSystemService.consumeCachedPromo("GUEST")
                                } else {
                                    sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
                                            .toRx2Single()
                                            .map { credentials -> credentials.gmt }
                                            .flatMap { gmt -> promoSystemService.consumeCachedPromo(gmt) }
                                }
                                // The response passes through PromoResponseFlatMap before
                                // CachedPromoSuccessCallback. This inner chain is registered
                                // separately, so disposing the outer subscription does not cancel
                                // it.
                                val promoDisposable = promoSingle
                                        .flatMap(PromoResponseFlatMap(this))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                CachedPromoSuccessCallback(this),
                                                { handleThrowable(it) }
                                        )
                                addDisposable(promoDisposable)
                            }
                        },
                        CachedPromoErrorCallback(this)
                )
        addDisposable(disposable)
    }

    override fun onPostSplash(trackVisit: Boolean) {
        // With tracking on, the steps run in order: cached user type, then visit tracking
        // (recognized for any non-guest), then the first app load emission. A failed tracking call
        // stops the chain before any app data loads.
        val single: Single<PostSplashHolder> = if (trackVisit) {
            sessionService.getUserTypeCached().toRx2Single().flatMap { userType: UserTypePermission ->
                val visitTracking = trackUserVisitUseCase.execute(
                        recognizedVisit = userType != UserTypePermission.GUEST
                )
                visitTracking.andThen(
                        appDataService.getAppLoadManager(false, false)
                                .toRx2Observable()
                                .firstOrError()
                                .map { appLoadManager -> PostSplashHolder(appLoadManager, userType) }
                )
            }
        } else {
            // Without tracking, the app load data and the user type are fetched in parallel.
            // firstOrError takes only the first app load emission and fails with
            // NoSuchElementException if none arrives.
            Single.zip(
                    appDataService.getAppLoadManager(false, false)
                            .toRx2Observable()
                            .firstOrError()
                            .subscribeOn(Schedulers.io()),
                    sessionService.getUserTypeCached().toRx2Single().subscribeOn(Schedulers.io()),
                    BiFunction { appLoadManager: AppLoadManager, userType: UserTypePermission ->
                        PostSplashHolder(appLoadManager, userType)
                    }
            )
        }
        val observable = single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Both variants deliver a PostSplashHolder to the same callback.
        subscribeSingle(observable, MainPresenterCallback(this, 0), { handleThrowable(it) })
    }

    override fun dismissDialogs() {
        // Only hides loading; no dialog reference is held in this class.
        hideLoading()
    }

    override fun initAppsFlyer() {
        // Marks the splash as done even if onSplashAnimationCompleted never ran, but unlike that
        // method it does not preload ads.
        splashAnimationDone = true
        initAppsFlyerUseCase.init()
    }

}
