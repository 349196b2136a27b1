package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

data class SourcePointData(val ccpauuid: String?, val usPrivacyString: String)
