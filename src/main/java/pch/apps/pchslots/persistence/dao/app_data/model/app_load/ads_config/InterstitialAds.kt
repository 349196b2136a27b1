/*
 * Gson-parsed interstitial settings: an Amazon block, a MAX ad unit, and retry limits.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config

import com.google.gson.annotations.SerializedName

data class InterstitialAds(
    @SerializedName("Amazon")
    val amazon: AmazonConfig,
    @SerializedName("AndroidMaxAdUnit")
    val androidMaxAdUnit: String,
    @SerializedName("MaxBaseDelay")
    val maxBaseDelay: Long,
    @SerializedName("MaxRetries")
    val maxRetries: Int,
) {
    /**
     * Parsed from the nested Amazon JSON object.
     */
    data class AmazonConfig(
        @SerializedName("SlotId")
        val slotId: String,
        @SerializedName("Type")
        val type: AmazonInterstitialType,
        @SerializedName("AppId")
        val appId: String,
    )

    /**
     * Gson matches constant names, not the type property; an unknown value becomes null.
     */
    enum class AmazonInterstitialType(val type: String) {
        STATIC("STATIC"),  //"STATIC"
        VIDEO("VIDEO"),    //"VIDEO"
    }
}
