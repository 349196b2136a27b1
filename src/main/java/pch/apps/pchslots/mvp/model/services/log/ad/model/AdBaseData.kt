/*
 * Holds the ad identity shared by every AdLogService call: type, provider, unit, and an optional
 * network and revenue.
 */
package pch.apps.pchslots.mvp.model.services.log.ad.model

import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService

data class AdBaseData(
    val adType: AdLogService.AdType,
    val adProvider: AdLogService.AdProvider,
    val adUnit: String,
    val adNetwork: String? = null,
    val adRevenue: Double? = null
) {
    /**
     * Any provider other than exactly "AppNexus" maps to APP_LOVIN_MAX, so "appnexus" becomes
     * APP_LOVIN_MAX, and adRevenue is always left null.
     */
    constructor(isInterstitial: Boolean, provider: String, adUnit: String, adNetwork: String? = null) : this(
        if(isInterstitial) AdLogService.AdType.INTERSTITIAL else AdLogService.AdType.REWARDED,
        if(provider == "AppNexus") AdLogService.AdProvider.APP_NEXUS else AdLogService.AdProvider.APP_LOVIN_MAX,
        adUnit,
        adNetwork,
        null
    )
}
