/*
 * Turns reactive DAO calls into blocking string getters for app-services and access tokens. A
 * fresh app-services token is built from the stored GMT and SHA-256 email credentials plus the
 * tracking token. It is requested under a new UUID, routed through guest-user creation when
 * needed, and saved. The cached variant only reads the stored token back and checks its expiry
 * against MyTrueTime. The access-token getter reuses its cached token while the lifespan holds,
 * otherwise fetches and stores a new one.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.authenticate.AuthTokenDAO
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.Credential.EMAIL
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.Credential.GMT
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.EncryptionMethod.NONE
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.EncryptionMethod.SHA_256
import pch.apps.pchslots.persistence.dao.authenticate.CredentialDAO
import pch.apps.pchslots.persistence.dao.authenticate.model.access_token.AccessToken
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.TimeUtils

class AuthTokenServiceImpl(
    private val authTokenDAO: AuthTokenDAO,
    private val credentialDAO: CredentialDAO,
    private val myTrueTime: MyTrueTime,
    private val appPref: AppPref
) : AuthTokenService {

    /**
     * The token is emitted only after saveASAuthToken completes, since andThen subscribes to the
     * Single afterwards. Null or guest credentials take the createGuestUserID branch with the same
     * UUID used for the request.
     */
    private fun generateASAuthToken(userCredentials: UserCredentials?, trackingToken: String): Single<String> =
            authTokenDAO.getUUID().flatMap { uuid ->
                authTokenDAO.getASAuthToken(userCredentials, uuid, trackingToken).flatMap { newToken ->
                    (if (userCredentials?.areGuestCredentials == false) {
                        Single.just(newToken)
                    } else {
                        authTokenDAO.createGuestUserID(uuid, newToken.token)
                    }).flatMap { newnode ->
                        authTokenDAO.saveASAuthToken(userCredentials, newnode)
                                .andThen(Single.just(newnode.token))
                    }
                }
            }

    /**
     * Holds the zip result so credentials and tracking token reach generateASAuthToken together.
     */
    data class CredentialsWrapper(val userCredentials: UserCredentials, val trackingToken: String)

    override val appServicesToken: String
        /**
         * Each read requests and saves a brand-new token; synchronization keeps concurrent reads
         * from interleaving those steps.
         */
        @Synchronized get() {
            val userCredentialsWrapper = Single.zip(
                    credentialDAO.getCredential(GMT, NONE),
                    credentialDAO.getCredential(EMAIL, SHA_256),
                    Single.just(appPref.getTrackingToken()),
                    Function3 { gmt: String, email: String, trackingToken: String -> CredentialsWrapper(UserCredentials(gmt, email), trackingToken) }
            ).blockingGet()
            return generateASAuthToken(
                    userCredentialsWrapper.userCredentials,
                    userCredentialsWrapper.trackingToken
            ).blockingGet()
        }

    override val appServicesCachedToken: String
        get() {
            val credentials = Single.zip(
                    credentialDAO.getCredential(GMT, NONE),
                    credentialDAO.getCredential(EMAIL, SHA_256),
                    BiFunction { gmt: String, email: String ->
                        UserCredentials(gmt, email)
                    }
            ).blockingGet()

            return authTokenDAO.loadAuthToken(credentials).blockingGet().let { authToken ->
                        if (authToken.token.isNotEmpty()) {
                            // Expiry is pulled back 3000 ms, so a token expiring at 12:00:00.000
                            // counts as expired from 11:59:57.000. An unparsable date becomes 0L,
                            // giving -3000, so that token is never returned.
                            val tokenExpiration = (TimeUtils.parseDate(authToken.expiration)?.time ?: 0L) - 3000
                            val currentTime = myTrueTime.currentTime.time
                            if (tokenExpiration > currentTime) {
                                return authToken.token
                            }
                        }
                        return ""
                    }
        }

    private fun isAccessTokenStillValid(accessToken: AccessToken): Boolean {
        // lifeSpan is treated as seconds because it is scaled by 1000 against a millisecond
        // difference. For example, 3600 becomes 3540, valid for 3,540,000 ms after timeStamp.
        val retrievedLifeSpan = (accessToken.lifeSpan - 60) // subtracted a minute to make sure same token is not used past lifetime
        // A zero timestamp, or a lifespan of 60 s or less, always yields invalid and forces a
        // refresh.
        if (accessToken.timeStamp > 0 && retrievedLifeSpan > 0) {
            if (System.currentTimeMillis() - accessToken.timeStamp < retrievedLifeSpan * 1000) {
                return true
            }
        }
        return false
    }

    override val accessTokenAuthenticator: String
        /**
         * The new token is saved with a blocking call before it is returned, so the next read
         * finds it cached.
         */
        @Synchronized get() {
            // check cached accessToken
            authTokenDAO.getAccessTokenCached().blockingGet().let {
                return if (isAccessTokenStillValid(it)) {
                    it.token
                } else {

                    // if cached accessToken is outdated generated a new one and save it as cache
                    authTokenDAO.getAccessToken().blockingGet().let {
                        authTokenDAO.saveAccessToken(it).blockingAwait()
                        return it.token
                    }
                }
            }
        }
}
