package pch.apps.pchslots.persistence.dao.rewards.model

import com.google.gson.annotations.SerializedName

/**
 * The featured reward (rewards/featured): what it is and how many tokens an entry costs.
 */
class Reward {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("imageUrl")
    var imageUrl: String = ""

    @SerializedName("tokens")
    var tokens: String = ""

    @SerializedName("prizeDrawingText")
    var prizeDrawingText: String? = null
}
