/*
 * Tournament play state read by Gson from capitalized keys; Int? fields stay null when absent.
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play

import com.google.gson.annotations.SerializedName

class Tournament {
    @SerializedName("DailyTokens")
    var dailyTokens: Int? = null

    @SerializedName("Score")
    var score: Int? = null

    @SerializedName("Tokens")
    var tokens: Int? = null

    @SerializedName("CompletedToday")
    var completedToday: Int? = null

    @SerializedName("PlayLimit")
    var playLimit: Int? = null

    /**
     * Non-null Int inferred from 0, so a missing key leaves it 0.
     */
    @SerializedName("TournamentId")
    var tournamentId = 0
}
