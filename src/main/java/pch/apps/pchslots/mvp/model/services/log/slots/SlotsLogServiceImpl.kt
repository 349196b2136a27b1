/*
 * Records slot-machine analytics events. Each method wraps its work in Completable.fromAction, so
 * nothing is stored or logged until the returned Completable is subscribed. Game and tournament
 * calls build a parameter map with private helpers, pass it to the inherited logEvent, and then
 * raise a counter through setIncrementalProperty. Completion calls also replace the CBL value with
 * the caller's and merge in promo data, then log the same map twice: once as a slots-specific
 * event and once as a generic one. Loading time depends on shared state in AppPref, so
 * setSlotMachineInitTime must finish before onSlotMachineSetUpTimeCalculated runs.
 */
package pch.apps.pchslots.mvp.model.services.log.slots

import io.reactivex.Completable

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchslots.mvp.model.services.log.BaseLogService.CentralBusinessLocationType.SLOTS_APP
import pch.apps.pchslots.mvp.model.services.log.LogServiceUtils
import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.EventTypes.*
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.GAMES_COMPLETED
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.GAMES_STARTED
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.GAME_NAME
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.GAME_NUMBER
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.GAME_SCORE
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.GAME_TOKENS
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.LOADING_TIME
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.TOURNAMENTS_COMPLETED
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.TOURNAMENTS_STARTED
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.TOURNAMENT_NUMBER
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.TOURNAMENT_SCORE
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.TOURNAMENT_TOKENS
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl.Properties.TYPE
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsGameEventProperties
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsTournamentEventProperties
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.promo.PromoDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

import timber.log.Timber

/**
 * Only appPref is kept as a property of this class; the other dependencies are handed to
 * BaseLogService.
 */
class SlotsLogServiceImpl(
    analyticsManagerEngine: AnalyticsManagerEngine,
    myTrueTime: MyTrueTime,
    private val appPref: AppPref,
    promoDAO: PromoDAO
) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), SlotsLogService, LogServiceUtils {

    override fun setSlotMachineInitTime(timeStamp: Long) =
        Completable.fromAction { appPref.setSlotMachineInitTime(timeStamp) }

    override fun onSlotMachineSetUpTimeCalculated(timeStamp: Long) =
        Completable.fromAction {
            // Long integer division drops the fraction, so a difference of 2500 becomes 2. The
            // result is negative if timeStamp is earlier than the stored init time.
            val loadingTime = (timeStamp - appPref.getSlotMachineInitTime()) / 1000
            Timber.i("SlotsMachine loading time: $loadingTime")
            logEvent(SLOTS_LOADING_TIME, hashMapOf<String, Any>(LOADING_TIME to loadingTime))
        }

    override fun onGameStart(gameEventProperties: SlotsGameEventProperties) =
        Completable.fromAction {
            logEvent(SLOTS_GAME_START, getGameEventParams(gameEventProperties))
            // The counter grows by 1.0 only after the start event has been logged in the same
            // action.
            setIncrementalProperty(GAMES_STARTED, 1.0)
        }

    override fun onAutoSpinTap(autoSpinOption: SlotsLogService.AutoSpinOption, gameNumber: Int): Completable =
        Completable.fromAction {
            // Here CBL is always SLOTS_APP, while the completion methods take it from the caller.
            logEvent(SLOTS_AUTO_SPIN_TAP, hashMapOf<String, Any>(
                TYPE to autoSpinOption.optionName,
                GAME_NUMBER to gameNumber,
                "CBL" to SLOTS_APP.value
            ))
        }

    override fun onGameComplete(
        gameEventProperties: SlotsGameEventProperties,
        cbl: CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ) = Completable.fromAction {
        // The helper has already put CBL as SLOTS_APP, and the next step overwrites that with the
        // caller's value.
        val params = getGameEventParams(gameEventProperties)

        params["CBL"] = cbl.value
        // putAll replaces any existing key, such as CBL or a game key, when a promo property has
        // the same name.
        params.putAll(getExtraPromoProperties(trackingToken, promoOptionalData))

        // Both calls receive the same map instance but different flag arguments: three flags for
        // the slots event and four for the generic one.
        logEvent(SLOTS_GAME_COMPLETE, params, true, true, false)
        logEvent(GAME_COMPLETE, params, false, false, true, true)
        // This runs after both events are logged. If either logEvent throws, the counter is not
        // raised and the Completable errors.
        setIncrementalProperty(GAMES_COMPLETED, 1.0)
    }

    override fun onTournamentStart(tournamentEventProperties: SlotsTournamentEventProperties) =
        Completable.fromAction {
            logEvent(SLOTS_TOURNAMENT_START, getTournamentEventParams(tournamentEventProperties))
            setIncrementalProperty(TOURNAMENTS_STARTED, 1.0)
        }

    override fun onTournamentComplete(
        tournamentEventProperties: SlotsTournamentEventProperties,
        cbl: CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ) = Completable.fromAction {
        // This follows the same order as onGameComplete: the default CBL is overwritten, then
        // promo data is merged in.
        val params = getTournamentEventParams(tournamentEventProperties)

        params["CBL"] = cbl.value
        params.putAll(getExtraPromoProperties(trackingToken, promoOptionalData))

        logEvent(SLOTS_TOURNAMENT_COMPLETE, params, true, true, false)
        // The generic TOURNAMENT_COMPLETE event carries exactly the same parameters as the
        // slots-specific one.
        logEvent(TOURNAMENT_COMPLETE, params, false, false, true, true)
        setIncrementalProperty(TOURNAMENTS_COMPLETED, 1.0)
    }

    /**
     * Public keys used both in event parameter maps and as counter names for
     * setIncrementalProperty.
     */
    object Properties {
        const val TYPE = "Type"
        const val GAME_NUMBER = "GameNumber"
        const val GAME_NAME = "GameName"
        const val GAME_TOKENS = "GameTokens"
        const val GAME_SCORE = "GameScore"
        const val GAMES_STARTED = "SlotGamesStarted"
        const val GAMES_COMPLETED = "SlotGamesCompleted"
        const val TOURNAMENT_NUMBER = "TournamentNumber"
        const val TOURNAMENT_TOKENS = "TournamentTokens"
        const val TOURNAMENT_SCORE = "TournamentScore"
        const val TOURNAMENTS_STARTED = "TournamentsStarted"
        const val TOURNAMENTS_COMPLETED = "TournamentsCompleted"
        const val LOADING_TIME = "LoadingTime"
    }

    /**
     * eventName, exposed through EventTrackable, is the name each logEvent call sends.
     */
    internal enum class EventTypes(override val eventName: String) : EventTrackable {
        SLOTS_GAME_START("Slots_Game_Start"),
        SLOTS_GAME_COMPLETE("Slots_Game_Complete"),
        SLOTS_TOURNAMENT_START("Slots_Tournament_Start"),
        SLOTS_TOURNAMENT_COMPLETE("Slots_Tournament_Complete"),
        SLOTS_AUTO_SPIN_TAP("Autospin_Tap"),
        SLOTS_LOADING_TIME("Slots_loading_time"),

        /**
         * These generic names are logged alongside the slots-specific completion events.
         */
        GAME_COMPLETE("Game_Complete"),
        TOURNAMENT_COMPLETE("Tournament_Complete")
    }

    /**
     * The helper returns a mutable HashMap, so completion callers can add keys to it. Null tokens
     * or score are left out instead of stored. For example, tokens 12.0 and score null give name,
     * number, GameTokens=12 and CBL.
     */
    private fun getGameEventParams(gameEventProperties: SlotsGameEventProperties) = with(gameEventProperties) {
        hashMapOf<String, Any>(
            GAME_NAME to name,
            GAME_NUMBER to number
        ).apply {
            tokens?.let { put(GAME_TOKENS, it.toInt()) }
            score?.let { put(GAME_SCORE, it.toInt()) }
            put("CBL", SLOTS_APP.value)
        }
    }

    /**
     * This works like getGameEventParams but has no name key, so only the number is always
     * present.
     */
    private fun getTournamentEventParams(tournamentEventProperties: SlotsTournamentEventProperties) =
        with(tournamentEventProperties) {
            hashMapOf<String, Any>(
                TOURNAMENT_NUMBER to number
            ).apply {
                tokens?.let { put(TOURNAMENT_TOKENS, it.toInt()) }
                score?.let { put(TOURNAMENT_SCORE, it.toInt()) }
                put("CBL", SLOTS_APP.value)
            }
        }

}
