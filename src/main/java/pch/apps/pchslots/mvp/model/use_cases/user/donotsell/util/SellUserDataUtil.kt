package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.util

/**
 * Check if the data allows selling user data or not
 */
interface SellUserDataUtil {
    /**
     * Prefix match is case-sensitive; any other start, including shorter strings, returns false.
     */
    fun isSellUserData(usPrivacyString: String) = usPrivacyString.startsWith("1YNY")
}
