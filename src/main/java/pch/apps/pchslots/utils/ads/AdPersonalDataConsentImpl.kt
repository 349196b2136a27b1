package pch.apps.pchslots.utils.ads

import android.app.Application
import android.preference.PreferenceManager
import com.applovin.sdk.AppLovinPrivacySettings

/**
 * AppLovin MAX mediates every ad network the app shows, so the choices go to its privacy
 * settings; the US privacy string goes where the IAB specification has SDKs read it.
 */
class AdPersonalDataConsentImpl(private val application: Application) : AdPersonalDataConsent {

    override fun setDoNotSell(doNotSell: Boolean) {
        AppLovinPrivacySettings.setDoNotSell(doNotSell, application)
    }

    override fun setOptedOut(optedOut: Boolean) = setDoNotSell(optedOut)

    override fun setConsent(hasConsent: Boolean) {
        AppLovinPrivacySettings.setHasUserConsent(hasConsent, application)
    }

    override fun setUserAge(age: Int?) {
        AppLovinPrivacySettings.setIsAgeRestrictedUser(age != null && age < CHILD_AGE_LIMIT, application)
    }

    override fun setPrivacyString(privacyString: String?) {
        val editor = PreferenceManager.getDefaultSharedPreferences(application).edit()
        if (privacyString.isNullOrEmpty()) {
            editor.remove(IAB_US_PRIVACY_STRING)
        } else {
            editor.putString(IAB_US_PRIVACY_STRING, privacyString)
        }
        editor.apply()
    }

    companion object {
        const val IAB_US_PRIVACY_STRING = "IABUSPrivacy_String"

        /**
         * Users younger than this are children under COPPA.
         */
        const val CHILD_AGE_LIMIT = 13
    }
}
