/*
 * Holds daily leaders from the "Leaders" key; a missing key leaves the initial empty list.
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament

import com.google.gson.annotations.SerializedName

import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.Winner

class DailyLeaderboard {
    @SerializedName("Leaders")
    var leaders: List<Winner>? = ArrayList()
}
