/*
 * Extends the base activity's creation step so the ad SDKs are configured on every created
 * activity. After the base setup, it sets Facebook's data processing options from AppLovin's
 * do-not-sell flag. It then selects MAX mediation and starts the AppLovin SDK.
 */
package pch.apps.pchslots.ui.base

import android.os.Bundle
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import pch.apps.pchslots.mvp.view.View
import timber.log.Timber

/**
 * This BaseActivity includes onCreate code to set the Facebook data processing options and to
 * initialize the AppLovinSDK.
 */
abstract class AdsBaseActivity<V : View> : BaseActivity<V>() {

    companion object {
        /**
         * Passed as both numeric arguments of setDataProcessingOptions when the "LDU" option is
         * set.
         */
        const val NO_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppLovinPrivacySettings.isDoNotSell(this)) {
            AdSettings.setDataProcessingOptions(arrayOf("LDU"), NO_FLAGS, NO_FLAGS)
            Timber.e("Facebook DNS: True")
        } else {
            AdSettings.setDataProcessingOptions(arrayOf())
            Timber.e("Facebook DNS: False")
        }

        val sdk = AppLovinSdk.getInstance(this)

        sdk.setMediationProvider(AppLovinMediationProvider.MAX)
        // The mediation provider is chosen before initialization starts. The completion callback
        // is empty, so onCreate does not wait for the SDK to finish.
        sdk.initializeSdk { }
    }
}
