/*
 * Reads the previous day's winners as two lists, top scorers and the token-earner drawing, each
 * entry with a name, a raw score and a raw amount.
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.yesterday_winner

import com.google.gson.annotations.SerializedName

/**
 * Response of tournament/winners/article/{id}: the winners of the previous day.
 */
class YesterdayWinners {
    @SerializedName("OldWinners")
    var oldWinners: OldWinners? = null

    class OldWinners {
        @SerializedName("Scorers")
        var scorers: List<Winner>? = null

        @SerializedName("TokenEarnersDrawing")
        var tokenEarnersDrawing: List<Winner>? = null
    }

    /**
     * Differs from the tournament play Winner: it reads ScoreRaw and AmountRaw instead of Score.
     */
    class Winner {
        @SerializedName("Name")
        var name: String? = null

        @SerializedName("ScoreRaw")
        var scoreRaw: Long? = null

        @SerializedName("AmountRaw")
        var amountRaw: Long? = null
    }
}
