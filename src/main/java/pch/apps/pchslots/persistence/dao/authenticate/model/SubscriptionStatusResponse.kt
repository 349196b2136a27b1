package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName

/**
 * Whether the member may be mailed for one subscription, such as "PCHCOM" or "BLINGO".
 */
class SubscriptionStatusResponse {
    @SerializedName("SubscriptionCode")
    var subscriptionCode: String = ""

    @SerializedName("IsMailable")
    var isMailable: Boolean? = null
}
