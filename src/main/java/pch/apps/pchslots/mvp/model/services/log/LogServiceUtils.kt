/*
 * Supplies a default method that gathers the tracking token and any email promo fields into a
 * fresh map for extra promo properties.
 */
package pch.apps.pchslots.mvp.model.services.log

import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

interface LogServiceUtils{

    fun getExtraPromoProperties(trackingToken: String, promoOptionalData: PromoOptionalData): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        // The token is dropped when empty, while the optional fields below are dropped only when
        // null. An empty foreignSource is still added.
        if (trackingToken.isNotEmpty()) {
            map["TrackingToken"] = trackingToken
        }

        promoOptionalData.foreignSource?.let {
            map["ForeignSource"] = it
        }

        promoOptionalData.edID?.let {
            map["EmailVendorId"] = it
        }

        promoOptionalData.pkgID?.let {
            map["EmailPackageId"] = it
        }

        promoOptionalData.modID?.let {
            map["EmailModuleId"] = it
        }

        promoOptionalData.campaignID?.let {
            map["EmailCampaignId"] = it
        }

        promoOptionalData.messageID?.let {
            map["EmailMessageId"] = it
        }

        return map
    }
}
