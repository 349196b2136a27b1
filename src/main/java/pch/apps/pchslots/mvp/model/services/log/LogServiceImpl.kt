/*
 * Builds popup and ad-tap analytics events with fixed names and property maps, and logs them
 * through the analytics engine. Each public method returns an RxJava 1 Completable that wraps a
 * private logging step, so nothing is logged until the caller subscribes.
 */
package pch.apps.pchslots.mvp.model.services.log

import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import rx.Completable
import rx.Observable

class LogServiceImpl(
    private val mAnalyticsManager: AnalyticsManagerEngine) : LogService {

    private fun onAdTapped() {
        mAnalyticsManager.logEvent("CatchAll_AdUnitEngaged")
    }

    /**
     * fromCallable defers the logging, and each subscription logs the event again.
     */
    override fun onGenericPopUpDisplayed(name: String): Completable {
        return Completable.fromCallable { logGenericPopUpDisplayed(name) }
    }

    override fun onGenericPopUpButtonClicked(name: String, buttonLabel: String): Completable {
        return Completable.fromCallable { logGenericPopUpButtonClicked(name, buttonLabel) }
    }

    override fun onGenericPopUpClosed(name: String): Completable {
        return Completable.fromCallable { logGenericPopUpClosed(name) }
    }

    override val AAID: Observable<String>
        get() = mAnalyticsManager.getAAId()

    override fun onAppNexusAdTapped(
            action: String,
            placementId: String,
            userType: UserTypePermission
    ): Completable {
        // One tap logs two events in order: AppNexus_Ad_Engage with its action, placement and
        // registration level, then the generic CatchAll_AdUnitEngaged event.
        return Completable.fromAction {
            val eventObj = HashMap<String, Any>()
            eventObj.put("ActionName", action)
            eventObj.put("PlacementID", placementId)
            // The registration level is whatever toString gives for the permission value.
            eventObj.put("RegLevel", userType.toString())
            mAnalyticsManager.logEvent("AppNexus_Ad_Engage", eventObj)
            onAdTapped()
        }
    }

    private fun logGenericPopUpDisplayed(titleName: String) {
        val eventObj = HashMap<String, Any>()
        eventObj.put("Name", titleName)
        mAnalyticsManager.logEvent("Popup_Displayed", eventObj)
    }

    private fun logGenericPopUpButtonClicked(titleName: String, buttonLabel: String) {
        val eventObj = HashMap<String, Any>()
        eventObj.put("Name", titleName)
        eventObj.put("ButtonLabel", buttonLabel)
        mAnalyticsManager.logEvent("Popup_ButtonTap", eventObj)
    }

    private fun logGenericPopUpClosed(titleName: String) {
        val eventObj = HashMap<String, Any>()
        eventObj.put("Name", titleName)
        mAnalyticsManager.logEvent("Popup_Close", eventObj)
    }
}
