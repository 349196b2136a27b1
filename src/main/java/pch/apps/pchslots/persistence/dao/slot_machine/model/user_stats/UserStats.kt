/*
 * Gson model of the user's tournament standing. It reuses the Status, Round and Tournament types
 * that TournamentPlayResponse also uses.
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model.user_stats

import com.google.gson.annotations.SerializedName
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.Round
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.Status
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.Tournament

/**
 * Response of slots/tournament/user/stats: where the user stands in the tournament.
 */
class UserStats {
    /**
     * Both high scores stay null, not 0, when the reply omits them.
     */
    @SerializedName("AllTimeHighScore")
    var allTimeHighScore: Int? = null

    @SerializedName("DailyHighScore")
    var dailyHighScore: Int? = null

    @SerializedName("Status")
    var status: Status? = null

    @SerializedName("Round")
    var round: Round? = null

    @SerializedName("Tournament")
    var tournament: Tournament? = null
}
