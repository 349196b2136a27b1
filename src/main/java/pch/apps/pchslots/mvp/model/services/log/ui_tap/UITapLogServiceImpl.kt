/*
 * Implements tap logging on top of BaseLogService. onUITap builds a string map from the two enums'
 * display strings and the location type's value. It then passes that map, together with the UI_Tap
 * event, to the inherited logEvent.
 */
package pch.apps.pchslots.mvp.model.services.log.ui_tap

import io.reactivex.Completable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

class UITapLogServiceImpl(analyticsManagerEngine: AnalyticsManagerEngine, myTrueTime: MyTrueTime,
                          promoDAO: PromoDAO): BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO),
        UITapLogService {

    object Properties {
        const val NAME = "Name"
        const val TYPE = "Type"
    }

    /**
     * The eventName is supplied through EventTrackable, which is the type logEvent receives.
     */
    enum class EventTypes(override val eventName: String): EventTrackable{
        UI_TAP("UI_Tap")
    }

    override fun onUITap(name: UITapLogService.UITapName, type: UITapLogService.UITapType, cblUtil: CentralBusinessLocationType): Completable {
        // fromAction defers building the map and calling logEvent until subscription, so nothing
        // is logged without a subscriber. An exception thrown inside becomes the Completable's
        // error.
        return Completable.fromAction {
            val args = HashMap<String, String>()
            args[Properties.NAME] = name.tapName
            args[Properties.TYPE] = type.typeName
            // For example, a Home tap on the game over screen yields Name=Home, Type=Game Over
            // Screen and CBL set to the location's value.
            args["CBL"] = cblUtil.value
            logEvent(EventTypes.UI_TAP, args)
        }
    }
}
