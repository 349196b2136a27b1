package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

data class SourceTracking(val cblCode: String, val pageUrl: String, val userAgentId: String)
