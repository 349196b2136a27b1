/*
 * Starts the attribution engine through AnalyticsManagerEngine and gives it a listener that turns
 * conversion callbacks into a UserAttributionResult. On success, the listener walks the conversion
 * map and copies recognised keys into local variables. It then picks one of two result shapes,
 * depending on whether an SSO cookie or a full credential pair was found, and passes the result to
 * UserAttributionService. On failure, it builds a fallback result that carries an error source and
 * the current UTC time. The other two callbacks only log.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

import com.appsflyer.AppsFlyerConversionListener
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.analytics.model.UserAttributionResult
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.utils.TimeUtils
import timber.log.Timber

/**
 * Holds three collaborators: the engine that starts the SDK, the service that stores the result,
 * and a time source used only on the failure path.
 */
class InitAppsFlyerUseCaseImpl(
    private val analyticsManagerEngine: AnalyticsManagerEngine,
    private val userAttributionService: UserAttributionService,
    private val myTrueTime: MyTrueTime,
): InitAppsFlyerUseCase {

    override fun init() {
        // Each init call creates a fresh listener, and the engine holds it. Its callbacks are the
        // only route by which attribution data reaches userAttributionService.
        analyticsManagerEngine.initAppsFlyerEngine(createAppsFlyerListener())
    }

    private fun createAppsFlyerListener(): AppsFlyerConversionListener {
        return object : AppsFlyerConversionListener {

            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
                // Every captured value starts null or at a default. A key absent from the map
                // leaves its variable untouched, so mediaSource stays Organic and campaign stays
                // None.
                var sso: String? = null
                var emh: String? = null
                var mediaSource = ConversionKeys.DEFAULT_MEDIA_SOURCE
                var campaign = ConversionKeys.DEFAULT_CAMPAIGN
                var line: String? = null
                // Set only when encsso carries a non-empty value. When emh or line is missing,
                // this flag alone decides which result shape is built.
                var ssoFound = false
                var installTime: String? = null
                var tid: String? = null

                var promoKey: String? = null
                var edID: String? = null
                var moduleID: String? = null
                var pkgID: String? = null
                var messageID: String? = null
                var campaignID: String? = null
                var promo_tp: String? = null
                var foreignSource: String? = null
                Timber.d("AppsFlyer on Conversion Data Success Map: $conversionData")
                Timber.tag("UserAttributionSDK")
                    .d("UserAttributionSDK map Size: ${conversionData.size}")
                Timber.tag("UserAttributionSDK")
                    .d("UserAttributionSDK Map data: $conversionData")
                conversionData.keys.forEach { key ->
                    Timber.tag("UserAttributionSDK").d("UserAttributionSDK attribute: ${key}: ${conversionData[key]}")
                    // Keys whose value is null are skipped, so the when only sees present values.
                    // Keys that match no branch are logged above and otherwise ignored.
                    conversionData[key]?.let {
                        when (key) {
                            "messageid" -> {
                                // Values are typed Any, so toString stores the string form of
                                // whatever the SDK put there; for example, a numeric 42 becomes
                                // "42".
                                messageID = conversionData["messageid"].toString()
                                Timber.d("AppsFlyer messageID: $messageID")
                            }

                            "campaignid" -> {
                                campaignID = conversionData["campaignid"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's campaignID: $campaignID")
                            }

                            "campaign" -> {
                                campaign = conversionData["campaign"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's campaign (through campaign): $campaign")
                            }

                            "promo-key" -> {
                                promoKey = conversionData["promo-key"].toString()
                                Timber.d("UserAttributionSDK's promo key: $promoKey")
                            }

                            "edid" -> {
                                edID = conversionData["edid"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's edID(vendor id): $edID")
                            }

                            "modid" -> {
                                moduleID = conversionData["modid"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's module ID: $moduleID")
                            }

                            "pkgid" -> {
                                pkgID = conversionData["pkgid"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's pkgID: $pkgID")
                            }

                            "GMT" -> {
                                // GMT, e and gmt all write the same variable line. If more than
                                // one is present, the one met last in the map's key order wins.
                                line = conversionData["GMT"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's GMT_2: $line")
                            }

                            "emh" -> {
                                emh = conversionData["emh"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's EMH: $emh")
                            }

                            "e" -> {
                                line = conversionData["e"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's GMT_1: $line")
                            }

                            "gmt" -> {
                                line = conversionData["gmt"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's GMT_3: $line")
                            }

                            "tid" -> {
                                tid = conversionData["tid"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's TID: $tid")
                            }

                            ConversionKeys.INSTALL_TIME -> {
                                installTime = conversionData[ConversionKeys.INSTALL_TIME].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's Install time: $installTime")
                            }

                            ConversionKeys.MEDIA_SOURCE -> {
                                mediaSource = conversionData[ConversionKeys.MEDIA_SOURCE].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's media source (through media_source: $mediaSource")
                            }

                            ConversionKeys.ENC_SSO -> {
                                // An empty encsso value is still stored in sso but leaves ssoFound
                                // false. With credentials incomplete, that sends control to the
                                // first branch, which drops the cookie.
                                sso = conversionData[ConversionKeys.ENC_SSO]?.toString()
                                if (sso != null && sso!!.isNotEmpty()) {
                                    Timber.tag("UserAttributionSDK").d("UserAttributionSDK's SSO: $sso")
                                    ssoFound = true
                                }
                            }

                            "tp" -> {
                                promo_tp = conversionData["tp"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's promoTP: $promo_tp")
                            }

                            "fs" -> {
                                foreignSource = conversionData["fs"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's foreignSource: $foreignSource")
                            }
                        }
                    }
                }
                // The first branch runs when no SSO cookie was found and emh or line is missing.
                // For example, emh present, line absent and no encsso gives a result with no
                // cookie and no credentials. A non-empty encsso, or both emh and line present,
                // selects the second branch.
                val userAttributionResult = if (!ssoFound && (emh == null || line == null)) {
                    // This branch builds PromoOptionalData from six values and leaves out
                    // foreignSource, so the fs key only reaches the result through the second
                    // branch.
                    val promoOptionalData = PromoOptionalData(edID, moduleID, pkgID, messageID, campaignID, promo_tp)
                    UserAttributionResult(
                        originalSource = mediaSource,
                        originalSourceCampaign = campaign,
                        ssoPromo = promoKey,
                        installTime = installTime,
                        wasSSOCookieFound = ssoFound,
                        promoOptionalData = promoOptionalData,
                        tid = tid,
                    )
                } else {
                    // Credentials are built only when both parts exist, with line passed first and
                    // emh second. In the cookie-only case, where ssoFound is true but emh or line
                    // is missing, userCredentials is null.
                    val userCredentials = if (emh != null && line != null) UserCredentials(
                        line.toString(),
                        emh.toString(),
                    ) else null
                    val promoOptionalData =
                        PromoOptionalData(edID, moduleID, pkgID, messageID, campaignID, promo_tp, foreignSource)
                    UserAttributionResult(
                        originalSource = mediaSource,
                        originalSourceCampaign = campaign,
                        ssoPromo = promoKey,
                        ssoCookie = sso,
                        installTime = installTime,
                        wasSSOCookieFound = ssoFound,
                        promoOptionalData = promoOptionalData,
                        tid = tid,
                        userCredentials = userCredentials,
                    )
                }
                // The returned stream is subscribed with no handlers, so the write starts here but
                // its completion and any error are not observed by this listener.
                userAttributionService.setUserAttributionData(userAttributionResult).subscribe()
            }

            override fun onConversionDataFail(errorMessage: String?) {
                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's (Appsflyer) Error getting conversion data:  ${errorMessage}")
                //on error create data set
                val installTime = TimeUtils.formatDate(
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    myTrueTime.utcCalendar.time,
                )
                // The fallback result puts APPSFLYER_ERROR_SOURCE in both source fields. Its
                // install time is the moment of failure, taken from MyTrueTime's UTC calendar and
                // formatted with a numeric zone offset such as +0000.
                val userAttributionResult = UserAttributionResult(
                    originalSource = ConversionKeys.APPSFLYER_ERROR_SOURCE,
                    originalSourceCampaign = ConversionKeys.APPSFLYER_ERROR_SOURCE,
                    installTime = installTime,
                    wasSSOCookieFound = false,
                )
                userAttributionService.setUserAttributionData(userAttributionResult).subscribe()
            }

            /**
             * Open attribution data is logged and otherwise ignored; no result is stored for it.
             */
            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's (Appsflyer) On Open Attribution")
            }

            /**
             * Only logs the failure message, under the default tag and under UserAttributionSDK;
             * nothing is stored.
             */
            override fun onAttributionFailure(errorMessage: String) {
                val error = "Error onAttributionFailure"
                Timber.d("$error: %s", errorMessage)
                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's (Appsflyer) ${error}")
            }
        }
    }

    /**
     * Holds map keys and fallback values for both callbacks. The DEFAULT_ values fill the success
     * result when the map lacks a key, and APPSFLYER_ERROR_SOURCE marks the failure result.
     */
    object ConversionKeys {
        const val DEFAULT_CAMPAIGN = "None"
        const val DEFAULT_MEDIA_SOURCE = "Organic"
        const val CAMPAIGN = "campaign"
        const val MEDIA_SOURCE = "media_source"
        const val ENC_SSO = "encsso"
        const val INSTALL_TIME = "install_time"
        const val APPSFLYER_ERROR_SOURCE = "appsflyer_error"
    }
}
