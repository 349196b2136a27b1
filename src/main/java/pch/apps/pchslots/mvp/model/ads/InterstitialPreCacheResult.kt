/*
 * Holds whether to pre-cache an interstitial, its ad unit and Amazon settings.
 */
package pch.apps.pchslots.mvp.model.ads

import pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config.InterstitialAds

data class InterstitialPreCacheResult(
        val shouldCache: Boolean,
        val adUnit: String,
        val amazonConfig: InterstitialAds.AmazonConfig
) {
}
