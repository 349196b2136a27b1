package pch.apps.pchslots.utils.ads

import pch.apps.pchslots.mvp.model.ads.InterstitialPreCacheResult
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController

/**
 * Caches and shows AppLovin MAX interstitials.
 */
interface AdAppLovinMAXInterstitialHelper {
    /**
     * Seconds the progress dialog shows, and seconds to wait for an ad that is not cached yet.
     */
    fun onAdEventCode(progress: Int, wait: Int)

    fun loadInterstitial(contentPath: String, actionName: String, adType: AdServeController.AdType)

    /**
     * Caches the ad unit the check chose, when it says to.
     */
    fun preLoad(interstitialPreCacheResult: InterstitialPreCacheResult)
}
