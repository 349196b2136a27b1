package pch.apps.pchslots.persistence.dao.promo.model

import com.google.gson.annotations.SerializedName

/**
 * A step of a promo, such as tokens granted, with the pop-up that announces it, if any.
 */
class PromoTransaction {
    @SerializedName("popUpHeader")
    var popUpHeader: String? = null

    @SerializedName("popUpBody")
    var popUpBody: String? = null

    @SerializedName("popUpButtonLabel")
    var popUpButtonLabel: String? = null

    @SerializedName("popUpIcon")
    var popUpIcon: String? = null

    fun hasPopUp(): Boolean = !popUpHeader.isNullOrEmpty() || !popUpBody.isNullOrEmpty()
}
