package pch.apps.pchslots.utils.ads

import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController

/**
 * Caches and shows AppLovin MAX rewarded videos.
 */
interface AdAppLovinMAXRewardedVideoHelper {
    /**
     * Seconds the progress dialog shows, and seconds to wait for an ad that is not cached yet.
     */
    fun onRewardedEventCode(rewardedDelay: Int, timeout: Int)

    fun loadRewardedVideo(
        actionName: String,
        contentPath: String,
        adType: AdServeController.AdType,
        shouldResidualTokensBeGrantedToAllTime: Boolean
    )

    /**
     * Offers the video in a pop-up first; accepting hands the tokens to [onTokensGranted].
     */
    fun showRewardedVideo2(
        actionName: String,
        adType: AdServeController.AdType,
        shouldResidualTokensBeGrantedAllTimeTokens: Boolean,
        rewardedTokens: Int,
        tokens: String,
        userName: String,
        contentPath: String,
        onTokensGranted: (adUnitId: String, tokens: Int) -> Unit
    )

    fun preLoad()

    fun onRewardGranted(allTimeTokens: String)
}
