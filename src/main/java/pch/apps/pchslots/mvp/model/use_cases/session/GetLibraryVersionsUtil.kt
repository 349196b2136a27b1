/*
 * Builds an SdkProperties record of mediated ad network adapter versions from the AppLovin SDK's
 * list of available mediated networks. The work is wrapped in Single.fromCallable, so nothing is
 * read until the Single is subscribed, and an exception thrown while reading the SDK reaches the
 * subscriber as an error. The method is a default body on an interface, so implementers inherit it
 * unless they override it.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

import android.app.Application
import com.applovin.sdk.AppLovinSdk
import pch.apps.pchslots.mvp.model.services.log.session.model.SdkProperties
import rx.Single

interface GetLibraryVersionsUtil {
    fun getLibraryVersions(context: Application): Single<SdkProperties> {
        return Single.fromCallable {
            // The list is read once per subscription, and each field below runs its own linear
            // find over it. If two entries share a name, find returns the first one.
            val maxNetworks = AppLovinSdk.getInstance(context).availableMediatedNetworks
            // Networks are matched by exact, case-sensitive name, and a network missing from the
            // list gives an empty string rather than null. The AppNexus version is a fixed literal
            // and is not read from the SDK.
            SdkProperties(
                adcolonyVersion = maxNetworks.find { it.name == "AdColony" }?.adapterVersion ?: "",
                amazonVersion = maxNetworks.find { it.name == "Amazon Publisher Services" }?.adapterVersion
                    ?: "",
                applovinVersion = maxNetworks.find { it.name == "AppLovin" }?.adapterVersion ?: "",
                criteoVersion = maxNetworks.find { it.name == "Criteo" }?.adapterVersion ?: "",
                fyberVersion = maxNetworks.find { it.name == "Fyber" }?.adapterVersion ?: "",
                facebookVersion = maxNetworks.find { it.name == "Facebook" }?.adapterVersion ?: "",
                googleAdManagerVersion = maxNetworks.find { it.name == "Google Ad Manager" }?.adapterVersion
                    ?: "",
                admobVersion = maxNetworks.find { it.name == "AdMob" }?.adapterVersion ?: "",
                draratixVersion = maxNetworks.find { it.name == "DraraTix" }?.adapterVersion ?: "",
                inmobiVersion = maxNetworks.find { it.name == "InMobi" }?.adapterVersion ?: "",
                ironSourceVersion = maxNetworks.find { it.name == "ironSource" }?.adapterVersion ?: "",
                vungleVersion = maxNetworks.find { it.name == "Vungle" }?.adapterVersion ?: "",
                mintegralVersion = maxNetworks.find { it.name == "Mintegral" }?.adapterVersion ?: "",
                unityAdsVersion = maxNetworks.find { it.name == "Unity Ads" }?.adapterVersion ?: "",
                appnexusVersion = "7.8",
            )
        }
    }
}
