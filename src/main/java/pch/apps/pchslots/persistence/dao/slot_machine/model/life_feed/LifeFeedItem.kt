package pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed

import com.google.gson.annotations.SerializedName

/**
 * One entry of the live feed (livefeed/{entries}): who won what.
 */
class LifeFeedItem {
    @SerializedName("EventName")
    var eventName: String = ""

    @SerializedName("UserName")
    var userName: String? = null

    @SerializedName("Amount")
    var amount: Long? = null
}
