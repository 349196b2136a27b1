/*
 * One tournament round read by Gson from the capitalized keys ArticleId, RoundNumber, Score and
 * Status; each field stays null when absent.
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play

import com.google.gson.annotations.SerializedName

class Round {
    @SerializedName("ArticleId")
    var articleId: Int? = null

    @SerializedName("RoundNumber")
    var roundNumber: Int? = null

    @SerializedName("Score")
    var score: Int? = null

    @SerializedName("Status")
    var status: Int? = null
}
