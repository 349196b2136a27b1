package pch.apps.pchslots.mvp.model.use_cases.deeplink

import android.net.Uri
import java.util.Locale
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.utils.EncryptionUtils

interface PromoUtils {

	/**
	 * Extracts deep link data from URI.
	 *
	 * @param uri - URI with deep link data.
	 * @return [ExtractedDeepLinkData] with parsed deep link.
	 */
	fun getDeepLinkData(uri: Uri): ExtractedDeepLinkData {
		val deepLink = uri.toString()
		// A missing promo key becomes "", so promoKey is never null, but absent and empty look the
		// same.
		val deepLinkPromoKey = uri.getQueryParameter(QUERY_PARAM_PROMO_KEY) ?: ""
		val deepLinkEmail = uri.getQueryParameter(QUERY_PARAM_EMAIL)
		var deepLinkEmh = uri.getQueryParameter(QUERY_PARAM_EMH)
		// An explicit emh wins; only when it is absent or empty is em encrypted to stand in. If
		// both are missing, emh is null.
		if (deepLinkEmh.isNullOrEmpty()) {
			deepLinkEmh = if (!deepLinkEmail.isNullOrEmpty()) EncryptionUtils.encrypt(deepLinkEmail) else null
		}
		// GMT may come under one of several parameter names
		var deepLinkGmt = uri.getQueryParameter(QUERY_PARAM_GMT_1)
		// Names are tried in order e, GMT, gmt, and the first non-empty value wins. Android's
		// getQueryParameter returns the first value of a repeated name, decoded.
		if (deepLinkGmt.isNullOrEmpty()) {
			deepLinkGmt = uri.getQueryParameter(QUERY_PARAM_GMT_2)
		}
		if (deepLinkGmt.isNullOrEmpty()) {
			deepLinkGmt = uri.getQueryParameter(QUERY_PARAM_GMT_3)
		}
		val deepLinkToken = uri.getQueryParameter(QUERY_PARAM_ACCESS_CODE)
		val autoLoginEdid = uri.getQueryParameter(QUERY_PARAM_EDID)
		val autoLoginModid = uri.getQueryParameter(QUERY_PARAM_MODID)
		val autoLoginPkgid = uri.getQueryParameter(QUERY_PARAM_PKGID)
		val autoLoginMessageid = uri.getQueryParameter(QUERY_PARAM_MESSAGEID)
		val autoLoginCampaignid = uri.getQueryParameter(QUERY_PARAM_CAMPAIGNID)
		val autoLoginTp = uri.getQueryParameter(QUERY_PARAM_TP)
		val autoLoginTid = uri.getQueryParameter(QUERY_PARAM_TID)
		val autoLoginFs = uri.getQueryParameter(QUERY_PARAM_FOREIGN_SOURCE)

		// Auto login needs both a usable email hash from either source and a non-empty GMT.
		val autoLogin = !deepLinkEmh.isNullOrEmpty() && !deepLinkGmt.isNullOrEmpty()
		// Lowercasing comes after the check above and keeps null as null.
		val autoLoginQuestGmt = deepLinkGmt?.lowercase(Locale.getDefault())

		val linkOptionalData =
			PromoOptionalData(autoLoginEdid, autoLoginModid, autoLoginPkgid, autoLoginMessageid,
				autoLoginCampaignid, autoLoginTp, autoLoginFs)
		// tid is returned as trackingToken, outside PromoOptionalData; arguments are positional,
		// so order must match the constructors.
		return ExtractedDeepLinkData(deepLink, deepLinkPromoKey, autoLoginQuestGmt, deepLinkToken,
			deepLinkEmh, autoLogin, autoLoginTid, linkOptionalData)
	}

	/**
	 * Extracted deep link data model.
	 *
	 * @property deepLink - raw deep link.
	 * @property promoKey - extracted promo key from deep link.
	 * @property gmt - extracted gmt token from deep link.
	 * @property token - optional access token, if exists.
	 * @property emh - optional email hash, if exists.
	 * @property isAutoLoginRequired - flag indicates if auto login is required or not.
	 * @property trackingToken - tracking token.
	 * @property linkOptionalData - optional data extracted from link.
	 */
	data class ExtractedDeepLinkData(
		val deepLink: String,
		val promoKey: String,
		val gmt: String?,
		val token: String?,
		val emh: String?,
		val isAutoLoginRequired: Boolean,
		val trackingToken: String?,
		val linkOptionalData: PromoOptionalData
	)

}
