/*
 * Drives AppLovin MAX rewarded video ads: it preloads an ad unit, then shows the ad either
 * directly or behind a token-offer pop-up, waits a bounded time for it to become ready, and
 * reports the outcome. preLoad must run first, because it sets adUnitId and creates rewardedAd;
 * every show entry point reports a load failure while rewardedAd is still null. Each request
 * stores adData and an AdEvent.Builder, and later callbacks reuse them to dispatch failed,
 * rejected and dismissed events on AdHelperEventBus. Timeouts are posted on main-looper handlers
 * and Rx results are observed on the main thread. The MAX listener callbacks log analytics, retry
 * failed loads with capped exponential back-off and start a new load after each ad is hidden or
 * fails to display.
 */
package pch.apps.pchslots.utils.ads

import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.eventbus.ad.AdEvent
import pch.apps.pchslots.eventbus.ad.AdHelperEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.mvp.model.services.ads.RewardedVideoPopUp
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.use_cases.ads.IncrementDailyPlayCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.IncrementDeclineCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDisplayedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdEngageUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdStartUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalAcceptUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalDeclineUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalServeUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedVideoNotOfferedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.ReStartDeclineCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.RetryAdCacheUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.RewardedAdsPreloadCheckUseCase
import pch.apps.pchslots.mvp.model.use_cases.model.AdRetryData
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ads.model.AdData
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Registers itself in preLoad as the MaxRewardedAdListener of the ad it creates, so the callbacks
 * at the end of the class receive that ad's load, display, click and hide events. Analytics calls
 * go through the injected use cases, and each subscription is added to disposables.
 */
class AdAppLovinMAXRewardedVideoHelperImpl(
        val activityHandler: ActivityHandler,
        pchAppProgressDialog: PCHAppProgressDialog,
        val retryAdCacheUseCase: RetryAdCacheUseCase,
        val reStartDeclineCounterUseCase: ReStartDeclineCounterUseCase,
        val incrementDailyPlayCounterUseCase: IncrementDailyPlayCounterUseCase,
        val incrementDeclineCounterUseCase: IncrementDeclineCounterUseCase,
        val rewardedAdsPreloadCheckUseCase: RewardedAdsPreloadCheckUseCase,
        val logAdStartUseCase: LogAdStartUseCase,
        val logAdDismissedUseCase: LogAdDismissedUseCase,
        val logAdEngageUseCase: LogAdEngageUseCase,
        val logAdDisplayedUseCase: LogAdDisplayedUseCase,
        val logRewardedModalAcceptUseCase: LogRewardedModalAcceptUseCase,
        val logRewardedModalDeclineUseCase: LogRewardedModalDeclineUseCase,
        val logRewardedModalServeUseCase: LogRewardedModalServeUseCase,
        val logRewardedVideoNotOfferedUseCase: LogRewardedVideoNotOfferedUseCase
) : AdAppLovinMAXRewardedVideoHelper, MaxRewardedAdListener {

    /**
     * Shown at the start of each request with the configured delay. It is dismissed when the
     * pop-up is shown, when a failure is reported with a builder present, or when the ad is
     * hidden.
     */
    val progressDialog: PCHAppProgressDialog
    /**
     * Describes the current request and is replaced by every loadRewardedVideo and
     * showRewardedVideo2 call. While it is null, createEventBuilder returns null and every logging
     * block guarded by adData?. is skipped.
     */
    var adData: AdData? = null
    /**
     * Set only from the preload check result. Until then it is null, so it is sent as "" to the
     * check and as "Not Set" in event requests.
     */
    var adUnitId: String? = null
    /**
     * Stays null until preLoad receives a non-empty unit id; every show entry point treats null as
     * a load failure.
     */
    var rewardedAd: MaxRewardedAd? = null
    /**
     * Per-request builder that onRewardGranted, the pop-up's cancel, reportLoadFailure and
     * onAdHidden all reuse, so their events describe whichever request last replaced it. While it
     * is null, none of them dispatches anything.
     */
    var eventBuilder: AdEvent.Builder? = null
    /**
     * networkName and revenue come from the latest onAdLoaded and are passed to the ad-start log
     * in showAd.
     */
    var networkName: String? = null
    /**
     * Both values come from onRewardedEventCode and stay 0 until it is called. A timeout of 0
     * posts the readiness check with no delay, so an unready ad fails on the next main-loop turn.
     */
    var loadingDelaySeconds: Int = 0
    var timeoutSeconds: Int = 0
    /**
     * Runs the delayed loadAd retries that onAdLoadFailed schedules.
     */
    val retryHandler = Handler(Looper.getMainLooper())
    /**
     * The direct-show wait and the pop-up wait use separate handlers and runnables, so showAd and
     * showPopUp each cancel only the wait of their own path.
     */
    val timeoutHandler = Handler(Looper.getMainLooper())
    val timeoutRunnable = Runnable { handleAdTimeout(false) }
    val popUpTimeoutHandler = Handler(Looper.getMainLooper())
    val popUpTimeoutRunnable = Runnable { handleAdTimeout(true) }
    /**
     * Holds every Rx subscription this helper makes, including the fire-and-forget counter
     * updates.
     */
    val disposables = CompositeDisposable()
    var rewardedVideoPopUp: RewardedVideoPopUp? = null
    /**
     * Holds the display start timestamp in milliseconds until onAdHidden replaces it with the
     * watched duration in seconds.
     */
    var lastDisplayTimeMillis: Double? = null
    var revenue: Double? = null
    /**
     * Holds the load start timestamp set by loadAd until onAdLoaded replaces it with the load
     * duration in seconds, which showAd then logs.
     */
    var lastLoadTimeMillis: Double? = null

    /**
     * - Setting The Progress Dialog
     */
    init {
        progressDialog = pchAppProgressDialog
    }

    /**
     * Each request reads these values when it starts, so this must run before a request for them
     * to take effect.
     */
    override fun onRewardedEventCode(rewardedDelay: Int, timeout: Int) {
        // Any extra delay that we need to show
        loadingDelaySeconds = rewardedDelay
        // waitForAdWithTimeout reads this as seconds, so 5 posts the readiness check 5000 ms
        // later.
        timeoutSeconds = timeout

    }

    /**
     * Shows the preloaded ad with no pop-up. After setting up the request it shows the ad at once
     * if MAX reports it ready; otherwise it waits timeoutSeconds and lets handleAdTimeout decide.
     */
    override fun loadRewardedVideo(
            actionName: String,
            contentPath: String,
            adType: AdServeController.AdType,
            shouldResidualTokensBeGrantedToAllTime: Boolean
    ) {
        // Showing the progress
        val rewardedDelayMillis = loadingDelaySeconds * 1000L
        // For example, loadingDelaySeconds of 3 passes 3000 ms to the dialog.
        progressDialog.show(rewardedDelayMillis)
        // Reads the field once, so the null check and isReady act on the same instance.
        val rewardedAdNullSafe = rewardedAd
        // adData must be set before createEventBuilder, which returns null when adData is null.
        // The builder serves this request on both paths, so a failure is always reported.
        adData = AdData(actionName, contentPath, adType, false)

        // Carries the residual-token flag into every event built from this request.
        eventBuilder = createEventBuilder()?.apply {
            rewarded = true
            extraTokens = shouldResidualTokensBeGrantedToAllTime
        }
        if (rewardedAdNullSafe != null) {
            // Readiness is checked only at this point, so a request that arrives before the load
            // completes goes through the timeout path.
            if (rewardedAdNullSafe.isReady) {
                showAd()
            } else {
                // If there is time set we will wait before proceeding
                Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                        .d("AppLovinMAX: Ad Cached but waiting for timeout")
                // Passing false uses timeoutHandler, so a later showAd cancels this wait.
                waitForAdWithTimeout(timeoutSeconds, false)
            }
        } else {
            Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                    .e("AppLovinMAX preLoad() must be called at least once before showDoublerRewardedVideo(...)")
            // Reached when preLoad has not run or got an empty unit id. Because eventBuilder was
            // set above, an AD_LOAD_FAILED event is dispatched and the dialog is dismissed.
            reportLoadFailure("No AdUnit Preloaded")
        }
    }

    /**
     * Offers the ad through a RewardedVideoPopUp showing tokens and userName. The pop-up appears
     * at once if the ad is ready, or when the pop-up wait ends if it is ready by then. Accepting
     * passes rewardedTokens to onTokensGranted; declining dispatches a rejection event.
     */
    override fun showRewardedVideo2(
            actionName: String,
            adType: AdServeController.AdType,
            shouldResidualTokensBeGrantedAllTimeTokens: Boolean,
            rewardedTokens: Int,
            tokens: String,
            userName: String,
            contentPath: String,
            onTokensGranted: (adUnitId: String, tokens: Int) -> Unit
    ) {
        // Showing the progress
        val rewardedDelayMillis = loadingDelaySeconds * 1000L
        progressDialog.show(rewardedDelayMillis)
        val rewardedAdNullSafe = rewardedAd
        adData = AdData(actionName, contentPath, adType, false)

        // Stores the token text here, whereas loadRewardedVideo sets the rewarded flag.
        eventBuilder = createEventBuilder()?.apply {
            this.tokens = tokens
            extraTokens = shouldResidualTokensBeGrantedAllTimeTokens
        }
        if (rewardedAdNullSafe != null) {
            // New Rewarded Video Pop Up
            // activityHandler.activity is the current activity
            rewardedVideoPopUp = activityHandler.activity?.let {
                RewardedVideoPopUp(it, tokens, userName).apply {
                    setListener(object : RewardedVideoPopUp.OptionCallback {
                        // Accept does not show the ad itself. It counts the play, logs the accept
                        // and passes adUnitId and rewardedTokens to onTokensGranted.
                        override fun accept() {
                            // User accepted the offer to watch our ad
                            // Incrementing successful plays of a day
                            incrementDailyPlayCounterUseCase.increment()
                                    .subscribe()
                                    .addTo(disposables)

                            adData?.apply {
                                val adUnitIdNullSafe = if (adUnitId == null) "" else adUnitId!!

                                logRewardedModalAcceptUseCase.track(
                                    contentPath = this.contentPath,
                                    adUnit = adUnitIdNullSafe,
                                    adProvider = AdLogService.AdProvider.APP_LOVIN_MAX,
                                    adType = AdLogService.AdType.REWARDED
                                ).onErrorComplete {
                                    Timber.d(it, "Error trying to log Ad Shown")
                                    true
                                }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe()
                                        .addTo(disposables)
                            }

                            // Increasing the tokens
                            onTokensGranted(adUnitId!!, rewardedTokens)
                        }

                        // Declining dispatches AD_REJECTED_BY_USER with this request's builder,
                        // closes the pop-up and logs the decline; no ad is shown on this path.
                        override fun cancel() {
                            // User decline the offer of watching our ad
                            // Starting or Incrementing the decline counter
                            incrementDeclineCounterUseCase.increment()
                                    .subscribe()
                                    .addTo(disposables)

                            // Reporting the decline event
                            eventBuilder?.apply {
                                setActionType(AdEvent.AdActionType.AD_REJECTED_BY_USER)
                                val event = build()
                                AdHelperEventBus.getInstance()
                                        .dispatchEvent(event, "AdAppLovinMAXRewardedVideoHelperImpl")
                            }

                            dismiss()

                            adData?.apply {
                                val adUnitIdNullSafe = if (adUnitId == null) "" else adUnitId!!

                                logRewardedModalDeclineUseCase.track(
                                    contentPath = this.contentPath,
                                    adUnit = adUnitIdNullSafe,
                                    adProvider = AdLogService.AdProvider.APP_LOVIN_MAX,
                                    adType = AdLogService.AdType.REWARDED
                                ).onErrorComplete {
                                    Timber.d(it, "Error trying to log Ad Shown")
                                    true
                                }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe()
                                        .addTo(disposables)
                            }

                        }
                    })
                }
            }
            // The pop-up is built before this check, so both the immediate path and the timed path
            // can show it.
            if (rewardedAdNullSafe.isReady) {
                Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                        .d("AppLovinMAX Rewarded video seems to be in cache and ready... proceeding to showing the popup")
                showPopUp()
            } else {
                // If there is timeout set we will wait before aborting
                Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                        .d("AppLovinMAX: Ad Cached but waiting for timeout")
                // Passing true routes the wait through popUpTimeoutHandler, which showPopUp
                // cancels.
                waitForAdWithTimeout(timeoutSeconds, true)
            }
        } else {
            Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                    .e("AppLovinMAX preLoad() must be called at least once before preShowRewardedVideo(...)")
            reportLoadFailure("No AdUnit Preloaded")
        }
    }

    /**
     * Decides whether to cache, then preloads. A missing unit id is sent as a one-element list
     * holding "".
     */
    override fun preLoad() {
        // Checking whether the ad unit should be cached and then preloading it
        rewardedAdsPreloadCheckUseCase.check(
                listOf(adUnitId ?: ""),
                adProvider = "AppLovinMAX"
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only a positive check changes state; when shouldCache is false, adUnitId and
                    // rewardedAd keep their earlier values.
                    val shouldCache = it.shouldCache
                    val placementIdList = it.placementIdList
                    if (shouldCache) {
                        // Loading the one
                        adUnitId = placementIdList[0]
                        Timber.d("AppLovin MAX Rewarded - Pre-loading single ad unit id: $adUnitId")
                        // Ad Unit Id has more than 0 characters (Validation for adUnitId), proceeding loading ad
                        if (adUnitId!!.isNotEmpty()) {
                            // The ad instance is tied to the unit id and to whichever activity is
                            // current when the check result arrives.
                            rewardedAd = MaxRewardedAd.getInstance(
                                    adUnitId, activityHandler.activity
                            )
                            // The listener is set before loadAd, so the result of this load
                            // reaches onAdLoaded or onAdLoadFailed.
                            rewardedAd?.setListener(this)
                            loadAd()
                        } else {
                            Timber.e("Empty AdUnit when trying to precache Rewarded Video")
                        }
                    }
                }.addTo(disposables)
    }

    /**
     * Continues a flow whose request an earlier call set up. It reuses adData and eventBuilder,
     * adds the token source, and shows the ad without a pop-up once it is ready.
     */
    override fun onRewardGranted(allTimeTokens: String) {
        // Showing the progress
        val rewardedDelayMillis = loadingDelaySeconds * 1000L
        progressDialog.show(rewardedDelayMillis)
        val rewardedAdNullSafe = rewardedAd
        if (rewardedAdNullSafe != null) {
            // Only the builder is updated; adData stays as the earlier request left it.
            eventBuilder?.tokenSource = allTimeTokens

            if (rewardedAdNullSafe.isReady) {
                showAd()
            } else {
                // If there is time set we will wait before proceeding
                Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                        .d("AppLovinMAX: Ad Cached but waiting for timeout")
                waitForAdWithTimeout(timeoutSeconds, false)
            }
        } else {
            Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                    .e("AppLovinMAX preLoad() must be called at least once before showRewardedVideo(...)")
            reportLoadFailure("No AdUnit Preloaded")
        }
    }

    /**
     * Runs when a wait ends. If the ad is ready by then, it goes down the requested path.
     * Otherwise the pop-up is closed, the missed offer is logged with reason "Ad Timeout", and a
     * load failure is reported. onAdLoaded does not end the wait early, so readiness is checked
     * only here.
     */
    fun handleAdTimeout(popUpRequested: Boolean) {
        Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl").d("AppLovinMAX: Ad timed out")
        if (rewardedAd?.isReady == true) {
            if (popUpRequested) {
                showPopUp()
            } else {
                showAd()
            }
        } else {
            // Dismissing popup maybe:)
            if (popUpRequested) {
                // Cleared so that a later showPopUp cannot show this pop-up.
                rewardedVideoPopUp?.dismiss()
                rewardedVideoPopUp = null
            }

            adData?.run {
                logRewardedVideoNotOfferedUseCase.track(
                        contentPath,
                        "Ad Timeout",
                        adUnitId ?: "",
                        AdLogService.AdProvider.APP_LOVIN_MAX,
                        AdLogService.AdType.REWARDED
                ).onErrorComplete {
                    Timber.d(it, "Error trying to log Rewarded Video Not Offered")
                    true
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                        .addTo(disposables)
            }

            reportLoadFailure("Ad Timeout")
        }
    }
    /**
     * Dispatches AD_LOAD_FAILED with errorCode as its message, cancels the direct-show wait and
     * dismisses the dialog. All of these steps sit inside the eventBuilder block, so when there is
     * no builder none of them runs, including the dialog dismissal.
     */
    fun reportLoadFailure(errorCode: String) {
        eventBuilder?.apply {
            setActionType(AdEvent.AdActionType.AD_LOAD_FAILED)
            message = errorCode
            val event = build()
            // Removing any handler if exists
            timeoutHandler.removeCallbacks(timeoutRunnable)

            progressDialog.dismiss()

            AdHelperEventBus.getInstance().dispatchEvent(event, "AdAppLovinMAXRewardedVideoHelperImpl")
        }
    }
    /**
     * Returns null when no request is stored. Otherwise the builder carries the request fields and
     * the current unit id, or "Not Set" if preLoad has not chosen one.
     */
    fun createEventBuilder(): AdEvent.Builder? {
        return adData?.let { adData ->
            AdEvent.Builder().apply {
                setAdRequest(
                        adData.isInterstitial,
                        adData.adType,
                        "AppLovinMAX",
                        adUnitId ?: "Not Set",
                        adData.action,
                        adData.contentPath
                )
            }
        }
    }
    /**
     * Stores the start time so onAdLoaded can turn it into a duration. It is called by preLoad, by
     * retries, and after an ad is hidden or fails to display.
     */
    fun loadAd() {
        lastLoadTimeMillis = System.currentTimeMillis().toDouble()
        rewardedAd?.loadAd()
    }
    /**
     * @param seconds The timeout in seconds of how long we accept to wait for the rewarded video ad to be ready to be shown.
     */
    fun waitForAdWithTimeout(seconds: Int, popUpRequested: Boolean) {
        Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                .d("AppLovinMAX not ready waiting until timeout...")
        if (popUpRequested) {
            popUpTimeoutHandler.postDelayed(popUpTimeoutRunnable, seconds * 1000L)
        } else {
            timeoutHandler.postDelayed(timeoutRunnable, seconds * 1000L)
        }
    }
    /**
     * Removes any pending pop-up wait, hides the dialog before the pop-up appears, shows the
     * pop-up if one was built, and logs the serve.
     */
    fun showPopUp() {
        // Removing any handler if exists
        popUpTimeoutHandler.removeCallbacks(popUpTimeoutRunnable)

        progressDialog.dismiss()

        // Show rewarded video popUp.
        rewardedVideoPopUp?.show()

        adData?.run {
            val adUnitIdNullSafe = if (adUnitId == null) "" else adUnitId!!

            logRewardedModalServeUseCase.track(
                    contentPath = contentPath,
                    adUnit = adUnitIdNullSafe,
                    adProvider = AdLogService.AdProvider.APP_LOVIN_MAX,
                    adType = AdLogService.AdType.REWARDED
            ).onErrorComplete {
                Timber.d(it, "Error trying to log Ad Shown")
                true
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                    .addTo(disposables)
        }
    }
    /**
     * Cancels the direct-show wait and logs the ad start with the load duration, network and
     * revenue from onAdLoaded. It then asks MAX to show the ad, passing the request's key as the
     * placement argument. The progress dialog is left for onAdHidden to dismiss.
     */
    fun showAd() {
        // Removing any handler if exists
        timeoutHandler.removeCallbacks(timeoutRunnable)

        adData?.run {
            logAdStartUseCase.track(
                    contentPath,
                    action,
                    adUnitId ?: "",
                    lastLoadTimeMillis?.toFloat() ?: 0.0f,
                    AdLogService.AdProvider.APP_LOVIN_MAX,
                    AdLogService.AdType.REWARDED,
                    networkName,
                    revenue
            ).onErrorComplete {
                Timber.d(it, "Error trying to log Ad Shown")
                true
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                    .addTo(disposables)
        }

        rewardedAd?.showAd(adData?.toAdKey())
    }

    /**
     * AppLovinMAX RewardedVideo Ad Callbacks
     */

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // Only logs; no tokens are granted in this callback.
        Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                .d("AppLovinMAX Rewarded: onUserRewarded adUnit: ${ad.adUnitId}, max reward: $reward")
    }

    override fun onAdLoaded(ad: MaxAd) {
        Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                .d("AppLovinMAX Rewarded: onAdLoaded adUnit: ${ad.adUnitId}, isAdReady: ${rewardedAd?.isReady}")
        // Turns the start timestamp into elapsed seconds: loadAd at 1,000,000 ms and a load at
        // 1,003,500 ms give 3.5. It stays null if loadAd never stored a start.
        lastLoadTimeMillis = lastLoadTimeMillis?.let { (System.currentTimeMillis() - it) / 1000 }
        networkName = ad.networkName
        revenue = ad.revenue
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                .d("AppLovinMAX Rewarded: onAdDisplayed adUnit: ${ad.getAdUnitId()}")
        // Marks the start of the display; onAdHidden turns it into watched seconds.
        lastDisplayTimeMillis = System.currentTimeMillis().toDouble()

        adData?.run {
            // Uses the MAX ad's own unit id and creative details, and sends "" for any missing
            // text field.
            logAdDisplayedUseCase.track(
                    contentPath = contentPath,
                    action = action,
                    adUnit = ad.adUnitId ?: "",
                    adProvider = AdLogService.AdProvider.APP_LOVIN_MAX,
                    adType = AdLogService.AdType.REWARDED,
                    adNetwork = ad.networkName,
                    revenue = ad.revenue,
                    adFormat = ad.format?.label ?: "",
                    networkPlacement = ad.networkPlacement ?: "",
                    placement = ad.placement ?: "",
                    creativeIdentifier = ad.creativeId ?: "",
                    revenuePrecision = ad.revenuePrecision ?: "",
                    dspName = ad.dspName ?: ""
            ).onErrorComplete {
                Timber.d(it, "Error trying to log Ad Displayed")
                true
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                    .addTo(disposables)
        }
    }

    /**
     * Closing an ad logs the watched time, starts loading the next ad, dismisses the dialog and
     * dispatches AD_DISMISSED with the request's builder.
     */
    override fun onAdHidden(ad: MaxAd) {
        Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                .d("AppLovinMAX Rewarded: onAdHidden adUnit: ${ad.getAdUnitId()}")

        // storing how much time the user watched our ad
        lastDisplayTimeMillis = lastDisplayTimeMillis?.let { ((System.currentTimeMillis() - it)/1000) }
        // An ad displayed at 10,000 ms and hidden at 40,500 ms gives 30.5 seconds; with no display
        // start, the log gets 0.
        adData?.run {
            logAdDismissedUseCase.track(
                    contentPath = contentPath,
                    action = action,
                    adUnit = adUnitId ?: "",
                    runTimeSec = lastDisplayTimeMillis?.toFloat() ?: 0f,
                    adProvider =  AdLogService.AdProvider.APP_LOVIN_MAX,
                    adType =  AdLogService.AdType.REWARDED,
                    adNetwork = ad.networkName,
                    adRevenue = ad.revenue
            ).onErrorComplete {
                Timber.d(it, "Error trying to log Ad Hidden")
                true
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                    .addTo(disposables)
        }

        // Pre-load the next ad
        loadAd()

        progressDialog.dismiss()

        eventBuilder?.apply {
            setActionType(AdEvent.AdActionType.AD_DISMISSED)
            val event = build()

            AdHelperEventBus.getInstance().dispatchEvent(event, "AdAppLovinMAXRewardedVideoHelperImpl")
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                .e("AppLovinMAX Rewarded: onAdLoadFailed adUnit: $adUnitId failed to load with ErrorCode ${error.code}")
        // If the retry check itself fails, the fallback AdRetryData has shouldTryRestarting false,
        // so no retry is scheduled.
        retryAdCacheUseCase.shouldRetry(
                adUnitId,
                RetryAdCacheUseCase.AdType.REWARDED_APPLOVIN_MAX
        )
                .onErrorReturn { AdRetryData(false, 0, 0, 0L) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val (shouldTryRestarting, numberOfAttempt, maximumRestartAttempt, restartDelayMillis) = it
                    // This is integer division, so a base delay under 1000 ms gives a base of 0.
                    val restartDelayBaseSeconds = restartDelayMillis / 1000

                    // Exponential back-off, the exponent is capped at 6
                    val delayMillis = TimeUnit.SECONDS.toMillis(
                            restartDelayBaseSeconds.toDouble()
                                    .pow(if (numberOfAttempt > 6.0) 6.0 else numberOfAttempt.toDouble()).toLong()
                    )
                    // The delay is the base seconds raised to the attempt count, with the exponent
                    // capped at 6. A base of 2 gives 8000 ms at attempt 3 and 64000 ms at attempt
                    // 9, while attempt 0 always gives 1000 ms; a base of 0 gives 0 ms for any
                    // attempt above 0.
                    if (shouldTryRestarting) {
                        Timber.d("AppLovinMAX Rewarded AdUnit: $adUnitId failed, retrying in  $delayMillis milliseconds")
                        // The retry runs on the main looper and reloads whatever rewardedAd holds
                        // when it fires.
                        retryHandler.postDelayed(
                                { loadAd() },
                                delayMillis
                        )
                    } else {
                        Timber.d("AppLovinMAX Rewarded AdUnit: $adUnitId failed and reached maximum retryLimit ($maximumRestartAttempt)")
                    }
                }.addTo(disposables)
    }

    override fun onAdClicked(ad: MaxAd) {
        Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl").d("AppLovinMAX Rewarded: onAdClicked adUnit: ${ad.adUnitId}")
        adData?.run {
            // Logs the click as an engagement for the current request.
            logAdEngageUseCase.track(
                    adUnitId ?: "",
                    contentPath,
                    action,
                    AdLogService.AdProvider.APP_LOVIN_MAX,
                    AdLogService.AdType.REWARDED,
                    ad.networkName
            ).onErrorComplete {
                Timber.d(it, "Error trying to log Ad Clicked")
                true
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                    .addTo(disposables)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Timber.tag("AdAppLovinMAXRewardedVideoHelperImpl")
                .d("AppLovinMAX Rewarded: onAdDisplayFailed adUnit: ${ad.adUnitId}, error code: ${error.code}")
        // A failed show is reported as a load failure with the MAX error code as its message, and
        // a new load then starts so a later request can find an ad ready.
        reportLoadFailure(error.code.toString())

        // Pre-load the next ad
        loadAd()
    }

}
