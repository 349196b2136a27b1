/*
 * Holds the same attribution fields as AppsFlyerResult plus tid and user credentials; only
 * installTime and wasSSOCookieFound must be given.
 */
package pch.apps.pchslots.mvp.model.services.analytics.model

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

/**
 * As a data class, equals, hashCode and copy cover all nine properties.
 */
data class UserAttributionResult(
    val originalSource: String?=null,
    val originalSourceCampaign: String?=null,
    val ssoPromo: String?=null,
    val ssoCookie: String?=null,
    val installTime: String?,
    val wasSSOCookieFound: Boolean,
    val promoOptionalData: PromoOptionalData? = null,
    val tid: String? = null,
    val userCredentials: UserCredentials? = null)
