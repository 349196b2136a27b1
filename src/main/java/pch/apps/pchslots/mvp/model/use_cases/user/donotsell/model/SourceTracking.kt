package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

import com.google.gson.annotations.SerializedName

/**
 * Where the compliance request comes from: the central business location, the page and the
 * device's user agent id.
 */
data class SourceTracking(
    @SerializedName("CblCode") val cblCode: String?,
    @SerializedName("PageUrl") val pageUrl: String,
    @SerializedName("UserAgentId") val userAgentId: String
)
