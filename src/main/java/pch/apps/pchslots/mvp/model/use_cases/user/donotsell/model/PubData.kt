package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

/**
 * The user's do-not-sell data as sent to the compliance endpoint and added to the privacy
 * manager's pub data.
 */
data class PubData(
    val environment: Environment = Environment.PROD,
    val gmt: String,
    val sourceTracking: SourceTracking,
    val complianceData: ComplianceData,
    val sourcePointData: SourcePointData? = null
) {
    val environmentName: String
        get() = environment.name
}
