/*
 * Gson model for promo JSON with mediaSource and campaignCode string fields.
 */
package pch.apps.pchslots.mvp.model.promo

import com.google.gson.annotations.SerializedName

data class PromoData(
    @SerializedName("mediaSource")
    val mediaSource: String,
    @SerializedName("campaignCode")
    val campaignCode: String
)
