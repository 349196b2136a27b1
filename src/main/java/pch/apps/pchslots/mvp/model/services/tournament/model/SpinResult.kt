/*
 * Holds the outcome of one tournament spin in mutable fields that are assigned after construction,
 * so unset values stay null, or false or 0 for the non-nullable ones. It combines reel layout, pay
 * lines and prize with the user's scores, leaderboards, tokens and prize amounts. The nested
 * UserGameStats repeats several of these counters under the same names.
 */
package pch.apps.pchslots.mvp.model.services.tournament.model

import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.ReelDefinition
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.PayLineResult
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.SpinResultWinner

/**
 * Represents the result of a spin.
 */
class SpinResult {

    var paylines: List<PayLineResult>? = null

    var prize: Prize? = null

    var stoppingPositions: List<Int>? = null
    var reelDefinitions: List<ReelDefinition>? = null

    var scoreCreditedForSpin: Int? = null

    var tournamentScore: Int? = null

    var currentSpin: Int? = null
    var spinRemaining: Int? = null

    var roundNumber: Int? = null
    var roundScore: Int? = null

    var dailyHighScore: Int? = null
    var allTimeHighScore: Int? = null

    /**
     * Only the daily leaderboard is a MutableList, so it is the only one that can be changed in
     * place through this type.
     */
    var dailyLeaderBoard: MutableList<SpinResultWinner>? = null
    var allTimeLeaderBoard: List<SpinResultWinner>? = null

    // Whether the tournament this spin was played in has already expired
    var isTournamentExpired = false

    var tokenPayoutForCompleteRound: Int? = null
    var tournamentTokens: Int? = null
    var dailyTokens: Int? = null

    var userGameStats: UserGameStats? = null

    var todayCashPrize: Long = 0
    var todayDrawingPrize: Long = 0

    var yesterdayWinners: List<SpinResultWinner>? = null

    var yesterdayDrawingWinners: List<SpinResultWinner>? = null

    var hasCashFrenzyEntry = false


    /**
     * Only instaWinIconUrl must be supplied, and spriteIconName is an empty string when it is not
     * passed.
     */
    data class Prize(
        var value: Int?,
        var isCashReward: Boolean?,
        var claimCode: String?,
        val instaWinIconUrl: String,
        var spriteIconName: String = ""
    )

}
