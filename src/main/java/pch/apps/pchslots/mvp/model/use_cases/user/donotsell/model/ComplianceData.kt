package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

import com.google.gson.annotations.SerializedName

/**
 * The privacy manager's request: the domain, its token (the privacy manager UUID) and its time.
 */
data class ComplianceData(
    @SerializedName("DomainCode") val domainCode: String,
    @SerializedName("RequestToken") val requestToken: String,
    @SerializedName("RequestEpochTs") val requestEpochTs: String
)
