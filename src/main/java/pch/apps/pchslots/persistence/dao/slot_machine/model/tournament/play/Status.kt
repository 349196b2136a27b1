package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play

import com.google.gson.annotations.SerializedName

/**
 * Spin count of the current round.
 */
class Status {
    @SerializedName("Spin")
    var spin: Int? = null

    @SerializedName("SpinsRemaining")
    var spinsRemaining: Int? = null
}
