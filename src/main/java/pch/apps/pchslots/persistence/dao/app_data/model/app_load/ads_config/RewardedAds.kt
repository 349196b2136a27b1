/*
 * Holds the rewarded-ad settings read from JSON. Each @SerializedName gives the exact key Gson
 * maps onto a constructor property, and as a data class it gets value equality and copy() from
 * these fields.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config

import com.google.gson.annotations.SerializedName

data class RewardedAds (
    @SerializedName("MaxAdUnit")
    val maxAdUnit: String,

    @SerializedName("AndroidMaxAdUnit")
    val androidMaxAdUnit: String,

    @SerializedName("CacheRetryDelay")
    val cacheRetryDelay: Long,

    @SerializedName("AppLovinMaxRetries")
    val appLovinMaxRetries: Int,

    @SerializedName("DailyIncentDeclineLimit")
    val dailyIncentDeclineLimit: Int,

    @SerializedName("DailyPlayLimit")
    val dailyPlayLimit: Int,

    @SerializedName("RewardArticle")
    val rewardArticle: Int,

    @SerializedName("RewardedContentPath")
    val rewardedContentPath: String,

    @SerializedName("Tokens")
    val tokens: Long
)
