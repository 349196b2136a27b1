package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

import com.google.gson.annotations.SerializedName

/**
 * The consent tool's CCPA UUID and US privacy string, as chosen by the user.
 */
data class SourcePointData(
    @SerializedName("CcpaUuid") val ccpauuid: String?,
    @SerializedName("UsPrivacyString") val usPrivacyString: String?
)
