/*
 * Logs a hub-displayed analytics event through the shared BaseLogService and tags it with the CBL
 * value. Nothing is logged until the returned Completable is subscribed.
 */
package pch.apps.pchslots.mvp.model.services.log.hub

import io.reactivex.Completable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

class HubLogServiceImpl(
    analyticsManagerEngine: AnalyticsManagerEngine,
    myTrueTime: MyTrueTime,
    promoDAO: PromoDAO
) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), HubLogService {

    /**
     * Gives the analytics event names; each constant supplies its eventName through
     * EventTrackable.
     */
    enum class EventTypes(override val eventName: String) : EventTrackable {
        HUB_DISPLAYED("Hub_Displayed")
    }

    override fun onHubDisplayed(cbl: BaseLogService.CentralBusinessLocationType): Completable {
        // fromAction defers building the map and calling logEvent until subscription, so the
        // caller picks the thread and a thrown error surfaces as onError.
        return Completable.fromAction {
            val properties: HashMap<String, Any> = HashMap()
            properties["CBL"] = cbl.value
            logEvent(HubLogServiceImpl.EventTypes.HUB_DISPLAYED, properties)
        }
    }
}
