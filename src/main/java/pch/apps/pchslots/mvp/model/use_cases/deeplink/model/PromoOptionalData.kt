/*
 * Holds optional promo values read from JSON by Gson; each property is a nullable String
 * defaulting to null, so an absent key leaves it null.
 */
package pch.apps.pchslots.mvp.model.use_cases.deeplink.model

import com.google.gson.annotations.SerializedName

/**
 * Most keys match their property names, but tp fills promoTP and fs fills foreignSource.
 */
data class PromoOptionalData(@SerializedName("edID")
                             val edID: String? = null,
                             @SerializedName("modID")
                             val modID: String? = null,
                             @SerializedName("pkgID")
                             val pkgID: String? = null,
                             @SerializedName("messageID")
                             val messageID: String? = null,
                             @SerializedName("campaignID")
                             val campaignID: String? = null,
                             @SerializedName("tp")
                             val promoTP: String? = null,
                             @SerializedName("fs")
                             val foreignSource: String? = null)
