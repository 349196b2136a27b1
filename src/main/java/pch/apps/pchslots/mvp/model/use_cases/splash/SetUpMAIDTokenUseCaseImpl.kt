/*
 * Decides at splash whether the saved MAID token still matches a freshly built one and, if not,
 * registers a new MAID with the backend. setup builds a TokenData from four IDs, pairs it with the
 * saved token, and records whether they are equal in a TokenCompareResult. On a mismatch it
 * fetches the installation date, calls generateNewMAID with the token's parts and a status from
 * checkGAIDStatus, and saves the new token only on backend success. A match or a backend failure
 * just logs and completes.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.authenticate.MobileAuthRegService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.use_cases.splash.model.MaidStatusCode
import pch.apps.pchslots.utils.ktx.toV2Single
import timber.log.Timber

class SetUpMAIDTokenUseCaseImpl(
    private val mobileAuthRegService: MobileAuthRegService,
    private val sessionService: SessionService,
    private val analyticsManagerEngine: AnalyticsManagerEngine
) : SetUpMAIDTokenUseCase {

    /**
     * Returns RESTRICTED for an empty GAID or the fixed all-zero value, and AUTHORIZED for every
     * other string; the result is passed to generateNewMAID.
     */
    private fun checkGAIDStatus(gaid: String): MaidStatusCode =
        if (gaid.isEmpty() || gaid == "00000000-0000-0000-0000-000000000000") MaidStatusCode.RESTRICTED else MaidStatusCode.AUTHORIZED

    // Generates MAID token = Unique IDs + Unique user ID

    private fun generateToken(
        maidRegService: MobileAuthRegService,
        analyticsEngine: AnalyticsManagerEngine,
        sessionService: SessionService
    ): Single<TokenData> {
        // zip waits for all four sources and fails if any one errors. The user ID is the EMH
        // credentials' gmt, or the Mixpanel ID when gmt is empty. The token is a plain
        // concatenation in the order UUID, AppsFlyer ID, GAID, user ID, so "u1" + "af" + "g7" +
        // "m9" gives "u1afg7m9".
        return Single.zip(
            maidRegService.getUUID().subscribeOn(Schedulers.io()),
            Single.just(analyticsEngine.getAppsFlyerID()).subscribeOn(Schedulers.io()),
            analyticsEngine.getGoogleAdvertiserId().toV2Single().subscribeOn(Schedulers.io()),
            getUserId(sessionService, analyticsEngine).subscribeOn(Schedulers.io())
        ) { UUID, AppsFlyerID, GAID, userID -> TokenData(UUID + AppsFlyerID + GAID + userID, UUID, AppsFlyerID, GAID) }
    }

    // Get Unique user ID

    private fun getUserId(sessionService: SessionService, analyticsEngine: AnalyticsManagerEngine): Single<String> =
        sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()
            .map { cred: UserCredentials -> if (cred.gmt.isEmpty()) analyticsEngine.getMixpanelID() else cred.gmt }

    override fun setup(): Completable = generateToken(mobileAuthRegService, analyticsManagerEngine, sessionService)
        .zipWith(mobileAuthRegService.getMAIDToken()) { tokenData, savedToken ->
            Timber.d("New MAID Token: ${tokenData.token}, old MAID Token: $savedToken")

            // A change in any of the four parts changes the concatenation, so isValid turns false
            // and re-registration follows.
            TokenCompareResult(tokenData, tokenData.token == savedToken)

        }.flatMapCompletable { result ->
            val tokenData = result.tokenData
            val isValid = result.isValid

            if (!isValid) {
                Timber.d("Invalid/Expired MAID Token, generating a new one")

                sessionService.getInstallationDate().flatMapCompletable { dateToNormalize ->
                    mobileAuthRegService
                        .generateNewMAID(dateToNormalize, tokenData.afID, tokenData.uuid, tokenData.gaid, checkGAIDStatus(tokenData.gaid))
                        .flatMapCompletable {
                            // The new token is saved only after the backend accepts it. On false,
                            // setMAIDToken is not called, so the saved token is left as it was and
                            // the next setup finds a mismatch again.
                            if (it) {
                                Timber.d("New MAID Token generated correctly!")
                                mobileAuthRegService.setMAIDToken(tokenData.token)
                            } else {
                                Completable.fromCallable { Timber.e("Could not generate the maid in the backend") }
                            }
                        }

                }

            } else {
                Completable.fromCallable { Timber.d("The MAID token is still valid") }
            }

        }

    class TokenData(val token: String, val uuid: String, val afID: String, val gaid: String)
    class TokenCompareResult(val tokenData: TokenData, val isValid: Boolean)
}
