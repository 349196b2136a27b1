/*
 * Gson model for one JSON key whose nullable type allows the value to be absent.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config

import com.google.gson.annotations.SerializedName

data class UnifiedIDs (
    @SerializedName("InmobiLiveRamp")
    val inmobiLiveRamp: String?
)
