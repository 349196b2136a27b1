package pch.apps.pchslots.persistence.dao.slot_machine.model.machine

import com.google.gson.annotations.SerializedName

/**
 * One reel strip: the symbol indexes from top to bottom.
 */
class ReelDefinition {
    @SerializedName("reelId")
    var reelId: Int? = null

    @SerializedName("symbols")
    var symbols: List<Int>? = null
}
