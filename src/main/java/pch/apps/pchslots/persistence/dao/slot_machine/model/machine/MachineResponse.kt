package pch.apps.pchslots.persistence.dao.slot_machine.model.machine

import com.google.gson.annotations.SerializedName

/**
 * Response of slots/machine/get. An errorCode of 0 means the machine can be shown.
 */
class MachineResponse {
    @SerializedName("errorCode")
    var errorCode: Int? = null

    @SerializedName("machine")
    var machine: Machine = Machine()

    class Machine {
        @SerializedName("reelDefinitions")
        var reelDefinitions: List<ReelDefinition>? = null

        @SerializedName("payLineDefinitions")
        var payLineDefinitions: List<PayLineDefinition>? = null

        /**
         * Sprite names of the symbols, in symbol index order.
         */
        @SerializedName("imageNames")
        var imageNames: List<String>? = null
    }
}
