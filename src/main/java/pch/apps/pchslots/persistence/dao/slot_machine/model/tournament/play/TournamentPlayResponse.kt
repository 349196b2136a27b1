/*
 * Gson target for one tournament spin. Every field is nullable and stays null when its key is
 * missing, so readers must check each one.
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play

import com.google.gson.annotations.SerializedName

/**
 * Response of slots/tournament/play: the spin result with the round, tournament and leaderboard
 * state after it.
 */
class TournamentPlayResponse {
    @SerializedName("Result")
    var result: Result? = null

    @SerializedName("TokenPayout")
    var tokenPayout: Int? = null

    @SerializedName("Round")
    var round: Round? = null

    @SerializedName("Status")
    var status: Status? = null

    @SerializedName("Tournament")
    var tournament: Tournament? = null

    @SerializedName("DailyHighScore")
    var dailyHighScore: Int? = null

    @SerializedName("AllTimeHighScore")
    var allTimeHighScore: Int? = null

    /**
     * Kept private behind hasCashFrenzyEntry(), which returns the raw value, null included.
     */
    @SerializedName("HasCashFrenzyEntry")
    private var hasCashFrenzyEntry: Boolean? = null

    /**
     * Leaders and YesterdaysWinners share this package's Winner type.
     */
    @SerializedName("Leaders")
    var leaders: List<Winner>? = null

    @SerializedName("YesterdaysWinners")
    var yesterdaysWinners: List<Winner>? = null

    fun hasCashFrenzyEntry(): Boolean? = hasCashFrenzyEntry
}
