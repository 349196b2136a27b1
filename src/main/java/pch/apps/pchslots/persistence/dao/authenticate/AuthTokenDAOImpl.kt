/*
 * Fetches, parses and caches two kinds of token: a client-credentials access token from the
 * mid-tier auth API, and an App Services token, including a guest one, from the mobile auth API.
 * Each remote method builds its form fields and headers when called. It returns a Single whose
 * mapper accepts one success status, reads the body as UTF-8, decodes it with Gson, and turns any
 * other status or parse failure into an error. Fetched tokens are not stored here; a caller must
 * pass them to the matching save method. The save and load methods are deferred wrappers over
 * AppPref, so nothing is read or written until they are subscribed.
 */
package pch.apps.pchslots.persistence.dao.authenticate

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserDataImpl
import pch.apps.pchslots.persistence.api.authenticate.MidTierTwoAuthAPI
import pch.apps.pchslots.persistence.api.authenticate.MobileAuthAPI
import pch.apps.pchslots.persistence.dao.authenticate.model.ASAuthToken
import pch.apps.pchslots.persistence.dao.authenticate.model.ASAuthTokenResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.access_token.AccessToken
import pch.apps.pchslots.persistence.dao.authenticate.model.access_token.AccessTokenResponse
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.cons.Constants
import retrofit2.Response
import timber.log.Timber
import java.util.UUID.randomUUID

/**
 * Implementation for authentication token retrieval and caching
 *
 * @param mPreferences Local storage for caching authentication tokens
 */
class AuthTokenDAOImpl(
    private val mPreferences: AppPref,
    private val midTierTwoAuthAPI: MidTierTwoAuthAPI,
    private val mobileAuthAPI: MobileAuthAPI,
    private val mGson: Gson) : AuthTokenDAO {

    /**
     * Retrieve the access token from the auth server
     */
    override fun getAccessToken(): SingleMap<Response<ResponseBody>, AccessTokenResponse> {
        // Form fields for the OAuth client-credentials grant; the map is built fresh on every
        // call, so it is never shared between requests.
        val map = hashMapOf(
            "grant_type" to "client_credentials",
            "client_id" to "sampleapp",
            "client_secret" to Constants.Encryption.KEY_PRIMARY
        )

        // When the save-server-responses preference is on, the overload taking the extra
        // "ACCESS_TOKEN" argument is used; the preference is read once, when this method is
        // called, not at subscription.
        val single = if (mPreferences.getSaveServerResponses()) midTierTwoAuthAPI.postAuthServer(map, "ACCESS_TOKEN") else midTierTwoAuthAPI.postAuthServer(map)
        // The mapper runs per emitted response; any status other than 200, including other 2xx
        // codes such as 201, becomes an error in the Single rather than a value.
        return SingleMap(single, Function { response: Response<ResponseBody> ->
            if (response.code() == 200) {
                try {
                    val data = response.body()
                    // A null body becomes an empty string and goes on to Gson like any other body;
                    // bytes() reads the whole body, which can only be consumed once.
                    val responseStr = data?.bytes()?.toString(Charsets.UTF_8) ?: ""
                    // The timestamp is the local clock at parse time, not a server value;
                    // saveAccessToken later stores it alongside the lifespan.
                    mGson.fromJson(responseStr, AccessTokenResponse::class.java).also { accessToken -> accessToken.timeStamp = System.currentTimeMillis() }
                }
                catch (e: Exception) {
                    ServiceUtils.logError(mPreferences, "AuthenticateDAOImpl: Error parsing processLoginResponse to UserSessionResponse", e)
                    // Parse failures are logged through ServiceUtils and then wrapped, so
                    // subscribers see a RuntimeExecutionException carrying the original cause.
                    throw RuntimeExecutionException(e)
                }
            } else {
                throw RuntimeException("getAccessToken() Server request failed. Endpoint")
            }
        })
    }

    /**
     * Save the access token to local storage
     * @param accessToken Token received from the server
     */
    override fun saveAccessToken(accessToken: AccessToken): CompletableFromAction {
        // Deferred: the preference write happens on each subscription, not when this method is
        // called.
        return CompletableFromAction {
            mPreferences.saveAccessToken(accessToken.token, accessToken.lifeSpan, accessToken.timeStamp)
        }
    }

    /**
     * Save the App Services auth token to local storage
     * @param credentials User Credentials if this is a authenticated account
     * @param asAuthToken Token received from App Services
     */
    override fun saveASAuthToken(credentials: UserCredentials?, asAuthToken: ASAuthToken): CompletableFromAction {
        return CompletableFromAction {
            // User data is saved only when credentials exist and both email and gmt are non-empty,
            // the same rule getASAuthToken uses. For example, an email with an empty gmt saves
            // only the token.
            if (credentials != null && credentials.email.isNotEmpty() && credentials.gmt.isNotEmpty()) {
                // A fresh UserDataImpl is filled with just email and gmt; its other fields keep
                // their defaults.
                mPreferences.saveUserDataV2(
                    UserDataImpl().apply {
                        email = credentials.email
                        gmt = credentials.gmt
                    }
                )
            }

            // The token is written in every case, so a token obtained with null credentials is
            // stored too.
            mPreferences.saveASAuthToken(asAuthToken)
        }
    }

    /**
     * Retrieve cached access token from local storage
     */
    override fun getAccessTokenCached(): SingleFromCallable<AccessToken> {
        return SingleFromCallable<AccessToken> {
            // Each getter reads AppPref on every property access, so values are not captured when
            // the Single emits; a save made after emission shows up in the returned token.
            object : AccessToken {
                override val lifeSpan: Int get() = mPreferences.getAccessTokenLifespan()
                override val timeStamp: Long get() = mPreferences.getAccessTokenTimeStamp()
                override val token: String get() = mPreferences.getAccessToken()
            }
        }
    }

    override fun loadAuthToken(credentials: UserCredentials?): SingleFromCallable<ASAuthToken> {
        return SingleFromCallable<ASAuthToken> {
            // Credentials, including null, are forwarded unchanged; AppPref decides which stored
            // token to return for them.
            mPreferences.getASAuthToken(credentials)
        }
    }

    /**
     * Retrieve auth token for the App Services
     */
    override fun getASAuthToken(credentials: UserCredentials?, appID: String, trackingToken: String): SingleMap<Response<ResponseBody>, ASAuthToken> {
        val headers = hashMapOf<String, String>()

        Timber.d("Fetching an Auth token for App Services using App Id: $appID")
        headers.put("App-Id", appID)
        headers.put("App-Platform", "SampleApp/Android")


        // Same grant fields as getAccessToken, but with the secondary key as client secret.
        val map = hashMapOf(
            "grant_type" to "client_credentials",
            "client_id" to "sampleapp",
            "client_secret" to Constants.Encryption.KEY_SECONDARY
        )
        if (credentials != null && credentials.email.isNotEmpty() && credentials.gmt.isNotEmpty()) {
            map["emh"] = credentials.email
            map["gmt"] = credentials.gmt
        }

        // An empty tracking token is omitted rather than sent blank.
        if (trackingToken.isNotEmpty()) {
            map["tracking_token"] = trackingToken
        }
        // Only HTTP 200 counts as success; the emitted value is the authToken field of the parsed
        // ASAuthTokenResponse, and the rest of the response is discarded.
        return SingleMap(mobileAuthAPI.postAccessToken(map, headers), Function { response: Response<ResponseBody> ->
            if (response.code() == 200) {
                try {
                    val data = response.body()
                    val responseStr = data?.bytes()?.toString(Charsets.UTF_8) ?: ""
                    mGson.fromJson(responseStr, ASAuthTokenResponse::class.java).authToken
                }
                catch (e: Exception) {
                    ServiceUtils.logError(mPreferences, "AuthenticateDAOImpl: Error parsing getASAuthToken to ASAuthTokenResponse", e)
                    throw RuntimeExecutionException(e)
                }
            } else {
                throw RuntimeException("Server request failed. method: postAccessToken()")
            }
        })
    }


    /**
     * Create GuestUserID for a new anonymous user
     *
     * @param appID App Service App ID
     * @param authToken Auth Token
     */
    override fun createGuestUserID(appID: String, authToken: String): SingleMap<Response<ResponseBody>, ASAuthToken> {

        val headers = hashMapOf<String, String>()
        headers.put("App-Id", appID)
        headers.put("App-Platform", "SampleApp/Android")
        // Unlike getASAuthToken, the existing auth token travels in an "authentication" header and
        // the form body is empty.
        headers["authentication"] = authToken

        val map = hashMapOf<String, String>()


        // Success here is HTTP 201, not 200, so a 200 reply is treated as a failure.
        return SingleMap(mobileAuthAPI.postGuestUser(map, headers), Function { response: Response<ResponseBody> ->
            if (response.code() == 201) {
                try {
                    val data = response.body()
                    val responseStr = data?.bytes()?.toString(Charsets.UTF_8) ?: ""
                    mGson.fromJson(responseStr, ASAuthTokenResponse::class.java).authToken

                }
                catch (e: Exception) {
                    ServiceUtils.logError(mPreferences, "AuthenticateDAOImpl: Error parsing getASAuthToken(createGuestUserID) to ASAuthTokenResponse", e)
                    throw RuntimeExecutionException(e)
                }
            } else {
                throw RuntimeException("Server request failed. Method: postGuestUser()")
            }
        })
    }
    /**
     * If a UUID does not currently exist one will be created for the current device.
     */
    override fun getUUID(): SingleFlatMap<String, String> {
        // Reading the stored identifier is deferred until subscription.
        val callable = SingleFromCallable<String> { mPreferences.getInstallIdentifier() }
        // flatMap chooses between two Singles: an empty stored identifier triggers creation of a
        // new one, and anything else is emitted as is.
        return SingleFlatMap<String, String>(callable, Function { uuid: String ->
                if (uuid.isEmpty()) {
                    // create a new UUID for the current device
                    val newUuid = randomUUID().toString()
                    // The new identifier is persisted before it is emitted, so a subscriber
                    // receives it only after setInstallIdentifier returns; if the write throws,
                    // the Single errors and emits nothing.
                    Completable.fromAction { mPreferences.setInstallIdentifier(newUuid) }
                        .andThen(Single.just(newUuid))
                } else {
                    Single.just(uuid)
                }
            })
    }

}
