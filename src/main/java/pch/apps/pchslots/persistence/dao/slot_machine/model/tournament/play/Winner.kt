/*
 * Gson row of a leaderboard; name and score stay null when missing.
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play

import com.google.gson.annotations.SerializedName

/**
 * One leaderboard entry.
 */
class Winner {
    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Score")
    var score: Long? = null
}
