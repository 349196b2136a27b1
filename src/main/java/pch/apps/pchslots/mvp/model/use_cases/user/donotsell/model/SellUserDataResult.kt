package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

/**
 * The sell-user-data flag stored by us and the one stored by SourcePoint.
 */
data class SellUserDataResult(val sellUserInfo: Boolean, val sellUserInfoSourcePoint: Boolean)
