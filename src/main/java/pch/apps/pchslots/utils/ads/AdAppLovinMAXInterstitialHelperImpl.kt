/*
 * Drives a single AppLovin MAX interstitial, with an Amazon bid attached before its first load.
 * preLoad creates the MAX ad and starts loading it. loadInterstitial shows a progress dialog, then
 * either shows the ready ad or waits up to the configured timeout for onAdLoaded to show it. The
 * MAX listener callbacks record timing, network and revenue, and log each stage through the use
 * cases on the io scheduler. They also reload after a hide or a display failure, and retry failed
 * loads with exponential back-off. Results reach the app as AdEvent dispatches on
 * AdHelperEventBus, tagged with TAG.
 */
package pch.apps.pchslots.utils.ads

import android.os.Handler
import android.os.Looper

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import app.ads.callbacks.RetryRunnable

import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.eventbus.ad.AdEvent
import pch.apps.pchslots.eventbus.ad.AdHelperEventBus
import pch.apps.pchslots.mvp.model.ads.InterstitialPreCacheResult
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDisplayedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdEngageUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdStartUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.RetryAdCacheUseCase
import pch.apps.pchslots.mvp.model.use_cases.model.AdRetryData
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config.InterstitialAds
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ads.model.AdData

import timber.log.Timber

import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

/**
 * Registers itself as the MaxAdListener of every ad instance it creates, so all load, display and
 * click callbacks land here; the timeout and retry runnables run on the main looper.
 */
class AdAppLovinMAXInterstitialHelperImpl(
    private val activityHandler: ActivityHandler,
    private val pchAppProgressDialog: PCHAppProgressDialog,
    private val logAdStartUseCase: LogAdStartUseCase,
    private val logAdDismissedUseCase: LogAdDismissedUseCase,
    private val logAdEngageUseCase: LogAdEngageUseCase,
    private val logAdDisplayedUseCase: LogAdDisplayedUseCase,
    private val retryAdCacheUseCase: RetryAdCacheUseCase
) : AdAppLovinMAXInterstitialHelper, MaxAdListener {

    /**
     * Replaced by a new instance on each preLoad that has shouldCache set; it is null until then,
     * so every ?. call on it does nothing before the first such preLoad.
     */
    internal var interstitialAd: MaxInterstitialAd? = null
    private var adUnitId: String? = null
    /**
     * Set by each loadInterstitial; while it is null, createEventBuilder returns null, so no
     * AdEvent is dispatched and the start, engage, display and dismiss logs are skipped.
     */
    private var adData: AdData? = null
    /**
     * Network name and revenue of the last loaded ad, captured in onAdLoaded and passed to the
     * ad-start log.
     */
    private var networkName: String? = null
    private var revenue: Double? = null
    /**
     * Only the first preLoad with shouldCache runs the Amazon bid; later ones load MAX directly.
     */
    private var isFirstCache = true
    /**
     * Both come from onAdEventCode and stay 0 until it is called, which gives the dialog a zero
     * time and posts the timeout with no delay.
     */
    private var adWaitSeconds = 0
    private var progressSeconds = 0
    /**
     * Holds epoch millis after loadMaxAd, then the load duration in seconds after onAdLoaded; for
     * example, a start at 1,000,000 and a load at 1,003,200 becomes 3.2.
     */
    private var loadStartTime: Double? = null
    /**
     * Epoch millis from onAdDisplayed, turned into seconds on screen by onAdHidden.
     */
    private var shownTimeMillis: Double? = null
    /**
     * True only between a not-ready loadInterstitial and either the timeout or showMaxAd; it tells
     * onAdLoaded to show the ad at once.
     */
    private var isAdRequestPending = false
    private val disposables = CompositeDisposable()

    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Fires adWaitSeconds after a not-ready request: it clears the pending flag so that a late
     * onAdLoaded only caches the ad, then reports a load failure.
     */
    private val timeoutRunnable: Runnable = run {
        Runnable {
            isAdRequestPending = false
            val fullMessage = "Ad waiting timeout has been met: Cancelling Interstitial Ad"
            Timber.tag(TAG).d(fullMessage)
            sendLoadFailedEvent(fullMessage)
        }
    }

    /**
     * Posts RetryRunnable instances after the back-off delay computed in onAdLoadFailed.
     */
    private val retryHandler = Handler(Looper.getMainLooper())


    /**
     * Both values are whole seconds; loadInterstitial converts them to milliseconds when it uses
     * them.
     */
    override fun onAdEventCode(progress: Int, wait: Int) {
        progressSeconds = progress
        adWaitSeconds = wait
    }

    override fun loadInterstitial(
        contentPath: String,
        actionName: String,
        adType: AdServeController.AdType
    ) {
        // progressSeconds in milliseconds; for example, 3 seconds gives 3000.
        val time = progressSeconds * 1000L
        pchAppProgressDialog.show(time)

        // Set before the adUnitId check so that the failure event below still has request data to
        // carry.
        adData = AdData(actionName, contentPath, adType, true)

        // preLoad must have delivered a result with shouldCache set before any ad can be
        // requested.
        if (adUnitId == null) {
            Timber.tag(TAG).e("AppLovinMAX preLoad() must be called at least once before showInterstitial()")
            val fullMessage = "No AdUnit Preloaded"
            sendLoadFailedEvent(fullMessage)
            return
        }

        // A not-ready ad is shown by onAdLoaded if it loads before the timeout; otherwise the
        // timeout's load-failed event is sent.
        if (interstitialAd?.isReady == true) {
            showMaxAd()
        } else {
            Timber.tag(TAG).d("AppLovinMAX: Ad Cache e waiting for timeout")
            // For example, an adWaitSeconds of 8 waits 8000 ms before timeoutRunnable reports
            // failure.
            val waitMS = adWaitSeconds * 1000L
            Timber.tag(TAG).d("AppLovinMAX not ready waiting until timeout...")
            // Set before posting, so that an onAdLoaded arriving within the wait shows the ad, and
            // showMaxAd then cancels the timeout.
            isAdRequestPending = true
            timeoutHandler.postDelayed(timeoutRunnable, waitMS)
        }
    }

    /**
     * Does nothing when shouldCache is false, leaving any earlier ad unit and instance in place.
     */
    override fun preLoad(interstitialPreCacheResult: InterstitialPreCacheResult) {
        if (interstitialPreCacheResult.shouldCache) {
            adUnitId = interstitialPreCacheResult.adUnit
            Timber.d("AppLovin MAX Interstitial - Pre-loading single ad unit id: $adUnitId")
            // Creates a fresh instance on every call with shouldCache, so the listener set on the
            // next line receives the callbacks for the new unit.
            interstitialAd = MaxInterstitialAd(adUnitId, activityHandler.activity)
            interstitialAd?.setListener(this)

            // On later calls, loadMaxAd also stamps loadStartTime; the first-call Amazon path
            // calls loadAd directly, so loadStartTime is not stamped there and the start log falls
            // back to 0 if it is still null.
            if (isFirstCache) {
                isFirstCache = false
            } else {
                loadMaxAd()
                return
            }

            val slotId = interstitialPreCacheResult.amazonConfig.slotId
            val type = interstitialPreCacheResult.amazonConfig.type

            val adRequest = DTBAdRequest()

            when (type) {
                InterstitialAds.AmazonInterstitialType.STATIC -> {
                    // 1. Static Request
                    adRequest.setSizes(DTBAdSize.DTBInterstitialAdSize(slotId))
                }
                InterstitialAds.AmazonInterstitialType.VIDEO -> {
                    // 2. Video Request (Just Video)
                    val adSize = DTBAdSize.DTBVideo(320, 480, slotId)
                    adRequest.setSizes(adSize)
                }
            }

            // Success and failure both go on to load the MAX ad, and only the local extra
            // parameter key differs, so the MAX load follows the Amazon callback whatever its
            // outcome.
            adRequest.loadAd(object : DTBAdCallback {
                override fun onFailure(error: AdError) {
                    interstitialAd?.setLocalExtraParameter("amazon_ad_error", error)
                    interstitialAd?.loadAd()
                }

                override fun onSuccess(adResponse: DTBAdResponse) {
                    interstitialAd?.setLocalExtraParameter("amazon_ad_response", adResponse)
                    interstitialAd?.loadAd()
                }
            })
        }
    }

    /**
     * Dismisses the progress dialog and cancels any pending timeout only when an event can be
     * built; with adData null, it does nothing at all.
     */
    internal fun sendLoadFailedEvent(fullMessage: String) {
        createEventBuilder()?.apply {
            setActionType(AdEvent.AdActionType.AD_LOAD_FAILED)
            message = fullMessage
        }?.build()?.let { event ->
            timeoutHandler.removeCallbacks(timeoutRunnable)
            pchAppProgressDialog.dismiss()
            AdHelperEventBus.getInstance().dispatchEvent(event, TAG)
        }
    }

    /**
     * Builds a request-tagged builder from adData and the current adUnitId, using "Not Set" when
     * no unit has been preloaded.
     */
    private fun createEventBuilder(): AdEvent.Builder? {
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
     * Reloads go through here so that the next onAdLoaded can turn the timestamp into a duration.
     */
    internal fun loadMaxAd() {
        loadStartTime = System.currentTimeMillis().toDouble()
        interstitialAd?.loadAd()
    }

    /**
     * Cancels the timeout and clears the pending flag first, so a timeout that has not fired yet
     * cannot report failure for an ad that is now showing.
     */
    internal fun showMaxAd() {
        timeoutHandler.removeCallbacks(timeoutRunnable)
        isAdRequestPending = false

        interstitialAd?.showAd(adData?.toAdKey())

        // Logs the load duration, network and revenue captured in onAdLoaded; errors from the
        // logging call are logged and swallowed, so a failed log never reaches the subscriber.
        adData?.let { data ->
            logAdStartUseCase.track(
                data.contentPath,
                data.action,
                adUnitId ?: "",
                (loadStartTime ?: 0.0).toFloat(),
                AdLogService.AdProvider.APP_LOVIN_MAX,
                AdLogService.AdType.INTERSTITIAL,
                networkName,
                revenue
            )
                .onErrorComplete { throwable ->
                    Timber.d(throwable, "Error trying to log Ad Shown")
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                .let { d -> disposables.add(d) }
        }
    }

    /**
     * Uses the network name from the callback ad rather than the one stored at load time.
     */
    override fun onAdClicked(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX: onAdClicked adUnit: ${ad.adUnitId}")
        adData?.let { data ->
            logAdEngageUseCase.track(
                adUnitId ?: "",
                data.contentPath,
                data.action,
                AdLogService.AdProvider.APP_LOVIN_MAX,
                AdLogService.AdType.INTERSTITIAL,
                ad.networkName
            )
                .onErrorComplete {
                    Timber.d(it, "Error trying to log Ad Clicked")
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                .let { d -> disposables.add(d) }
        }
    }

    /**
     * Reloads right away so that a later request can find a ready ad, then reports the display
     * failure as a load-failed event.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val fullMessage = "AppLovinMAX: onAdDisplayFailed adUnit: ${ad.adUnitId} failed to load with ErrorCode ${error.code}"
        Timber.tag(TAG).e(fullMessage)
        loadMaxAd() // Preload the next interstitial ad
        sendLoadFailedEvent(fullMessage)
    }

    /**
     * Unlike the other logs, this one passes the callback ad's own unit id and MAX fields, with
     * empty strings for missing ones.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX: onAdDisplayed adUnit: ${ad.adUnitId}")
        shownTimeMillis = System.currentTimeMillis().toDouble()
        adData?.let {
            logAdDisplayedUseCase.track(
                ad.adUnitId ?: "",
                it.contentPath,
                it.action,
                AdLogService.AdProvider.APP_LOVIN_MAX,
                AdLogService.AdType.INTERSTITIAL,
                ad.networkName,
                ad.revenue, // MAX-specific methods
                ad.format?.label ?: "",
                ad.networkPlacement ?: "",
                ad.placement ?: "",
                ad.creativeId ?: "",
                ad.revenuePrecision ?: "",
                ad.dspName ?: ""
            )
                .onErrorComplete {
                    Timber.d(it, "Error trying to log Ad Displayed")
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                .let { d -> disposables.add(d) }
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX:onAdHidden adUnit: ${ad.adUnitId}")
        // Converts millis to seconds; for example, shown at 1,000,000 and hidden at 1,012,500
        // gives 12.5. It stays null when onAdDisplayed never ran, and the log then sends 0.
        shownTimeMillis = shownTimeMillis?.let {
            (System.currentTimeMillis() - it) / 1000
        }

        adData?.let { data ->
            logAdDismissedUseCase.track(
                adUnitId ?: "",
                data.contentPath,
                data.action,
                (shownTimeMillis ?: 0.0).toFloat(),
                AdLogService.AdProvider.APP_LOVIN_MAX,
                AdLogService.AdType.INTERSTITIAL,
                ad.networkName,
                ad.revenue
            )
                .onErrorComplete {
                    Timber.d(it, "Error trying to log Ad Hidden")
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                .let { d -> disposables.add(d) }
        }

        // Starts the next load before signalling dismissal, then closes the dialog and dispatches
        // AD_DISMISSED.
        loadMaxAd() // Preload the next interstitial ad
        pchAppProgressDialog.dismiss()
        createEventBuilder()?.apply {
            setActionType(AdEvent.AdActionType.AD_DISMISSED)
        }?.build()?.let {
            AdHelperEventBus.getInstance().dispatchEvent(it, TAG)
        }
    }

    /**
     * The adUnitId parameter shadows the field, so the messages and the retry request use the unit
     * reported by MAX.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val fullMessage = "AppLovinMAX: onAdLoadFailed adUnit: $adUnitId failed to load with ErrorCode ${error.code}"
        Timber.tag(TAG).e(fullMessage)
        retryAdCacheUseCase.shouldRetry(
            adUnitId,
            RetryAdCacheUseCase.AdType.INTERSTITIAL_APPLOVIN_MAX
        )
            .onErrorReturn {
                // If the retry decision cannot be fetched, a fixed AdRetryData that allows a retry
                // is used instead, so a lookup error does not stop retries.
                Timber.e(
                    it,
                    "$TAG: Error trying to determine if Ad retry should occur."
                )
                AdRetryData(
                    true,
                    0,
                    6,
                    5000
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { retryData: AdRetryData ->
                val cacheWaitSeconds = retryData.adCacheWaitMillis / 1000
                // Exponential back-off, exponent capped at 6
                val calculator: (Int) -> Long = { retryDelaySeconds ->
                    TimeUnit.SECONDS.toMillis(
                        cacheWaitSeconds.toDouble().pow(
                            min(retryDelaySeconds.toDouble(), 6.0)
                        )
                            .toLong()
                    )
                }
                // The delay is adCacheWaitMillis divided by 1000, raised to the attempt number
                // capped at 6, then converted to ms. With 5000 and attempt 2 this is 5 squared, 25
                // seconds or 25000 ms. Attempt 0 gives 1000 ms, and any attempt of 6 or more gives
                // 5 to the 6th, 15625 seconds.
                if (retryData.shouldRetry) {
                    val delay = calculator.invoke(retryData.retryAttempt)
                    Timber.d("AppLovinMAX Interstitial AdUnit: $adUnitId failed, retrying in  $delay milliseconds")
                    // The calculator depends only on its argument, so this second invoke gives the
                    // same delay that was just logged.
                    retryHandler.postDelayed(
                        RetryRunnable(
                            adUnitId, retryData.retryAttempt, retryData.retryLimit, 0,
                            this
                        ),
                        calculator.invoke(retryData.retryAttempt)
                    )
                } else {
                    // No runnable is posted on this branch, so this callback schedules no further
                    // load for the unit.
                    Timber.d("AppLovinMAX Interstitial AdUnit: $adUnitId failed and reached maximum retryLimit (${retryData.retryLimit})")
                }
            }.let { d -> disposables.add(d) }
    }

    /**
     * Runs for every load, including background reloads; the ad is shown only while a
     * loadInterstitial is still waiting.
     */
    override fun onAdLoaded(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX: onAdLoaded adUnit: ${ad.adUnitId}, isAdReady: ${interstitialAd?.isReady}")
        // Turns the stamp from loadMaxAd into elapsed seconds; it stays null if no stamp was ever
        // set.
        loadStartTime = loadStartTime?.let {
            (System.currentTimeMillis() - it) / 1000
        }
        networkName = ad.networkName
        revenue = ad.revenue
        if (isAdRequestPending) {
            showMaxAd()
        }
    }

    companion object {

        /**
         * Used both as the log tag and as the source name passed with every dispatched event.
         */
        internal val TAG = AdAppLovinMAXInterstitialHelperImpl::class.java.simpleName
    }
}
