/*
 * Turns navigation taps into analytics events through the logEvent method inherited from
 * BaseLogService. Each of the three overrides maps its input to one EventTypes entry. It then
 * builds parameters with paramsFromOptionName, holding the option text under "Option" and the
 * location value under "CBL". The work is wrapped in Completable.fromAction, so nothing is logged
 * until the returned Completable is subscribed, and each subscription logs again.
 */
package pch.apps.pchslots.mvp.model.services.log.navigation

import io.reactivex.Completable

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

class NavigationLogServiceImpl(
    analyticsManagerEngine: AnalyticsManagerEngine,
    myTrueTime: MyTrueTime,
    promoDAO: PromoDAO
) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), NavigationLogService {

    object Properties {
        const val OPTION = "Option"
    }

    enum class EventTypes(override val eventName: String) : EventTrackable {
        UNIVERSAL_NAVIGATION_TAP("Universal_Navigation_Tap"),
        NAVIGATION_TAP("Navigation_Tap"),
        HAMBURGER_TAP("Hamburger_Tap")
    }

    /**
     * Builds a new map per call; for example, the VIP bar option gives {Option=VIP, CBL=the
     * location's value}.
     */
    private fun paramsFromOptionName(
        optionName: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): HashMap<String, Any> = hashMapOf<String, Any>(
        Properties.OPTION to optionName
    ).also { it["CBL"] = cbl.value }

    override fun onNavigationBarOptionTap(
        option: NavigationLogService.NavigationBarOption,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Completable = io.reactivex.Completable.fromAction {
        logEvent(EventTypes.UNIVERSAL_NAVIGATION_TAP, paramsFromOptionName(option.optionName, cbl))
    }

    override fun onHamburgerMenuOptionTap(
        optionName: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Completable = io.reactivex.Completable.fromAction {
        // The caller's free-form name passes through unchecked, unlike the enum-backed taps.
        logEvent(EventTypes.HAMBURGER_TAP, paramsFromOptionName(optionName, cbl))
    }

    override fun onHeaderLinkOptionTap(
        option: NavigationLogService.HeaderLinkOption,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Completable = io.reactivex.Completable.fromAction {
        logEvent(EventTypes.NAVIGATION_TAP, paramsFromOptionName(option.optionName, cbl))
    }
}
