package pch.apps.pchslots.utils.ads

/**
 * Hands the user's privacy choices to the ad SDKs.
 */
interface AdPersonalDataConsent {
    fun setDoNotSell(doNotSell: Boolean)

    /**
     * The user opted out of the sale of their information, which the SDKs treat as do-not-sell.
     */
    fun setOptedOut(optedOut: Boolean)

    fun setConsent(hasConsent: Boolean)

    /**
     * A null age is unknown and restricts nothing.
     */
    fun setUserAge(age: Int?)

    /**
     * The IAB US privacy (CCPA) string; null or empty removes it.
     */
    fun setPrivacyString(privacyString: String?)
}
