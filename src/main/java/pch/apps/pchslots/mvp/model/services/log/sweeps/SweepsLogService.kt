/*
 * Declares the sweeps analytics operations. Each one takes the CentralBusinessLocationType where
 * the event happened and returns a Completable, so the caller decides when the log write runs by
 * subscribing.
 */
package pch.apps.pchslots.mvp.model.services.log.sweeps

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.BaseLogService.CentralBusinessLocationType

interface SweepsLogService {

	fun onSweepPopUpShown(sweepsName: String,
	                      cbl: CentralBusinessLocationType): Completable

	fun onSweepPopupAccepted(sweepsName: String,
	                         cbl: CentralBusinessLocationType): Completable

	fun onSweepPopupDismiss(sweepsName: String,
	                        dismissType: DismissType,
	                        cbl: CentralBusinessLocationType): Completable

	fun onSweepWallCompleted(cbl: CentralBusinessLocationType): Completable

	fun onSweepsComplete(sweepsName: String,
	                     sweepSource: SweepSource,
	                     cbl: CentralBusinessLocationType): Completable

	fun onSweepsStart(sweepsName: String,
	                  sweepSource: SweepSource,
	                  cbl: CentralBusinessLocationType): Completable

	fun onThreeSweepsCompleted(cbl: CentralBusinessLocationType): Completable

	/**
	 * The type string, not the constant name, is what gets logged as the sweep's source, so NONE
	 * logs the literal text NONE.
	 */
	enum class SweepSource(val type: String) {
		WALL("Sweeps Wall"),
		GAME("Slots Game"),
		NONE("NONE")
	}

	/**
	 * Records how a sweeps popup was closed, and its type string becomes the logged Type property.
	 */
	enum class DismissType(val type: String) {
		X_BUTTON("X Button"),
		NO_THANKS("No Thanks")
	}

}
