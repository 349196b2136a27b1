package pch.apps.pchslots.mvp.model.services.analytics

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import com.applovin.sdk.AppLovinSdk
import com.appnexus.opensdk.SDKSettings
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.inmobi.sdk.InMobiSdk
import pch.apps.pchslots.R
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.model.AppStatus
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.InAppData
import com.moengage.inapp.model.actions.Action
import com.moengage.inapp.model.actions.CustomAction
import com.moengage.inapp.model.enums.ActionType
import com.moengage.pushbase.MoEPushHelper
import io.reactivex.Completable
import java.io.IOException
import org.json.JSONObject
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.AnalyticsConstants
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.ui.BlankLaunchingActivity
import pch.apps.pchslots.ui.ProcessingAnimationActivity
import pch.apps.pchslots.ui.QAToolsActivity
import pch.apps.pchslots.ui.web.appnexus.AppNexusBannerViewActivity
import pch.apps.pchslots.utils.TimeUtils
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelper
import rx.Observable
import rx.Single
import timber.log.Timber

/**
 * Fans analytics out to Mixpanel, AppsFlyer, MoEngage and Firebase. Each logEvent overload catches
 * every Exception and only logs it, so a failing SDK never reaches the caller.
 */
class AnalyticsManagerEngineImpl(
    private val mContext: Application,
    private val appPref: AppPref,
    private val gson: Gson,
    private val myTrueTime: MyTrueTime,
    private val advertisingIdClientHelper: AdvertisingIdClientHelper
) : AnalyticsManagerEngine {

    private val mixPanelHelper = MixPanelHelper()
    override fun initMoEngage() {

        createNotificationChannel()

        // LinkedHashSet keeps insertion order and drops duplicates.
        val importantActivities = LinkedHashSet<Class<*>>().apply {
            add(BlankLaunchingActivity::class.java)
            add(AppNexusBannerViewActivity::class.java)
            add(QAToolsActivity::class.java)
            add(ProcessingAnimationActivity::class.java)
        }

        val builder = MoEngage.Builder(mContext, dataRegion)
        builder.configureLogs(LogConfig(3, false))
        builder.configureNotificationMetaData(NotificationConfig(2131231574, 2131231301, R.color.colorPrimary, true, false))
        builder.configureInApps(InAppConfig(importantActivities))
        val moEngage = MoEngage(builder)
        MoEngage.b.c(moEngage)

        val inAppListener = getInAppListener()
        MoEInAppHelper.Companion.a().addInAppLifeCycleListener(inAppListener)

        MoEInAppHelper.Companion.a()
        // Custom in-app actions can ask for the notification permission
        val clickActionListener = OnClickActionListener { clickData: ClickData ->
            val action: Action = clickData.c
            // Every custom action is reported as handled (true), even when no key matches. Other
            // action types return false.
            if (action.a == ActionType.CUSTOM_ACTION) {
                val customPayload = (action as CustomAction).b
                if (customPayload != null) {
                    for ((key, value) in customPayload) {
                        // A permission request needs both the key "action" and the enum's string
                        // value.
                        if (key == "action" && value == ActionType.REQUEST_NOTIFICATION_PERMISSION.toString()) {
                            // API 33+ asks for the permission; older devices, which grant it
                            // at install, open the notification settings.
                            if (Build.VERSION.SDK_INT >= 33) {
                                MoEPushHelper.getInstance().requestPushPermission(mContext)
                            } else {
                                MoEPushHelper.getInstance().navigateToNotificationSettings(mContext)
                            }
                        }
                    }
                }
                true
            } else {
                false
            }
        }
        MoEInAppHelper.Companion.a().setClickActionListener(clickActionListener)
    }

    @SuppressLint("HardwareIds")
    override fun initAppsFlyerEngine(appsFlyerConversionListener: AppsFlyerConversionListener) {

        try {
            Timber.d("initAppsFlyerEngine!")
            val afBuilder = AppsFlyerLib.getInstance()
            afBuilder.setCurrencyCode("USD")
            afBuilder.setAppId(mContext.packageName)
            // Reading ANDROID_ID is why the HardwareIds lint is suppressed.
            afBuilder.setAndroidIdData(
                Settings.Secure.getString(
                    mContext.contentResolver, Settings.Secure.ANDROID_ID
                )
            )
            afBuilder.setCollectIMEI(false)
            // init must come before start; both use the same dev key.
            afBuilder.init(AF_DEV_KEY, appsFlyerConversionListener, mContext)
            afBuilder.start(mContext, AF_DEV_KEY, object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Timber.tag("UserAttributionSDK")
                        .d("Appsflyer initialized correctly")
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                    Timber.tag("UserAttributionSDK")
                        .e("Appsflyer failed to initialize, errorCode: $errorCode\nErrorDescription: $errorDesc")
                }
            })
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught here; other throwables propagate.
            ServiceUtils.handleServiceError(
                appPref,
                "AnalyticsManagerEngineImpl: Error while trying to get permissions for reading phone state",
                e
            )
        }
    }

    override fun deleteAnalyticsSessionData(): Completable {

        fun runDeleteAnalyticsSessionData() {
            // An empty user ID detaches crash reports and Firebase events from the signed-out
            // user.
            FirebaseCrashlytics.getInstance().setUserId("")
            getFireBaseInstance().setUserId("")
            Timber.tag("AnalyticManager")
                .d("deleteAnalyticsSessionData...")

            // getID is read after resetSession, so MoEngage receives whatever ID Mixpanel holds
            // after the reset.
            mixPanelHelper.resetSession()

            resetMoEngageUserData(mixPanelHelper.getID())

            val additionalData = hashMapOf<String, Any>("USessionStatus" to "Signed_Out")
            AppsFlyerLib.getInstance().setAdditionalData(additionalData)
            appPref.referralVaultSessionRegisterTime = 0
        }

        // fromAction defers all of this until subscription; nothing runs if the Completable is
        // never subscribed.
        return Completable.fromAction { runDeleteAnalyticsSessionData() }
    }

    override fun getAAId(): Observable<String> {

        fun fetchAAId(): String {
            // Any Play Services or IO failure leaves adInfo null and the method returns "".
            val adInfo = try {
                // Creating AdvertisingIdClient is synchronous call that must be run on separate thread.
                AdvertisingIdClient.getAdvertisingIdInfo(mContext) // throws
            } catch (e: GooglePlayServicesNotAvailableException) {
                Timber.e(e)
                null
            } catch (e: GooglePlayServicesRepairableException) {
                Timber.e(e)
                null
            } catch (e: IOException) {
                Timber.e(e)
                null
            }
            var advertId: String? = null
            try {
                advertId = adInfo?.id
            } catch (e: NullPointerException) {
                Timber.e(e)
            }
            advertId = advertId ?: ""
            // Only a non-empty ID is pushed to SDKSettings and persisted, so a failed lookup keeps
            // the last stored value.
            if (advertId.isNotEmpty()) {
                Timber.d("the aaid is: %s", advertId)
                SDKSettings.setAAID(advertId, false)
                appPref.mgtAdvertisingId = advertId
            }
            return advertId
        }

        // fromCallable runs the blocking lookup on the subscribing thread; first() completes after
        // the single emission.
        return Observable.fromCallable { fetchAAId() }.first()
    }

    /**
     * A null AppsFlyer UID becomes "".
     */
    override fun getAppsFlyerID(): String = AppsFlyerLib.getInstance().getAppsFlyerUID(mContext) ?: ""

    /**
     * A null advertising info or ID becomes "".
     */
    override fun getGoogleAdvertiserId(): Single<String> =
        advertisingIdClientHelper.getAdvertisingIdInfo().map { it?.id ?: "" }

    override fun getMixpanelID(): String {
        return mixPanelHelper.getID()
    }

    override fun logEvent(
        name: String, sendMixPanel: Boolean, sendAppsFlyer: Boolean,
        sendMoEngage: Boolean,
        sendFirebase: Boolean
    ) {
        try {
            if (sendMixPanel) mixPanelHelper.track(name)
            if (sendAppsFlyer || sendFirebase) {
                // An empty, non-null map sends this into the properties overload's else branch.
                // Mixpanel is passed false so the event is not tracked twice, and AppsFlyer is
                // passed true whenever either flag is set.
                logEvent(
                    name, HashMap<String, Any>(), false, true,
                    sendFirebase = sendFirebase
                )
            }
            if (sendMoEngage) sendMoEngageEvent(name)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun logEvent(
        name: String,
        marketingTransId: String?,
        sendMixPanel: Boolean,
        sendAppsFlyer: Boolean,
        sendMoEngage: Boolean,
    ) {
        try {
            // A null id falls back to the plain overload. Otherwise the id is sent under a key
            // equal to the event name, e.g. name "Purchase" with id "T1" gives {"Purchase": "T1"}.
            if (marketingTransId == null) logEvent(
                name,
                sendMixPanel,
                sendAppsFlyer,
                sendMoEngage
            )
            else {
                if (sendMixPanel) mixPanelHelper.trackMap(name, hashMapOf(name to marketingTransId))
                val mara = hashMapOf(name to marketingTransId)
                // Mixpanel is passed false because it was already tracked just above.
                if (sendAppsFlyer) logEvent(name, mara, false, true)
                if (sendMoEngage) sendMoEngageEvent(name, mara)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun logEvent(
        name: String, properties: Map<String, Any?>?, sendMixPanel: Boolean,
        sendAppsFlyer: Boolean,
        sendMoEngage: Boolean,
        includeSuperProperties: Boolean, sendFirebase: Boolean,
    ) {
        try {
            // With no properties this falls back to the plain overload, which takes no
            // includeSuperProperties flag, so super properties are not merged for AppsFlyer or
            // MoEngage here.
            if (properties == null) logEvent(name, sendMixPanel, sendAppsFlyer, sendMoEngage, sendFirebase)
            else {
                if (sendMixPanel) mixPanelHelper.trackMap(name, properties)
                if (sendAppsFlyer) {
                    val userAttributes: Map<String, Any> =
                        getUserAttributionSDKUserAttributes(includeSuperProperties)
                    // Map.plus lets the right side win, so event properties override stored
                    // attributes. For example, stored {"A":1} plus event {"A":2} sends {"A":2}.
                    AppsFlyerLib.getInstance().logEvent(
                        mContext,
                        name,
                        userAttributes.plus(properties),
                        object : AppsFlyerRequestListener {
                            override fun onSuccess() {
                                Timber.tag("UserAttributionSDK")
                                    .d("Event: $name dispatched correctly (Appsflyer)")
                            }

                            override fun onError(errorCode: Int, errorDesc: String) {
                                Timber.tag("UserAttributionSDK")
                                    .e("Event: \$$name failed to be sent:\n Error code: $errorCode\n Error description: $errorDesc")
                            }
                        })
                }
                if (sendMoEngage) {
                    // Super properties are added after the event properties, so on a key clash the
                    // super property wins. AppsFlyer and Firebase merge the other way, with event
                    // properties last and winning.
                    val issuedProps = if (includeSuperProperties) properties.plus(mixPanelHelper.superProperties) else properties
                    sendMoEngageEvent(name, issuedProps)
                }
                if (sendFirebase) sendToFirebase(includeSuperProperties, name, properties)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun logEvent(
        name: String,
        value: Double?,
        sendMixPanel: Boolean,
        sendAppsFlyer: Boolean,
        sendMoEngage: Boolean,
    ) {
        try {
            if (value == null) logEvent(
                name,
                sendMixPanel,
                sendAppsFlyer,
                sendMoEngage
            )
            else {
                // Same shape as the marketingTransId overload: the value is keyed by the event
                // name, e.g. {"Spin": 2.5}.
                if (sendMixPanel) mixPanelHelper.trackMap(name, hashMapOf(name to value))
                val params = hashMapOf(name to value)
                if (sendAppsFlyer) logEvent(name, params, false, true)
                if (sendMoEngage) sendMoEngageEvent(name, params)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onMixPanelStartEvent(sendFirebaseEvents: Boolean): Completable {

        fun runMixPanelStartEvent() {
            val currentDate = TimeUtils.formatDate("yyyy-MM-dd", myTrueTime.currentTime)
            // The start event is logged at most once per calendar day (yyyy-MM-dd, from
            // MyTrueTime) unless sendFirebaseEvents forces it. The date is stored only after
            // logging.
            if (currentDate != appPref.mixPanelDate || sendFirebaseEvents) {
                logEvent(
                    AnalyticsConstants.General.GenericEventTypes.MIX_PANEL_STARTED.eventName,
                    true,
                    sendMoEngage = false
                )
                appPref.mixPanelDate = currentDate
            }
        }

        return Completable.fromAction { runMixPanelStartEvent() }
    }

    override fun preInitAnalytics(): Single<Boolean> {

        fun runPreInitAnalytics(): Boolean {
            var result: Boolean
            try {
                // setAppStatus runs before Mixpanel init. Any exception, such as a failed package
                // lookup, yields false instead of an error from the Single.
                setAppStatus(mContext)
                mixPanelHelper.initMixPanel(
                    mContext
                )
                Timber.d("Mixpanel's distinct ID : ${mixPanelHelper.getID()}")
                result = true
            } catch (ex: Exception) {
                ServiceUtils.handleServiceError(
                    appPref,
                    "AnalyticsManagerEngineImpl: Error initAnalytics",
                    ex
                )
                result = false
            }
            return result
        }

        return Single.fromCallable { runPreInitAnalytics() }
    }

    override fun setAdUnifiedIDs(
        uid2Token: String?,
        rampId: String?,
        rampIdDomain: String?
    ) {
        val settings = AppLovinSdk.getInstance(mContext).settings
        uid2Token?.let {
            settings.setExtraParameter("uid2_token", it)
        }
        // rampIdDomain is used only when rampId is present. InMobi receives a JSON object of
        // {rampIdDomain: rampId}.
        if (rampId != null) {
            settings.setExtraParameter("rampid_token", rampId)
            if (rampIdDomain != null) {
                val rampIdProvided = JSONObject()
                rampIdProvided.put(
                    rampIdDomain, rampId
                )
                InMobiSdk.setPublisherProvidedUnifiedId(
                    rampIdProvided
                )
            }
        }
    }

    override fun setAnalyticsUserData(
        isGuest: Boolean,
        oat: String, userAttributesMap: HashMap<String, Any>, newUser: Boolean,
        gmt: String,
    ) {
        Timber.d("Analytics base properties set: $userAttributesMap")
        FirebaseCrashlytics.getInstance().setUserId(gmt)
        getFireBaseInstance().setUserId(gmt)
        // Guests are identified by the Mixpanel distinct ID and registered users by oat. AppLovin
        // receives guests with a "GUEST_" prefix, e.g. "GUEST_abc".
        val id = when {
            isGuest -> mixPanelHelper.getID()
            else -> oat
        }

        setMoEngageSession(newUser, id, isGuest, userAttributesMap)

        if ((isGuest.not())) {
            mixPanelHelper.identifyUser(oat)
            Timber.d("MixPanel - Reg user UserID (OAT): $id")
            AppLovinSdk.getInstance(mContext).setUserIdentifier(id)
        } else {
            Timber.d("MixPanel - Guest UserId: GUEST_$id")
            AppLovinSdk.getInstance(mContext).setUserIdentifier("GUEST_$id")
        }

    }

    override fun setIncrementalProperty(name: String, byValue: Double) {
        mixPanelHelper.setIncrementalProperty(name, byValue)
    }

    override fun setMoEngageProperties(properties: Map<String, Any?>) {
        val props = HashMap<String, Any>()
        // Values are normalised before the reserved-name check. A null value still clears the
        // reserved first or last name to "" but is left out of props. Arrays are joined, e.g.
        // arrayOf("a","b") becomes "a, b".
        properties.keys.forEach { key ->
            val value = normalizePropertiesForMoEngage(properties[key])
            checkForMoEngageReservedProperties(key, value)
            if (value != null) props[key] = value
        }
        MoEAnalyticsHelper.c(this.mContext, props)
    }

    override fun setProfileProperties(properties: Map<String, Any>) {
        mixPanelHelper.setProfileProperties(properties)
        setMoEngageProperties(properties)
    }

    override fun setProfilePropertiesOnce(properties: Map<String, Any>) {
        mixPanelHelper.setProfilePropertiesOnce(properties)
    }

    override fun setProfileProperty(name: String, value: Any) {
        mixPanelHelper.setProfileProperty(name, value)
    }

    override fun setProfilePropertyOnce(name: String, value: Any) {
        mixPanelHelper.setProfilePropertyOnce(name, value)
    }

    override fun setSuperProperties(properties: Map<String, Any>) {
        mixPanelHelper.setSuperProperties(properties)
    }

    override fun setSuperProperty(name: String, value: Any) {
        mixPanelHelper.setSuperProperty(name, value)
    }

    override fun setUserAttributionSDKUserData(
        isGuest: Boolean,
        oat: String, userAttributesMap: HashMap<String, Any>,
    ) {
        // The customer user ID is set only for registered users.
        if (!isGuest) {
            AppsFlyerLib.getInstance().setCustomerUserId(oat)
            Timber.d("AppsFlyer - Reg user ID set: %s", oat)
        }
        AppsFlyerLib.getInstance().setAdditionalData(userAttributesMap)
        // These attributes are persisted as JSON so later events can merge them through
        // getUserAttributionSDKUserAttributes.
        appPref.entriesEventAttrData = gson.toJson(userAttributesMap)
        Timber.d("AppsFlyer - User attributes saved: %s", userAttributesMap.toString())
    }

    override fun unSetSuperProperty(propertyName: String) {
        mixPanelHelper.unSetSuperProperty(propertyName)
    }

    private fun checkForMoEngageReservedProperties(att: String, value: Any?) {
        // These two custom keys are also copied to MoEngage's standard name attributes.
        if (att == "UFirstName") MoEAnalyticsHelper.b(mContext, "USER_ATTRIBUTE_USER_FIRST_NAME", value?.toString() ?: "")
        else if (att == "ULastInitial") MoEAnalyticsHelper.b(mContext, "USER_ATTRIBUTE_USER_LAST_NAME", value?.toString() ?: "")
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = mContext.getString(2131886687)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Creating a channel with an existing ID on each init is allowed; Android keeps the
            // existing channel's importance.
            val channel = NotificationChannel(
                "Notification_Channel_General",
                name,
                importance
            )
            // Register the channel with the system
            val notificationManager: NotificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getFireBaseEventKey(eventKey: String): String {
        // Renames two keys for Firebase; every other key passes through unchanged.
        return when (eventKey) {
            "PlacementID" -> "AdUnitIdentifier"
            "provider_network_name" -> "NetworkName"
            else -> eventKey
        }
    }

    private fun getFireBaseInstance(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(mContext)
    }

    private fun getInAppListener(): InAppLifeCycleListener {
        return object : InAppLifeCycleListener {
            override fun onShown(inAppData: InAppData) {
                Timber.e("InApp Shown: %s", inAppData)
            }

            override fun onDismiss(inAppData: InAppData) {
                Timber.e("InApp Dismissed: %s", inAppData)
            }
        }
    }

    private fun getUserAttributionSDKUserAttributes(getSuperProps: Boolean): Map<String, Any> {

        // This reads the JSON written by setUserAttributionSDKUserData and falls back to an empty
        // map if none is stored. Gson reads untyped JSON numbers as Double, so a stored 5 comes
        // back as 5.0.
        val props: Map<String, Any> = appPref.entriesEventAttrData?.let {
            gson.fromJson<Map<String, Any>>(it, object : TypeToken<Map<String, Any>>() {}.type)
        } ?: HashMap<String, Any>()
        return if (getSuperProps) props.plus(mixPanelHelper.superProperties) else props
    }

    private fun normalizePropertiesForMoEngage(data: Any?): Any? {
        if (data == null) return null
        return if (data is Array<*>) data.joinToString()
        else data
    }

    private fun resetMoEngageUserData(oat: String) {
        // Reset MoEngage user attributes
        MoEAnalyticsHelper.logoutUser(this.mContext)
        // Reset MoEngage unique id and set default first name to friend for guest in-app messages
        MoEAnalyticsHelper.a(this.mContext, oat)
        // Order matters: clear the attributes, set the new unique ID, then apply the guest
        // defaults so they are not wiped by the clear.
        val properties: MutableMap<String, Any?> = hashMapOf("UFirstName" to "Friend", "URegLevel" to UserTypePermission.GUEST.toString())
        setMoEngageProperties(properties)
    }

    private fun sendMoEngageEvent(
        eventName: String, properties:
        Map<String, Any?>? = null,
    ) {
        val eventBuilder = Properties()
        // With null properties the event is sent with no attributes.
        properties?.keys?.forEach { key ->
            eventBuilder.a(
                properties[key],
                key
            )
        }
        MoEAnalyticsHelper.trackEvent(this.mContext, eventName, eventBuilder)
    }

    private fun sendToFirebase(
        includeSuperProperties: Boolean,
        eventName: String,
        properties: Map<String, Any?>? = null,
    ) {
        var userProps = getUserAttributionSDKUserAttributes(includeSuperProperties)
        properties?.let {
            userProps = userProps.plus(it)
        }
        val bundle = Bundle()
        // Each value is put with a typed Bundle call matching its runtime type. Anything else,
        // including null, is stored as its toString(), so a null value becomes the string "null".
        // Keys pass through getFireBaseEventKey first.
        userProps.keys.forEach { key ->
            val value = userProps[key]
            // Int is tested before Long, so boxed Ints never reach putLong.
            if (value is Int) {
                bundle.putInt(
                    getFireBaseEventKey(key),
                    value
                )
            } else if (value is Double) {
                bundle.putDouble(
                    getFireBaseEventKey(key),
                    value
                )
            } else if (value is Float) {
                bundle.putFloat(
                    getFireBaseEventKey(key),
                    value
                )
            } else if (value is Boolean) {
                bundle.putBoolean(
                    getFireBaseEventKey(key),
                    value
                )
            } else if (value is String) {
                bundle.putString(
                    getFireBaseEventKey(key),
                    value
                )
            } else if (value is Long) {
                bundle.putLong(
                    getFireBaseEventKey(key),
                    value
                )
            } else {
                bundle.putString(
                    getFireBaseEventKey(key),
                    value.toString()
                )
            }
        }
        getFireBaseInstance().logEvent(eventName, bundle)
    }

    private fun setAppStatus(context: Context) {
        val storedVersionCode = appPref.installedAppVersion

        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val currentVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo)

        when {
            // A stored 0 means no version was recorded, so this is treated as a fresh INSTALL. A
            // different stored version reports UPDATE, e.g. stored 41 and current 42 reports
            // UPDATE and stores 42. An equal version reports nothing.
            storedVersionCode == 0L -> {
                MoEAnalyticsHelper.setAppStatus(mContext, AppStatus.INSTALL)
                appPref.installedAppVersion = currentVersionCode
            }

            else -> {
                if (storedVersionCode != currentVersionCode) {
                    MoEAnalyticsHelper.setAppStatus(mContext, AppStatus.UPDATE)
                    appPref.installedAppVersion = currentVersionCode
                }
            }
        }
    }

    private fun setMoEngageSession(
        hasLoggedIn: Boolean,
        id: String,
        isGuest: Boolean,
        userAttributesMap: HashMap<String, Any>,
    ) {
        when {
            // hasLoggedIn receives newUser from setAnalyticsUserData and takes precedence over
            // isGuest.
            hasLoggedIn -> {
                Timber.d("MoEngage Newly sign in/registered user updating the User ID")
                MoEAnalyticsHelper.setAlias(mContext, id)
            }
            isGuest -> {
                Timber.d("MoEngage Guest User")
                Timber.d("MoEngage Guest User with no ID SET, setting ID...")
                MoEAnalyticsHelper.a(this.mContext, id)
            }
            else -> {
                Timber.d("MoEngage Returning Reg User")
                Timber.d("MoEngage Returning Reg User with no ID SET, setting ID...")
                MoEAnalyticsHelper.a(this.mContext, id)
            }
        }
        // Attributes are applied after the ID branch so they attach to the user just set.
        setMoEngageProperties(userAttributesMap)
    }

    companion object {
        private const val AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
        private val dataRegion = DataCenter.DATA_CENTER_4
    }
}
