package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.prize

import com.google.gson.annotations.SerializedName

/**
 * An instant prize won on a spin. The code "CASH" marks a cash prize.
 */
class Prize {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("prizeValue")
    var prizeValue: Int? = null

    @SerializedName("claimCode")
    var claimCode: String? = null
}
