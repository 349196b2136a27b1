package pch.apps.pchslots.persistence.dao.slot_machine.model.machine

import com.google.gson.annotations.SerializedName

/**
 * A pay line: for each reel, the visible row (0 at the top) the line passes through.
 */
class PayLineDefinition {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("rows")
    var rows: List<Int>? = null
}
