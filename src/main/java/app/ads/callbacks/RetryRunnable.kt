/*
 * Retries loading an AppLovin MAX ad. Mode 0 treats helper as the interstitial helper and calls
 * loadMaxAd, and any other mode treats it as the rewarded helper and calls loadAd.
 */
package app.ads.callbacks

import pch.apps.pchslots.utils.ads.AdAppLovinMAXInterstitialHelperImpl
import pch.apps.pchslots.utils.ads.AdAppLovinMAXRewardedVideoHelperImpl

import timber.log.Timber

class RetryRunnable(val adUnit: String,
                    val retry: Int,
                    val MAX_RETRY_ATTEMPTS: Int,
                    val mode: Int,
                    val helper: Any): Runnable {
    /**
     * helper must match mode or the cast throws ClassCastException. retry and MAX_RETRY_ATTEMPTS
     * only appear in the log line.
     */
    override fun run() {
        when (mode) {
            0 -> {
                helper as AdAppLovinMAXInterstitialHelperImpl
                Timber.d("AppLovinMAX Interstitial AdUnit: $adUnit, retrying ($retry) / ($MAX_RETRY_ATTEMPTS)")
                helper.loadMaxAd()
            }
            else -> {
                helper as AdAppLovinMAXRewardedVideoHelperImpl
                Timber.d("AppLovinMAX Rewarded AdUnit: $adUnit, retrying ($retry) / ($MAX_RETRY_ATTEMPTS)")
                helper.loadAd()
            }
        }
    }
}
