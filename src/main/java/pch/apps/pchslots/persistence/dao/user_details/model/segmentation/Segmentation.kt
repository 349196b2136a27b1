package pch.apps.pchslots.persistence.dao.user_details.model.segmentation

import com.google.gson.annotations.SerializedName

/**
 * Reply of the segmentation details call: the segments the user belongs to.
 */
class Segmentation {
    @SerializedName("Segments")
    var segments: List<Segment?>? = null

    class Segment {
        @SerializedName("Code")
        var code: String? = null
    }
}
