package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

/**
 * requestToken is the privacy manager UUID of the request; requestEpochTs the time it was opened.
 */
data class ComplianceData(val domainCode: String, val requestToken: String, val requestEpochTs: String)
