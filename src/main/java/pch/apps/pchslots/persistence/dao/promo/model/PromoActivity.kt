package pch.apps.pchslots.persistence.dao.promo.model

import com.google.gson.annotations.SerializedName

/**
 * What a promo does once its transactions are shown: open a feature's content path or follow a
 * deep link.
 */
class PromoActivity {
    @SerializedName("type")
    var type: Type? = null

    @SerializedName("contentPath")
    var contentPath: String? = null

    @SerializedName("deepLinkLocation")
    var deepLinkLocation: String? = null

    enum class Type {
        @SerializedName("feature")
        FEATURE,

        @SerializedName("deep_link")
        DEEP_LINK
    }
}
