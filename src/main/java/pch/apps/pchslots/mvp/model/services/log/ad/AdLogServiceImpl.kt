/*
 * Turns ad lifecycle callbacks into analytics events. Each public method returns a Completable
 * built with fromAction, so nothing is logged until it is subscribed, and every subscription logs
 * again. The action builds a fresh property map from AdBaseData, adds call-specific keys and, for
 * some events, secondary or promo properties, then passes it with an EventTypes entry to logEvent
 * from BaseLogService. Attempt, start, complete and engage also bump a cumulative counter through
 * setIncrementalProperty. No mutable state is kept between calls.
 */
package pch.apps.pchslots.mvp.model.services.log.ad

import io.reactivex.Completable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.LogServiceUtils
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdSecondaryData
import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

class AdLogServiceImpl
/**
 * All three dependencies are handed straight to BaseLogService; this class keeps no fields of its
 * own.
 */
constructor(analyticsManagerEngine: AnalyticsManagerEngine,
            myTrueTime: MyTrueTime,
            promoDAO: PromoDAO) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), LogServiceUtils, AdLogService {
    // Keys shared by several events. Some keys, such as "CBL", "Revenue" and the secondary-data
    // keys, are written as inline literals instead, so changing a constant here does not rename
    // them.
    object Properties {
        const val REASON = "Reason"
        const val ACTION_NAME = "ActionName"
        const val CONTENT = "Content"
        const val TYPE = "Type"
        const val PLACEMENT_ID = "PlacementID"
        const val PROVIDER = "Provider"
        const val NETWORK_NAME = "provider_network_name"
        const val RUNTIME = "RunTime"
        const val RESPONSE_TIME = "ResponseTime"
        const val ADS_ATTEMPTED = "Ads Attempted"
        const val ADS_COMPLETED = "Ads Completed"
        const val ADS_ENGAGED = "Ads Engaged"
        const val ADS_STARTED = "Ads Started"
    }


    // Each constant carries, through EventTrackable, the event name string that logEvent receives
    // with the property map.
    enum class EventTypes (override val eventName: String) : EventTrackable {
        AD_COMPLETE("Ad_Complete"),
        AD_ENGAGE("Ad_Engage"),
        AD_FAIL_OVER("Ad_Failover"),
        AD_REWARDED_MODAL_ACCEPT("Ad_Rewarded_Modal_Accept"),
        AD_REWARDED_MODAL_DECLINE("Ad_Rewarded_Modal_Decline"),
        AD_REWARDED_MODAL_NOT_OFFERED("Ad_Rewarded_Modal_NotOffered"),
        AD_REWARDED_MODAL_SERVE("Ad_Rewarded_Modal_Serve"),
        AD_START("Ad_Start"),
        AD_ATTEMPT("Ad_Attempt"),
        AD_DISPLAYED("Ad_Displayed");
    }

    /**
     * Gets the ad base data map.
     * @param  adBaseData adBaseData
     * @return            flattened ad base data
     */
    private fun getAdBaseDataMap(adBaseData: AdBaseData): HashMap<String, Any>
    {
        // Builds the base properties that every event in this class starts from.
        val map = HashMap<String, Any>()
        map[Properties.PROVIDER] = adBaseData.adProvider.provider
        map[Properties.TYPE] = adBaseData.adType.type
        map[Properties.PLACEMENT_ID] = adBaseData.adUnit
        // The network name is added only when present, so a null leaves the key absent. The map's
        // value type is non-null Any and cannot hold null.
        adBaseData.adNetwork?.let { map[Properties.NETWORK_NAME] = it }
        // Revenue is stored as a Double whatever numeric type adRevenue has, and it is left out
        // entirely when null.
        adBaseData.adRevenue?.let { map["Revenue"] = it.toDouble() }

        return map
    }

    // Copies all six secondary fields unconditionally. This is used only by onAdDisplayed.
    private fun getAdSecondaryDataMap(adSecondaryData: AdSecondaryData): HashMap<String, Any>
    {
        val map = HashMap<String, Any>()

        map["AdFormat"] = adSecondaryData.adFormat
        map["NetworkPlacement"] = adSecondaryData.networkPlacement
        map["Placement"] = adSecondaryData.placement
        map["CreativeIdentifier"] = adSecondaryData.creativeIdentifier
        map["RevenuePrecision"] =  adSecondaryData.revenuePrecision
        map["DspName"] = adSecondaryData.dspName

        return map
    }

/* Interface Implementations */

/* MAJOR EVENTS */
    override fun onAdAttempt(
            adBaseData: AdBaseData,
            contentPath: String,
            actionName: String,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Completable
    {
        // Because of fromAction, the counter increment and the log both run on every subscription.
        // Subscribing twice counts two attempts.
        return Completable.fromAction {
            // The counter is raised before the map is built. An exception later in the action
            // therefore still leaves the increment recorded while the event is not logged.
            setIncrementalProperty(Properties.ADS_ATTEMPTED, 1.0)
            val map = HashMap<String, Any>()
            // The base properties go in first. A later assignment to the same key would replace
            // them, though none of the keys added below collide with the base keys.
            map.putAll(getAdBaseDataMap(adBaseData))
            map[Properties.CONTENT] = contentPath
            map[Properties.ACTION_NAME] = actionName
            // Only the value of the location type is stored, not the enum itself.
            map["CBL"] = cbl.value

            logEvent(EventTypes.AD_ATTEMPT, map)
        }
    }

    override fun onAdStart(
            adBaseData: AdBaseData,
            contentPath: String,
            actionName: String,
            responseTime: Float,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Completable
    {
        return Completable.fromAction {
            setIncrementalProperty(Properties.ADS_STARTED, 1.0)
            val map = HashMap<String, Any>()
            map.putAll(getAdBaseDataMap(adBaseData))
            map[Properties.CONTENT] = contentPath
            map[Properties.ACTION_NAME] = actionName
            // The Float is boxed into the map as-is, with no conversion to Double, unlike revenue.
            map[Properties.RESPONSE_TIME] = responseTime
            map["CBL"] = cbl.value
            logEvent(EventTypes.AD_START, map)
        }
    }

    override fun onAdComplete(
            adBaseData: AdBaseData,
            contentPath: String,
            actionName: String,
            runTime: Float,
            cbl: BaseLogService.CentralBusinessLocationType,
            trackingToken: String,
            promoOptionalData: PromoOptionalData
    ): Completable
    {
        return Completable.fromAction {
            setIncrementalProperty(Properties.ADS_COMPLETED, 1.0)
            val map = HashMap<String, Any>()
            map.putAll(getAdBaseDataMap(adBaseData))
            // The run time is stored as the passed Float.
            map[Properties.RUNTIME] = runTime
            map[Properties.CONTENT] = contentPath
            map[Properties.ACTION_NAME] = actionName
            map["CBL"] = cbl.value
            // Promo properties are merged last. Any key they share with the entries above takes
            // the promo value.
            map.putAll(getExtraPromoProperties(trackingToken, promoOptionalData))
            logEvent(EventTypes.AD_COMPLETE, map)
        }
    }

    override fun onAdEngage(
            adBaseData: AdBaseData,
            contentPath: String,
            actionName: String,
            cbl: BaseLogService.CentralBusinessLocationType,
            trackingToken: String,
            promoOptionalData: PromoOptionalData
    ): Completable
    {
        return Completable.fromAction {
            setIncrementalProperty(Properties.ADS_ENGAGED, 1.0)
            val map = HashMap<String, Any>()
            map.putAll(getAdBaseDataMap(adBaseData))
            map[Properties.CONTENT] = contentPath
            map[Properties.ACTION_NAME] = actionName
            map["CBL"] = cbl.value
            // Same merge order as onAdComplete: promo properties win on a shared key.
            map.putAll(getExtraPromoProperties(trackingToken, promoOptionalData))
            logEvent(EventTypes.AD_ENGAGE, map)
        }
    }

    /**
     * Logs displayed event to log.
     * @param  adBaseData           adBaseData
     * @param  adSecondaryData      adSecondaryData
     * @param  trackingToken        trackingToken
     * @param  promoOptionalData    promoOptionalData
     * @return                      Completable
     */
    override fun onAdDisplayed(
            adBaseData: AdBaseData,
            adSecondaryData: AdSecondaryData,
            contentPath: String,
            actionName: String,
            cbl: BaseLogService.CentralBusinessLocationType,
            trackingToken: String,
            promoOptionalData: PromoOptionalData
    ): Completable
    {
       // Displayed events do not touch any incremental counter. They are the only events that
       // include the secondary data.
       return Completable.fromAction {
           val map = HashMap<String, Any>()
           map.putAll(getAdBaseDataMap(adBaseData))
           // The secondary map is merged after the base map, so the secondary value would win on a
           // shared key. The two key sets are currently distinct.
           map.putAll(getAdSecondaryDataMap(adSecondaryData))
           map[Properties.CONTENT] = contentPath
           map[Properties.ACTION_NAME] = actionName
           map["CBL"] = cbl.value
           // Promo properties are merged last here as well.
           map.putAll(getExtraPromoProperties(trackingToken, promoOptionalData))
           logEvent(EventTypes.AD_DISPLAYED, map)
       }
    }


    override fun onAdFailOver(
            adBaseData: AdBaseData,
            contentPath: String,
            actionName: String,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Completable
    {
        // A fail-over is logged without incrementing any counter and without promo properties.
        return Completable.fromAction {
            val map = HashMap<String, Any>()
            map.putAll(getAdBaseDataMap(adBaseData))
            map[Properties.CONTENT] = contentPath
            map[Properties.ACTION_NAME] = actionName
            map["CBL"] = cbl.value
            logEvent(EventTypes.AD_FAIL_OVER, map)
        }
    }


/* REWARDED MODAL */
override fun onAdRewardedModalServe(
        adBaseData: AdBaseData,
        contentPath: String,
        cbl: BaseLogService.CentralBusinessLocationType
): Completable
{
    // Rewarded-modal events carry no action name and no counter update. Only base data, content
    // and location are logged.
    return Completable.fromAction {
        val map = HashMap<String, Any>()
        map.putAll(getAdBaseDataMap(adBaseData))
        map[Properties.CONTENT] = contentPath
        map["CBL"] = cbl.value
        logEvent(EventTypes.AD_REWARDED_MODAL_SERVE, map)
    }
}

    override fun onAdRewardedModalNotOffered(
            adBaseData: AdBaseData,
            contentPath: String,
            reason: String,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Completable
    {
        // Same as the serve event, with the caller's reason string added under Reason.
        return Completable.fromAction {
            val map = HashMap<String, Any>()
            map.putAll(getAdBaseDataMap(adBaseData))
            map[Properties.CONTENT] = contentPath
            map[Properties.REASON] = reason
            map["CBL"] = cbl.value
            logEvent(EventTypes.AD_REWARDED_MODAL_NOT_OFFERED, map)
        }
    }

    override fun onAdRewardedModalAccept(
            adBaseData: AdBaseData,
            contentPath: String,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Completable
    {
        // The accept event logs the same keys as the serve event; only the event type differs.
        return Completable.fromAction {
            val map = HashMap<String, Any>()
            map.putAll(getAdBaseDataMap(adBaseData))
            map[Properties.CONTENT] = contentPath
            map["CBL"] = cbl.value
            logEvent(EventTypes.AD_REWARDED_MODAL_ACCEPT, map)
        }
    }

    override fun onAdRewardedModalDecline(
            adBaseData: AdBaseData,
            contentPath: String,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Completable
    {
        // The decline event logs the same keys as accept; only the event type differs.
        return Completable.fromAction {
            val map = HashMap<String, Any>()
            map.putAll(getAdBaseDataMap(adBaseData))
            map[Properties.CONTENT] = contentPath
            map["CBL"] = cbl.value
            logEvent(EventTypes.AD_REWARDED_MODAL_DECLINE, map)
        }
    }

}
