package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

import com.google.gson.annotations.SerializedName

/**
 * The body of the compliance (do-not-sell) request, also added to the sweepstakes entry forms.
 */
class PubData(
    environment: Environment? = null,
    @SerializedName("GlobalMemberToken") val gmt: String,
    @SerializedName("SourceTracking") val sourceTracking: SourceTracking,
    @SerializedName("ComplianceData") val complianceData: ComplianceData,
    @SerializedName("SourcePointData") val sourcePointData: SourcePointData? = null
) {
    @SerializedName("EnvironmentName")
    val environmentName: String = (environment ?: Environment.PROD).value
}
