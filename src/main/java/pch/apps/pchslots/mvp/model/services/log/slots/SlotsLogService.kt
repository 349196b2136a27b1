/*
 * Defines the analytics contract for the slot machine. It covers loading time, game and tournament
 * start and completion, and autospin taps. Every method returns a Completable, so the caller
 * decides when the logging work runs. The init-time setter must complete before the set-up-time
 * call can measure anything.
 */
package pch.apps.pchslots.mvp.model.services.log.slots

import io.reactivex.Completable

import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsGameEventProperties
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsTournamentEventProperties
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

interface SlotsLogService {

    /**
     * Stores the moment loading began, so that onSlotMachineSetUpTimeCalculated can later subtract
     * it.
     */
    fun setSlotMachineInitTime(timeStamp: Long): Completable
    fun onSlotMachineSetUpTimeCalculated(timeStamp: Long): Completable
    fun onGameStart(gameEventProperties: SlotsGameEventProperties): Completable
    fun onGameComplete(
        gameEventProperties: SlotsGameEventProperties,
        cbl: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable

    fun onTournamentStart(tournamentEventProperties: SlotsTournamentEventProperties): Completable
    fun onTournamentComplete(
        tournamentEventProperties: SlotsTournamentEventProperties,
        cbl: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable

    /**
     * Player hits autospin button
     */
    fun onAutoSpinTap(autoSpinOption: AutoSpinOption, gameNumber: Int): Completable

    /**
     * optionName is the string that SlotsLogServiceImpl logs under the Type property of the
     * autospin event.
     */
    enum class AutoSpinOption(val optionName: String) {
        ACTIVATE("Activate"),
        DEACTIVATE("Deactivate")
    }
}
