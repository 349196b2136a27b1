package pch.apps.pchslots.persistence.dao.promo.model

import com.google.gson.annotations.SerializedName
import pch.apps.pchslots.mvp.model.promo.PromoData

/**
 * Reply of check-promo and promo-details: the transactions to show, then the activities to run.
 * errorCode 0 means the promo applies.
 */
class CheckPromoResponse {
    @SerializedName("errorCode")
    var errorCode: Int = 0
        private set

    @SerializedName("transactions")
    var transactions: MutableList<PromoTransaction> = ArrayList()

    @SerializedName("activities")
    var activities: List<PromoActivity> = emptyList()

    @SerializedName("promoData")
    var promoData: PromoData? = null

    /**
     * Set by the app from the app load, for the promo's images.
     */
    var baseUrlForAssets: String = ""

    /**
     * Set by the app when the promo link signed the user in.
     */
    var autoLoginTriggered: Boolean = false
        private set

    fun updateErrorCode(errorCode: Int) {
        this.errorCode = errorCode
    }

    fun updateAutoLoginTriggered(autoLoginTriggered: Boolean) {
        this.autoLoginTriggered = autoLoginTriggered
    }
}
