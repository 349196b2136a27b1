package pch.apps.pchslots.mvp.model.use_cases.splash.model

import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

/**
 * What the splash sign-in found, for the visit analytics: the attribution source, the promo taken
 * from the deep link or the attribution (if any), whether the user is known, and the sign-in
 * error, if one occurred. Every value defaults to empty.
 */
data class VisitEventInfo(
    val originalSource: String? = null,
    val originalSourceCampaign: String? = null,
    val promoKey: String? = null,
    val promoContent: String? = null,
    val promoMediaSource: String? = null,
    val promoCampaignCode: String? = null,
    val promoOptionalData: PromoOptionalData? = null,
    val installTime: String? = null,
    val isRecognizedUser: Boolean = false,
    val userAttributionPromoFound: Boolean = false,
    val deepLinkSSO: Boolean = false,
    val errorDuringSSOSignIn: Throwable? = null
)
