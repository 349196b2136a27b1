/*
 * Turns each sweeps interaction into an analytics event by wrapping a call to the inherited
 * logEvent in Completable.fromAction. Nothing is logged until the returned Completable is
 * subscribed, and each new subscription logs the event again. Every event carries a CBL property
 * taken from cbl.value. Popup and sweep events add the sweeps name, and dismiss, start and
 * complete events also add the dismiss type or sweep source string.
 */
package pch.apps.pchslots.mvp.model.services.log.sweeps

import io.reactivex.Completable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

/**
 * Logs sweeps events and their properties.
 */
class SweepsLogServiceImpl(
	analyticsManagerEngine: AnalyticsManagerEngine,
	myTrueTime: MyTrueTime, promoDAO: PromoDAO
) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), SweepsLogService {

	/**
	 * Property keys shared by the event maps; the CBL key is written inline as a literal in each
	 * method instead.
	 */
	object Properties {
		const val NAME = "Name"
		const val TYPE = "Type"
		const val Source = "Source"
	}

	/**
	 * Each constant's eventName is the name reported through EventTrackable, and it differs from
	 * the constant name, e.g. SWEEP_THREE_COMPLETED sends Sweeps_3Completes_Day0.
	 */
	enum class EventTypes(override val eventName: String) : EventTrackable {
		SWEEPS_POPUP_SHOWN("Sweeps_Popup_Shown"),
		SWEEPS_POPUP_DISMISSED("Sweeps_Popup_Dismissed"),
		SWEEPS_POPUP_ACCEPTED("Sweeps_Popup_Accepted"),
		SWEEPS_START("Sweeps_Start"),
		SWEEPS_COMPLETE("Sweeps_Complete"),
		SWEEPS_WALL_ALL_COMPLETED("Sweeps_AllComplete"),
		SWEEP_THREE_COMPLETED("Sweeps_3Completes_Day0")
	}

	override fun onSweepPopUpShown(
		sweepsName: String,
		cbl: CentralBusinessLocationType
	): Completable =
		Completable.fromAction {
			logEvent(
				EventTypes.SWEEPS_POPUP_SHOWN, hashMapOf(
					"CBL" to cbl.value,
					Properties.NAME to sweepsName
				)
			)
		}

	override fun onSweepPopupAccepted(
		sweepsName: String,
		cbl: CentralBusinessLocationType
	): Completable =
		Completable.fromAction {
			logEvent(
				EventTypes.SWEEPS_POPUP_ACCEPTED,
				hashMapOf(
					"CBL" to cbl.value,
					Properties.NAME to sweepsName
				)
			)
		}

	override fun onSweepPopupDismiss(
		sweepsName: String,
		dismissType: SweepsLogService.DismissType,
		cbl: CentralBusinessLocationType
	): Completable =
		Completable.fromAction {
			// Only dismiss events add the Type key, which holds the DismissType text such as "X
			// Button".
			logEvent(
				EventTypes.SWEEPS_POPUP_DISMISSED,
				hashMapOf(
					"CBL" to cbl.value,
					Properties.NAME to sweepsName,
					Properties.TYPE to dismissType.type
				)
			)
		}

	override fun onSweepWallCompleted(cbl: CentralBusinessLocationType): Completable =
		Completable.fromAction {
			logEvent(
				EventTypes.SWEEPS_WALL_ALL_COMPLETED,
				hashMapOf(
					"CBL" to cbl.value
				)
			)
		}

	override fun onSweepsComplete(
		sweepsName: String,
		sweepSource: SweepsLogService.SweepSource,
		cbl: CentralBusinessLocationType
	): Completable =
		Completable.fromAction {
			// Start and complete events use the same three keys, so a SweepSource.WALL sweep logs
			// Source as "Sweeps Wall".
			logEvent(
				EventTypes.SWEEPS_COMPLETE, hashMapOf(
					"CBL" to cbl.value,
					Properties.NAME to sweepsName,
					Properties.Source to sweepSource.type
				)
			)
		}

	override fun onSweepsStart(
		sweepsName: String,
		sweepSource: SweepsLogService.SweepSource,
		cbl: CentralBusinessLocationType
	): Completable =
		Completable.fromAction {
			logEvent(
				EventTypes.SWEEPS_START, hashMapOf(
					"CBL" to cbl.value,
					Properties.NAME to sweepsName,
					Properties.Source to sweepSource.type
				)
			)
		}

	override fun onThreeSweepsCompleted(cbl: CentralBusinessLocationType): Completable =
		Completable.fromAction {
			// Like the wall-completion event, this one carries only the CBL property.
			logEvent(
				EventTypes.SWEEP_THREE_COMPLETED,
				hashMapOf("CBL" to cbl.value)
			)
		}

}
