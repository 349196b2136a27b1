/*
 * Holds one device analysis response as Gson parses it, with each property filled from the JSON
 * key named in its SerializedName annotation.
 */
package pch.apps.pchslots.persistence.dao.user_agent.model

import com.google.gson.annotations.SerializedName

/**
 * The DAO stores only userAgentId, written as a string, and deviceType in preferences; the
 * remaining fields are parsed but not kept.
 */
data class UserAgent (
        @SerializedName("UserAgentId") val userAgentId: Long,
        @SerializedName("DeviceType") val deviceType: String,
        @SerializedName("ScreenType") val screenType: String,
        @SerializedName("DeviceName") val deviceName: String,
        @SerializedName("OperatingSystemName") val operatingSystemName: String,
        @SerializedName("OperatingSystemVersion") val operatingSystemVersion: String,
        @SerializedName("BrowserName") val browserName: String,
        @SerializedName("BrowserVersion") val browserVersion: String,
        @SerializedName("DisplayWidthPixel") val displayWidthPixel: String,
        @SerializedName("DisplayHeightPixel") val displayHeightPixel: String
)
