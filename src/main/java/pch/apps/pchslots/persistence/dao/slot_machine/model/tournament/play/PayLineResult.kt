/*
 * Describes one pay line's outcome in a play Result; toString prints both fields, writing "null"
 * for absent ones.
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play

import com.google.gson.annotations.SerializedName

class PayLineResult {
    @SerializedName("payLineId")
    var payLineId: Int? = null

    @SerializedName("payoutTotal")
    var payoutTotal: Int? = null

    override fun toString(): String {
        return "PayLineResult{payLineId=$payLineId, payoutTotal=$payoutTotal}"
    }
}
