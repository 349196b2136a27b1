/*
 * Holds promo attribution values; any may be null, and the optional extra data defaults to null.
 */
package pch.apps.pchslots.mvp.model.services.log.model

import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

data class PromoProperties(
    val promoMediaSource: String?,
    val promoCampaignCode: String?,
    val promoKey: String?,
    val promoContent: String?,
    val promoOptionalData: PromoOptionalData? = null
)
