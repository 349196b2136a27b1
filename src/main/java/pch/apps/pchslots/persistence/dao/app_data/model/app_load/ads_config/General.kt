/*
 * Gson reads general ad timeouts and a switch from capitalized JSON keys.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave zero or false, since Gson bypasses the constructor.
 */
data class General(
    @SerializedName("AppNexusRenderTimeout")
    val appNexusRenderTimeout: Int,
    @SerializedName("AppLovinMAXTimeout")
    val appLovinMAXTimeout: Int,
    @SerializedName("AdLoaderDisplayTime")
    val adLoaderDisplayTime: Long,
    @SerializedName("NewAppNexusEnabled")
    val newAppNexusEnabled: Boolean,
)
