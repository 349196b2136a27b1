/*
 * Bundles the result of a finished slot-machine round or tournament. The type property tells a
 * receiver which payload to read: ROUND_END pairs with roundEndEvent and TOURNAMENT_END with
 * tournamentEndEvent. Both payloads default to null, and the constructor does not check that the
 * matching one is present. Each payload is a data class of scores, token counts, multipliers,
 * prizes and leaderboards, with a no-argument constructor that yields an all-default instance.
 */
package pch.apps.pchslots.eventbus.slot_machine

import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.SpinResultWinner

class SlotMachineEvent(val type: Type,
                       val roundEndEvent: RoundEndEvent? = null,
                       val tournamentEndEvent: TournametdEndEvent? = null) {

    enum class Type(val value: Int) {
        ROUND_END(1),
        TOURNAMENT_END(2);

        /**
         * The empty companion object lets extension functions be declared on Type.Companion.
         */
        companion object
    }

    /**
     * Payload for ROUND_END. Unlike the tournament payload, it has a single dailyLeaderBoard list
     * and no high scores or results from yesterday.
     */
    data class RoundEndEvent(val roundScore: Int,
                             val roundTokens: Int,
                             val roundTokensWithBonus: Int,
                             val completedRoundNumber: Int,
                             val sealRoundMultiplierValue: Int,
                             val sealTournamentMultiplierValue: Int,
                             val tournamentScore: Int,
                             val dailyLeaderBoard: List<SpinResultWinner>?,
                             val todayCashPrize: Long?,
                             val todayDrawingPrize: String,
                             val dailyTokens:Int,
                             val tokensForEntry:Int,
                             val numberOfWinnersToday:Int ) {
        /**
         * Default instance: all ten Int fields are 0, dailyLeaderBoard and todayCashPrize are
         * null, and todayDrawingPrize is empty.
         */
        constructor() : this(0, 0, 0, 0, 0, 0, 0, null, null, "",0,0,0)

    }

    /**
     * Payload for TOURNAMENT_END. Only the four leaderboard lists and todayCashPrize are nullable.
     * Yesterday's cash and drawing prizes are Int, while today's cash prize is a Long and today's
     * drawing prize is a String.
     */
    data class TournametdEndEvent(val roundScore: Int,
                                  val roundTokens: Int,
                                  val roundTokenWithBonus: Int,
                                  val completedRoundNumber: Int,
                                  val tournamentScore: Int,
                                  val tournamentTokens: Int,
                                  val tournamentTokensWithBonus: Int,
                                  val dailyHighScore: Int,
                                  val allTimeHighSore: Int,
                                  val leaderBoard: List<SpinResultWinner>?,
                                  val yesterdayWinners: List<SpinResultWinner>?,
                                  val yesterdaysDrawingWinners: List<SpinResultWinner>?,
                                  val allTimeLeaderBoard: List<SpinResultWinner>?,
                                  val todayCashPrize: Long?,
                                  val yesterdayCashPrize: Int,
                                  val yesterdayDrawingPrize: Int,
                                  val sealRoundMultiplierValue: Int,
                                  val sealTournamentMultiplierValue: Int,
                                  val numberOfWinnersToday: Int,
                                  val dailyTokens:Int,
                                  val tokensForEntry:Int,
                                  val todayDrawingPrize: String) {
        /**
         * Default instance: all sixteen Int fields are 0, the four lists and todayCashPrize are
         * null, and todayDrawingPrize is empty.
         */
        constructor() : this(0, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, 0, 0, 0, 0, 0, 0,0,"")

    }

}
