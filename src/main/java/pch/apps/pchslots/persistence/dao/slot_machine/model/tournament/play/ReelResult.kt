/*
 * Pairs a reel position with a symbol position for one entry of Result.reelResults; toString
 * renders absent fields as "null".
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play

import com.google.gson.annotations.SerializedName

class ReelResult {
    @SerializedName("reelPosition")
    var reelPosition: Int? = null

    @SerializedName("symbolPosition")
    var symbolPosition: Int? = null

    override fun toString(): String {
        return "ReelResult{reelPosition=$reelPosition, symbolPosition=$symbolPosition}"
    }
}
