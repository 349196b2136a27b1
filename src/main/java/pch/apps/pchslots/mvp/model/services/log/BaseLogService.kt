/*
 * Keeps analytics super properties for promo attribution and forwards events and profile
 * properties to the analytics engine. Promo properties are set through setPromoSuperProperties and
 * last for a sliding 30-minute window. Each logEvent call first checks that window and resets them
 * to the organic defaults once it has lapsed. The window start is held in a companion field, so
 * every instance of this class shares one timer. Maps passed in lose their null-valued entries
 * before they reach the engine.
 */
package pch.apps.pchslots.mvp.model.services.log

import io.reactivex.Completable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable
import pch.apps.pchslots.mvp.model.services.log.model.PromoProperties
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

open class BaseLogService(
        private val mAnalyticsManager: AnalyticsManagerEngine,
        private val myTrueTime: MyTrueTime,
        private val promoDAO: PromoDAO
) {

    object CommonProperties {
        const val CBL = "CBL"
    }

    /**
     * Refreshes the promo window or resets it, and runs on every logged event. Example: last stamp
     * at 10:00, event at 10:20, so 20 min is under 30, the stamp moves to 10:20 and promo
     * properties stay; next event at 10:55 is 35 min later, so the defaults are restored.
     */
    private fun checkPromoPropertiesExpiration() {
        // A null stamp becomes 0, so with no stamp the current time minus 0 always exceeds the
        // limit and the properties reset.
        val lastPromoTimeStamp = promoTimeStamp ?: 0L
        if (myTrueTime.currentTime.time
                        -
                        lastPromoTimeStamp
                        >=
                PROMO_PROPERTIES_EXPIRATION_TIME
        ) {
            setPromoPropertiesToDefault()
        } else {
            promoTimeStamp = myTrueTime.currentTime.time
        }
    }

    /**
     * Sets the media source to "Organic" and removes the other three promo super properties. It
     * restarts the stamp, so the defaults themselves last another full window.
     */
    private fun setPromoPropertiesToDefault() {
        mAnalyticsManager.setSuperProperty(PROMO_MEDIA_SOURCE, "Organic")
        mAnalyticsManager.unSetSuperProperty(PROMO_KEY)
        mAnalyticsManager.unSetSuperProperty(PROMO_CAMPAIGN_CODE)
        mAnalyticsManager.unSetSuperProperty(PROMO_CONTENT)
        promoTimeStamp = myTrueTime.currentTime.time
        // Clears the stored extra promo properties; the result is subscribed to without waiting or
        // handling it.
        promoDAO.storeExtraPromoProperties(null).subscribe()
    }

    /**
     * Nulling the shared stamp makes the next logEvent call, on any instance, reset the promo
     * properties to defaults.
     */
    fun forceExpirePromoProperties() {
        promoTimeStamp = null
    }

    enum class CentralBusinessLocationType(val value: String) {
        SLOTS_APP("EXAMPLEAPP")
    }

    val appsflyerID: String
        get() = mAnalyticsManager.getAppsFlyerID()

    fun logEvent(
            eventType: EventTrackable,
            map: Map<String, Any?>?,
            doesServiceRequired: Boolean = true,
            doesItsAMilestone: Boolean = true,
            onlyEventDeveloper: Boolean = false,
            isRewardEvent: Boolean = false
    ) {
        // The expiry check comes before the engine call, so an event logged after the window
        // lapses already carries the default promo properties.
        checkPromoPropertiesExpiration()
        // Properties without a value are left out of the event.
        mAnalyticsManager.logEvent(
                eventType.eventName,
                map?.withValues(),
                doesServiceRequired,
                onlyEventDeveloper,
                doesItsAMilestone,
                true,
                isRewardEvent
        )
    }

    fun logEvent(
            eventType: EventTrackable,
            doesServiceRequired: Boolean = true,
            doesItsAMilestone: Boolean = true,
            onlyEventDeveloper: Boolean = false,
            isRewardEvent: Boolean = false
    ) {
        checkPromoPropertiesExpiration()
        mAnalyticsManager.logEvent(
                eventType.eventName,
                doesServiceRequired,
                onlyEventDeveloper,
                doesItsAMilestone,
                isRewardEvent
        )
    }

    /**
     * The properties that have a value; analytics takes no empty ones.
     */
    private fun Map<String, Any?>.withValues(): Map<String, Any> =
            filterValues { it != null }.mapValues { it.value!! }

    fun onMixPanelStartedEvent(startFromPushNotification: Boolean): Completable {
        return mAnalyticsManager.onMixPanelStartEvent(startFromPushNotification)
    }

    fun setIncrementalProperty(
            name: String,
            incrementValue: Double
    ) {
        mAnalyticsManager.setIncrementalProperty(name, incrementValue)
    }


    fun setProfileProperties(
            properties: Map<String, Any?>,
            isSetFromMoEngage: Boolean = false
    ) {
        // MoEngage-sourced properties go to a separate engine method; both paths drop null values
        // first.
        if (isSetFromMoEngage) {
            mAnalyticsManager.setMoEngageProperties(properties.withValues())
        } else {
            mAnalyticsManager.setProfileProperties(properties.withValues())
        }
    }

    fun setProfilePropertiesOnce(properties: Map<String, Any?>) {
        mAnalyticsManager.setProfilePropertiesOnce(properties.withValues())
    }

    fun setProfileProperty(
            name: String,
            value: Any
    ) {
        mAnalyticsManager.setProfileProperty(name, value)
    }

    fun setProfilePropertyOnce(
            name: String,
            value: Any
    ) {
        mAnalyticsManager.setProfilePropertyOnce(name, value)
    }

    /**
     * Only non-null, non-empty fields are sent, and earlier promo super properties that are absent
     * here are not unset. A null promoProperties yields an empty map.
     */
    fun setPromoSuperProperties(promoProperties: PromoProperties?) {
        val superPromoProperties = HashMap<String, Any>()
        // Elvis binds tighter than the comparison, so this reads (length ?: 0) > 0. For example, a
        // promoKey of "" gives 0 and is skipped.
        if (promoProperties?.promoKey?.length ?: 0 > 0) {
            superPromoProperties[PROMO_KEY] = promoProperties!!.promoKey!!
            // Only a promo key restarts the expiry window; the other fields do not touch the
            // stamp.
            promoTimeStamp = myTrueTime.currentTime.time
        }

        if (promoProperties?.promoContent?.length ?: 0 > 0) {
            superPromoProperties[PROMO_CONTENT] = promoProperties!!.promoContent!!
        }

        if (promoProperties?.promoMediaSource?.length ?: 0 > 0) {
            superPromoProperties[PROMO_MEDIA_SOURCE] = promoProperties!!.promoMediaSource!!
        }

        if (promoProperties?.promoCampaignCode?.length ?: 0 > 0) {
            superPromoProperties[PROMO_CAMPAIGN_CODE] = promoProperties!!.promoCampaignCode!!
        }

        setSuperProperties(superPromoProperties)
    }

    fun setSuperProperties(properties: Map<String, Any?>) {
        mAnalyticsManager.setSuperProperties(properties.withValues())
    }

    fun setSuperProperty(
            name: String,
            value: Any
    ) {
        mAnalyticsManager.setSuperProperty(name, value)
    }

    fun unSetSuperProperty(propertyName: String) {
        mAnalyticsManager.unSetSuperProperty(propertyName)
    }

    companion object {
        private const val PROMO_KEY = "PromoKey"
        private const val PROMO_CONTENT = "PromoContent"
        private const val PROMO_MEDIA_SOURCE = "PromoMediaSource"
        private const val PROMO_CAMPAIGN_CODE = "PromoCampaignCode"
        /**
         * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes, compared against differences of
         * current time in milliseconds.
         */
        private const val PROMO_PROPERTIES_EXPIRATION_TIME = (30 * 60 * 1000).toLong()
        /**
         * Companion state, so one stamp is shared by all instances; null means no window is
         * active.
         */
        private var promoTimeStamp: Long? = null
    }
}
