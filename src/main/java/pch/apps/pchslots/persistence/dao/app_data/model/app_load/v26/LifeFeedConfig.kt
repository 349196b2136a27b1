package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26

import com.google.gson.annotations.SerializedName

/**
 * How the live feed shows one event: its icon (relative to the base URL) and the text around the
 * amount.
 */
data class LifeFeedConfig(
    @SerializedName("EventName") val eventName: String,
    @SerializedName("Icon") val icon: String?,
    @SerializedName("AmountPrefix") val amountPrefix: String?,
    @SerializedName("AmountSuffix") val amountSuffix: String?
)
