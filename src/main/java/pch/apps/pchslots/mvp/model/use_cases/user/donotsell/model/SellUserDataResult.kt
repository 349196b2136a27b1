package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

/**
 * Whether the user allows selling their data, by the app's flag and by the consent tool's.
 */
data class SellUserDataResult(val sellUserInfo: Boolean, val sellUserInfoSourcePoint: Boolean)
