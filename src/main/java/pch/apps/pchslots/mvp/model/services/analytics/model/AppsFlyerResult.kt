/*
 * Immutable record of attribution values; all fields except installTime and wasSSOCookieFound
 * default to null.
 */
package pch.apps.pchslots.mvp.model.services.analytics.model

import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

/**
 * installTime is nullable but has no default, so every caller must pass it.
 */
data class AppsFlyerResult(
    val originalSource: String?=null,
    val originalSourceCampaign: String?=null,
    val ssoPromo: String?=null,
    val ssoCookie: String?=null,
    val installTime: String?,
    val wasSSOCookieFound: Boolean,
    val promoOptionalData: PromoOptionalData? = null)
