/*
 * Declares one analytics front end that fans events and user properties out to several backends,
 * with the targets chosen per call by boolean flags. Three of the four logEvent overloads send to
 * Mixpanel by default, and every other backend must be opted into explicitly. The contract mixes
 * RxJava 1 types (rx.Single, rx.Observable) with the RxJava 2 Completable, so callers must
 * subscribe with the library that matches each return type.
 */
package pch.apps.pchslots.mvp.model.services.analytics

import com.appsflyer.AppsFlyerConversionListener

import io.reactivex.Completable

import rx.Observable
import rx.Single

interface AnalyticsManagerEngine {
    fun setAdUnifiedIDs(mopubRewardedID: String?, mopubInterstitialID: String?, mopubBannerId: String?)
    fun preInitAnalytics(): Single<Boolean>
    fun initMoEngage()
    fun onMixPanelStartEvent(forceSend: Boolean = false): Completable
    fun getMixpanelID(): String
    fun getAAId(): Observable<String>
    fun getGoogleAdvertiserId(): Single<String>
    fun getAppsFlyerID(): String
    /**
     * A bare null for value cannot choose between this overload and the Double and Map ones, so
     * callers must give the null an explicit type.
     */
    fun logEvent(name: String, value: String?, sendToMixPanel: Boolean = true, sendToAppsFlyer: Boolean = false, sendToMoEngage: Boolean = false)
    fun logEvent(name: String, value: Double?, sendToMixPanel: Boolean = true, sendToAppsFlyer: Boolean = false, sendToMoEngage: Boolean = false)
    fun logEvent(name: String, properties: Map<String, Any>?, sendToMixPanel: Boolean = true, sendToAppsFlyer: Boolean = false, sendToMoEngage: Boolean = false, sendToABTasty: Boolean = false, sendToOneSignal: Boolean = false)
    /**
     * amazonUserData defaults to an empty string and sendServerData to false, so callers that omit
     * them get neither.
     */
    fun setAnalyticsUserData(hasToken: Boolean, amazonId: String, userData: HashMap<String, Any>, sendServerData:Boolean = false, amazonUserData:String = "")
    fun setUserAttributionSDKUserData(hasToken: Boolean, amazonId: String, userData: HashMap<String, Any>)
    fun initAppsFlyerEngine(mAppsFlyerConversionListener: AppsFlyerConversionListener)
    fun setSuperProperty(name: String, value: Any)
    /**
     * Unlike the other logEvent overloads, this one reports to no backend unless a target flag is
     * set, because all of its send flags default to false.
     */
    fun logEvent(name: String, enabled: Boolean = true, sendToMixPanel: Boolean = false, sendToAppsFlyer: Boolean = false, sendToMoEngage: Boolean = false)
    fun setSuperProperties(properties: Map<String, Any>)
    fun setIncrementalProperty(name: String, value: Double)
    fun setProfileProperty(name: String, value: Any): Unit;
    fun unSetSuperProperty(name: String);
    fun setProfilePropertyOnce(name: String, value: Any): Unit;
    fun setProfileProperties(properties: Map<String, Any> ): Unit;
    fun setProfilePropertiesOnce(properties: Map<String, Any>): Unit;
    fun setMoEngageProperties(properties: Map<String, Any>): Unit;
    fun deleteAnalyticsSessionData(): Completable;
}
