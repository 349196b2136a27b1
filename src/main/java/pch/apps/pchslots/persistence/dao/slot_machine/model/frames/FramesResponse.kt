package pch.apps.pchslots.persistence.dao.slot_machine.model.frames

import com.google.gson.annotations.SerializedName

/**
 * The reel sprite configuration of a slot machine. An errorCode of 0 means the frames are usable.
 */
class FramesResponse {
    @SerializedName("errorCode")
    var errorCode: Int? = null

    @SerializedName("frames")
    var frames: FramesDefinition? = null
}
