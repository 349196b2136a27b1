package pch.apps.pchslots.utils.ads.model

import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController

/**
 * The ad being shown: the action and content path that asked for it, and its type.
 */
data class AdData(
    val action: String,
    val contentPath: String,
    val adType: AdServeController.AdType,
    val isInterstitial: Boolean
) {
    /**
     * The placement name the ad is shown under, such as "PATH_SLOTS:Ad1".
     */
    fun toAdKey(): String = "$contentPath:$action"
}
