package pch.apps.pchslots.mvp.model.use_cases.deeplink

import android.net.Uri
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

/**
 * Every outcome is a DeepLinkResult with an isSuccessful flag and a nullable throwable; an Rx
 * error on the Single stays possible. holder is nullable. GMT can sit both in holder and in the
 * result's own gmt, which defaults to null, so a result built without a holder can still carry a
 * GMT.
 */
interface OnLinkDetectedUseCase {

	/**
	 * Parses the incoming deep link and returns successful model or an error.
	 *
	 * @param uri - incoming deep link.
	 * @return result holder of success/failure flag and holder containing all of the required data.
	 */
	fun parseDeepLink(uri: Uri): Single<DeepLinkResult>

	/**
	 * Holder of the data used by the promo-related features.
	 *
	 * @param deepLink - complete deep link.
	 * @param promoKey - promo key pulled from deep link.
	 * @param gmt - GMT pulled from deep link.
	 * @param baseUrl - server backend address.
	 * @param token - access token.
	 * @param userType - user type.
	 * @param promoOptionalData - detailed data for promo.
	 */
	data class DeepLinkDetectedHolder(
		val deepLink: String,
		val promoKey: String,
		val gmt: String?,
		val baseUrl: String,
		val token: String?,
		val userType: UserTypePermission,
		val promoOptionalData: PromoOptionalData?
	)

	/**
	 * Holder of the deep link handling result.
	 *
	 * @param isSuccessful - flag of success operation.
	 * @param isChangeAccountRequired - flag specifying - is it required to change the account.
	 * @param isAutoLoginRequired - flag specifying - is it required to process AutoLogin operation.
	 * @param holder - holder of all of the required data for deep link handling.
	 * @param throwable - error if operation is not successful, null otherwise.
	 * @param gmt - GMT.
	 */
	data class DeepLinkResult(
		val isSuccessful: Boolean,
		val isChangeAccountRequired: Boolean,
		val isAutoLoginRequired: Boolean,
		val holder: DeepLinkDetectedHolder?,
		val throwable: Throwable?,
		val gmt: String? = null
	)

}
