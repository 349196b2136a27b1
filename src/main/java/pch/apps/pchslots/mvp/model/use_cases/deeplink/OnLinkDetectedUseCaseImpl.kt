package pch.apps.pchslots.mvp.model.use_cases.deeplink

import android.net.Uri
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.utils.ktx.toV1
import pch.apps.pchslots.utils.ktx.toV2
import timber.log.Timber

/**
 * Implementation of [OnLinkDetectedUseCase]
 */
class OnLinkDetectedUseCaseImpl(
    val cloudVariablesDao: CloudVariablesDao,
    val sessionService: SessionService,
    private val appDataService: AppDataService,
    val userAttributionService: UserAttributionService
) : OnLinkDetectedUseCase, PromoUtils {

    /**
     * Parses and performs the deep link
     * @param uri [Uri] containing the deep link URL
     * @return [Single] emitting the result of the deep link
     */
    override fun parseDeepLink(uri: Uri): Single<OnLinkDetectedUseCase.DeepLinkResult> {

        val deepLinkData = getDeepLinkData(uri)

        var baseUrlHolderSingle: Single<AutoLogInHolder>

        if (!deepLinkData.isAutoLoginRequired) {
            baseUrlHolderSingle = getBaseUrl().toV1()
                    .map { AutoLogInHolder(it, false) }.toV2()
        } else {
            Timber.d("Credentials included as part of the deep link, auto-logging the user in")

            baseUrlHolderSingle = autoLogIn(deepLinkData.emh!!, deepLinkData.gmt!!)
        }

        return baseUrlHolderSingle.flatMap { autoLoginHolder ->

            val userTypeSingle = sessionService.getUserTypeCached().toV2()

            return@flatMap userTypeSingle.map { userType ->
                OnLinkDetectedUseCase.DeepLinkResult(
                        true,
                        autoLoginHolder.hasChangedAccount,
                        deepLinkData.isAutoLoginRequired,
                        OnLinkDetectedUseCase.DeepLinkDetectedHolder(
                                deepLinkData.deepLink,
                                deepLinkData.promoKey,
                                deepLinkData.gmt,
                                autoLoginHolder.baseUrl,
                                deepLinkData.token,
                                userType,
                                deepLinkData.linkOptionalData),
                        null,
                        deepLinkData.gmt)
            }.flatMap { deepLinkResult ->
                // Set tracking token
                userAttributionService.setTrackingToken(deepLinkData.trackingToken).andThen(Single.just(deepLinkResult))
            }
        }.onErrorResumeNext { throwable ->
            onError(throwable, deepLinkData.isAutoLoginRequired)
        }
    }

    /**
     * Wraps the error into an unsuccessful deep link result
     */
    private fun onError(e: Throwable, isAutoLoginRequired: Boolean): Single<OnLinkDetectedUseCase.DeepLinkResult> =
            Single.just(
                    OnLinkDetectedUseCase.DeepLinkResult(false, false, isAutoLoginRequired, null, e)
            )

    /**
     * Signs the user in through the deep link. If the same user is already signed in, simply returns the base URL,
     * if no session exists, signs in the user, else signs out the current user before signing in
     * @param emh [String] extracted from the deep link
     * @param gmt [String] extracted from the deep link
     * @return [Single] emitting an [AutoLogInHolder] with the base URL
     */
    private fun autoLogIn(emh: String, gmt: String): Single<AutoLogInHolder> {
        val credentials = UserCredentials(gmt, emh)
        return sessionService.getCredentials(SessionService.CredentialsType.EMH).flatMap {
            val autoLogInSingle: Single<AutoLogInHolder> = if (it.gmt.equals(gmt, ignoreCase = true)) {
                Timber.d("promo credentials detected for the same user which is already signed it")
                getBaseUrl().toV1().map { AutoLogInHolder(it, false) }.toV2()
            } else if (it.gmt.isEmpty()) {
                Timber.d("promo credentials detected, no session found, signing in the user")
                signInUserThroughDeepLinkCredentials(credentials)
            } else {
                Timber.d("promo credentials detected for a different user, proceeding to sign out")
                sessionService.logOut().toV2()
                        .andThen(cloudVariablesDao.clearVariables())
                        .andThen(
                        signInUserThroughDeepLinkCredentials(credentials)
                )
            }
            autoLogInSingle.toV1()
        }.toV2()
    }

    /**
     * Signs in the provided user and returns its base URL
     * @param credentials [UserCredentials] of the user
     * @return [Single] emitting an [AutoLogInHolder] with the base URL
     */
    internal fun signInUserThroughDeepLinkCredentials(credentials: UserCredentials)
            = sessionService.updateAutoSignInFlag(true)
            .andThen(
                sessionService.authenticateUser(credentials).flatMap { getBaseUrl().toV1() }.map { AutoLogInHolder(it, true) }.toV2()
            )

    /** Gets the base URL of the current session
     * @return [Single] emitting the base url
     */
    internal fun getBaseUrl(): Single<String> {
        return appDataService.getAppLoadManager(true, false)
                .first()
                .toSingle()
                .map { it.baseUrl!! }
                .toV2()
    }

    data class AutoLogInHolder(val baseUrl: String, val hasChangedAccount: Boolean)
}
