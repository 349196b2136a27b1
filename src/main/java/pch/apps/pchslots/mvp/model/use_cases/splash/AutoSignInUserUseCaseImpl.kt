/*
 * Decides how to sign the user in at splash and turns the outcome into visit analytics data.
 * execute first asks the attribution service for user information. When an SSO cookie was found it
 * signs in through attribution; otherwise it uses deep link credentials or the cached session.
 * Each path yields an AuthenticateResult holding the attempt type, credentials, error and source
 * data. processAuthResult turns that into a VisitEventInfo, fetching and caching a promo when a
 * promo key is available. Failed attribution and deep link authentication calls are recorded in
 * the result instead of failing the stream.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash

import android.net.Uri
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.analytics.model.UserAttributionResult
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.PromoUtils
import pch.apps.pchslots.mvp.model.use_cases.splash.AutoSignInUserUseCase.SignInAttemptType
import pch.apps.pchslots.mvp.model.use_cases.splash.model.VisitEventInfo
import pch.apps.pchslots.utils.ktx.toV2Single2
import rx.Single
import timber.log.Timber

class AutoSignInUserUseCaseImpl(private val userAttributionService: UserAttributionService, private val sessionService: SessionService,
										   private val promoService: PromoService) : AutoSignInUserUseCase, PromoUtils {

	/**
	 * Carries one sign-in attempt to processAuthResult; wasSignInSSO is true only when attribution
	 * or deep link credentials were freshly applied, and error holds a caught sign-in failure.
	 */
	data class AuthenticateResult(val userCredentials : UserCredentials? = null,
								  val attemptType : SignInAttemptType, val wasSignInSSO : Boolean = false, val error : Throwable? = null,
								  val deepLinkData : PromoUtils.ExtractedDeepLinkData? = null, val userAttributionResult : UserAttributionResult? = null)

	/**
	 * ERROR and ALREADY_SIGNED_IN both make the deep link path fall back to the cached session,
	 * while CLEAN and LOGOUT mean the deep link user is now signed in.
	 */
	data class DeepLinkSignInResult(val type : DeepLinkSignInType, val error : Throwable? = null)


	enum class DeepLinkSignInType {
		CLEAN,
		LOGOUT,
		ERROR, //in case of an exception occurs
		ALREADY_SIGNED_IN // the deep link belongs to the user who is already signed in
	}

	/**
	 * Prefers credentials carried in the attribution result and uses the SSO cookie only when
	 * there are none.
	 */
	private fun authenticateForSSO(result : UserAttributionResult) : Single<String> {
		return if (result.userCredentials != null) this.sessionService.authenticateUser(result.userCredentials)
		else this.sessionService.authenticateUser(result.ssoCookie ?: "")
	}

	/**
	 * Cached session attempts never look up a promo; failed attempts or those without a promo key
	 * report only source, install time and error; otherwise the promo is fetched and its campaign
	 * data and first content path are added.
	 */
	private fun processAuthResult(result : AuthenticateResult): io.reactivex.Single<VisitEventInfo> {
		// A user counts as recognized whenever the result carries credentials with a non-null gmt.
		return if (result.attemptType == SignInAttemptType.CACHED_SESSION) io.reactivex.Single.just(VisitEventInfo(installTime = result.userAttributionResult?.installTime,
				isRecognizedUser = result.userCredentials?.gmt != null, promoMediaSource = result.userAttributionResult?.originalSource,
				promoCampaignCode = result.userAttributionResult?.originalSourceCampaign, errorDuringSSOSignIn = result.error))
		else {
			// The promo key and optional data come from the attribution result for attribution
			// attempts and from the deep link otherwise.
			val promoKey = if (result.attemptType == SignInAttemptType.USER_ATTRIBUTION) result.userAttributionResult?.ssoPromo
			else result.deepLinkData?.promoKey

			val optionalData = if (result.attemptType == SignInAttemptType.USER_ATTRIBUTION) result.userAttributionResult?.promoOptionalData
			else result.deepLinkData?.linkOptionalData

			if (promoKey.isNullOrEmpty() || result.error != null) io.reactivex.Single.just(VisitEventInfo(originalSource = result.userAttributionResult?.originalSource, originalSourceCampaign = result.userAttributionResult?.originalSourceCampaign,
					deepLinkSSO = result.attemptType == SignInAttemptType.DEEP_LINK && result.wasSignInSSO,
					isRecognizedUser = result.userCredentials?.gmt != null, installTime = result.userAttributionResult?.installTime, errorDuringSSOSignIn = result.error))
			else this.promoService.getAndCachePromo(result.userCredentials?.gmt, promoKey, result.deepLinkData?.deepLink, result.deepLinkData?.linkOptionalData?.promoTP)
					.map {

						// With no activities in the promo, the content path is empty.
						val contentPath = it.activities.firstOrNull()?.contentPath ?: ""

						VisitEventInfo(promoContent = contentPath, originalSource = result.userAttributionResult?.originalSource,
								promoMediaSource = it.promoData?.mediaSource, originalSourceCampaign = result.userAttributionResult?.originalSourceCampaign,
								promoCampaignCode = it.promoData?.campaignCode, isRecognizedUser = result.userCredentials?.gmt != null,
								userAttributionPromoFound = result.attemptType == SignInAttemptType.USER_ATTRIBUTION && result.wasSignInSSO,
								deepLinkSSO = result.attemptType == SignInAttemptType.DEEP_LINK && result.wasSignInSSO,
								installTime = result.userAttributionResult?.installTime, promoOptionalData = optionalData,
								promoKey = promoKey)
					}
		}
	}

	/**
	 * Restores the stored session and loads EMH credentials only when authenticateUser() emits a
	 * non-empty value; the passed error and deep link data are forwarded so a failed deep link
	 * attempt is still reported.
	 */
	private fun signInCachedSession(e : Throwable? = null, result : UserAttributionResult? = null, data : PromoUtils.ExtractedDeepLinkData? = null,
									type : SignInAttemptType = SignInAttemptType.CACHED_SESSION): Single<AuthenticateResult> {

		return this.sessionService.authenticateUser().flatMap { if (it.isNotEmpty()) this.sessionService.getCredentials(SessionService.CredentialsType.EMH).map { AuthenticateResult(it, type, false, e, data) }
		else Single.just(AuthenticateResult(attemptType = type, error = e, deepLinkData = data, userAttributionResult = result)) }

	}

	/**
	 * A failure in authentication or credential loading becomes an attribution result carrying the
	 * error rather than an error signal.
	 */
	private fun signInUserAttribution(result : UserAttributionResult) : Single<AuthenticateResult> {
		return authenticateForSSO(result = result).flatMap {
			this.sessionService.getCredentials(SessionService.CredentialsType.EMH).map {  AuthenticateResult(userCredentials =  it, attemptType = SignInAttemptType.USER_ATTRIBUTION, wasSignInSSO = true, userAttributionResult = result)}
		}.onErrorResumeNext { Single.just(AuthenticateResult(attemptType = SignInAttemptType.USER_ATTRIBUTION, error = it, userAttributionResult = result)) }
	}


	private fun signInWithDeepLinkData(uri: Uri): Single<AuthenticateResult> {

		val deepLinkData = this.getDeepLinkData(uri)

		// Links without auto login only restore the cached session but keep the link data for the
		// promo lookup.
		return if (deepLinkData.isAutoLoginRequired) {

			// Relies on isAutoLoginRequired meaning both gmt and emh are present; the non-null
			// assertions throw otherwise.
			val credentials = UserCredentials(deepLinkData.gmt!!, deepLinkData.emh!!)

			return this.sessionService.getCredentials(SessionService.CredentialsType.EMH).flatMap {

				// The gmt comparison ignores case, so a link for the signed-in user leaves the
				// session untouched.
				return@flatMap if (it.gmt.equals(deepLinkData.gmt, true)) {
					Timber.d("deeplink credentials detected for the same user which is already signed it")

					Single.just(DeepLinkSignInResult(DeepLinkSignInType.ALREADY_SIGNED_IN))
				} else if (it.gmt.isEmpty()) { // no session found new user, signing in
					Timber.d("deeplink credentials detected, no session found, signing in the user")

					sessionService.authenticateUser(credentials, true)
							.map { DeepLinkSignInResult(DeepLinkSignInType.CLEAN) }.onErrorResumeNext { Single.just(DeepLinkSignInResult(DeepLinkSignInType.ERROR, it)) }
				} else { //a session was been found, current user signed out
					Timber.d("deeplink credentials detected for a different user, proceeding to sign out")

					// The current user is logged out before the link credentials are
					// authenticated, so the new sign-in starts from a logged-out state.
					this.sessionService.logOut().andThen(sessionService.authenticateUser(credentials, true))
							.map { DeepLinkSignInResult(DeepLinkSignInType.LOGOUT) }.onErrorResumeNext { Single.just(DeepLinkSignInResult(DeepLinkSignInType.ERROR, it)) }

				}

			}.flatMap {
				// Falls back with the DEEP_LINK type and link data kept, so an already signed-in
				// user with no error can still get the link's promo.
				if (it.type == DeepLinkSignInType.ERROR || it.type == DeepLinkSignInType.ALREADY_SIGNED_IN)
					this.signInCachedSession(type = SignInAttemptType.DEEP_LINK, data = deepLinkData, e = it.error) // fall back to the cached session
				else Single.just(AuthenticateResult(userCredentials = credentials, attemptType = SignInAttemptType.DEEP_LINK, wasSignInSSO = true, deepLinkData = deepLinkData))
			}


		} else this.signInCachedSession(type = SignInAttemptType.DEEP_LINK, data = deepLinkData)
	}

	/**
	 * Example: no SSO cookie, a non-null link and signInWithDeepLinkData true take the deep link
	 * path; no cookie without a link restores the cached session; a found cookie always uses
	 * attribution and ignores the link.
	 */
	override fun execute(deepLinkURI: Uri?, signInWithDeepLinkData: Boolean) : io.reactivex.Single<VisitEventInfo> {

		// The RxJava 1 singles are converted with toV2Single2, and the tracking token is saved
		// before the visit info is re-emitted; cached session and attribution attempts pass a null
		// token since they carry no deep link data.
		return this.userAttributionService.requestUserInformation()
				.flatMap { if (!it.wasSSOCookieFound) (if (deepLinkURI != null && signInWithDeepLinkData) this.signInWithDeepLinkData(deepLinkURI)
				else this.signInCachedSession(result = it)).toV2Single2()
				else this.signInUserAttribution(result = it).toV2Single2() }
				.flatMap { authInfo ->
					this.processAuthResult(authInfo)
							.flatMap { userAttributionService.setTrackingToken(authInfo.deepLinkData?.trackingToken).andThen(io.reactivex.Single.just(it)) } }
	}

}
