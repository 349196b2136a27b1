/*
 * Gson maps four capitalized JSON section keys onto nested config objects.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config

import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so absent sections stay null.
 */
data class AdsConfig(
    @SerializedName("General")
    val general: General,
    @SerializedName("InterstitialAds")
    val interstitialAds: InterstitialAds,
    @SerializedName("RewardedAds")
    val rewardedAds: RewardedAds,
    @SerializedName("UnifiedIDs")
    val unifiedIDs: UnifiedIDs,
)
