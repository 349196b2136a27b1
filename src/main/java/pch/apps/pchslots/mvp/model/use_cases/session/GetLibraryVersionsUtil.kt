package pch.apps.pchslots.mvp.model.use_cases.session

import android.app.Application
import com.applovin.sdk.AppLovinSdk
import pch.apps.pchslots.mvp.model.services.log.session.model.SdkProperties
import rx.Single

/**
 * The default implementation reads adapter versions from the AppLovin SDK, so implementers
 * normally need not override it.
 */
interface GetLibraryVersionsUtil {
    fun getLibraryVersions(context: Application): Single<SdkProperties> {
        // fromCallable defers the SDK lookup until subscription, and any exception it throws
        // reaches the subscriber as an error.
        return Single.fromCallable {
            val maxNetworks = AppLovinSdk.getInstance(context).availableMediatedNetworks
            // Networks are matched by exact, case-sensitive name, and a network missing from the
            // list gives an empty string rather than null. applovinAdjust is a fixed literal and
            // is not read from the SDK.
            SdkProperties(
                applovinAdColony = maxNetworks.find { it.name == "AdColony" }?.adapterVersion ?: "",
                applovinAmazon = maxNetworks.find { it.name == "Amazon Publisher Services" }?.adapterVersion
                    ?: "",
                applovinAppLovin = maxNetworks.find { it.name == "AppLovin" }?.adapterVersion ?: "",
                applovinCreteo = maxNetworks.find { it.name == "Criteo" }?.adapterVersion ?: "",
                applovinFyber = maxNetworks.find { it.name == "Fyber" }?.adapterVersion ?: "",
                applovinFacebook = maxNetworks.find { it.name == "Facebook" }?.adapterVersion ?: "",
                applovinGoogleAdManager = maxNetworks.find { it.name == "Google Ad Manager" }?.adapterVersion
                    ?: "",
                applovinGoogleAdmob = maxNetworks.find { it.name == "AdMob" }?.adapterVersion ?: "",
                applovinHyperMx = maxNetworks.find { it.name == "DraraTix" }?.adapterVersion ?: "",
                applovinInMobi = maxNetworks.find { it.name == "InMobi" }?.adapterVersion ?: "",
                applovinIronSource = maxNetworks.find { it.name == "ironSource" }?.adapterVersion ?: "",
                applovinVungle = maxNetworks.find { it.name == "Vungle" }?.adapterVersion ?: "",
                applovinMintGral = maxNetworks.find { it.name == "Mintegral" }?.adapterVersion ?: "",
                applovinUnityAds = maxNetworks.find { it.name == "Unity Ads" }?.adapterVersion ?: "",
                applovinAdjust = "7.8",
            )
        }
    }
}
