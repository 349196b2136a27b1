/*
 * Wraps the password, registration and login HTTP APIs and the app preference store behind RxJava
 * Single and Completable calls for authentication. Network methods build a string map from their
 * arguments and post it through the matching API. They then map the raw Response<ResponseBody>
 * either to a model parsed with Gson or to a typed exception. Local methods wrap AppPref reads and
 * writes in fromCallable or fromAction, so the preference work runs only when the returned stream
 * is subscribed. Per-user types are stored as one JSON map in preferences, while the auto sign-in
 * flag lives only in memory in Cache.
 */
package pch.apps.pchslots.persistence.dao.authenticate

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import java.util.HashMap
import kotlin.text.Charsets
import okhttp3.ResponseBody
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxCaseSensitiveCredentialsError
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserDataImpl
import pch.apps.pchslots.persistence.api.authenticate.LoginAPI
import pch.apps.pchslots.persistence.api.authenticate.PasswordAPI
import pch.apps.pchslots.persistence.api.authenticate.RegistrationAPI
import pch.apps.pchslots.persistence.dao.authenticate.exception.EmailVerificationException
import pch.apps.pchslots.persistence.dao.authenticate.exception.IPBlockedUserException
import pch.apps.pchslots.persistence.dao.authenticate.model.MandatePasswordData
import pch.apps.pchslots.persistence.dao.authenticate.model.UserData
import pch.apps.pchslots.persistence.dao.authenticate.model.UserDetails
import pch.apps.pchslots.persistence.dao.authenticate.model.UserSessionResponse
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.base.exception.RxParseException
import pch.apps.pchslots.persistence.dao.base.exception.RxRequestFailedException
import pch.apps.pchslots.persistence.dao.base.exception.RxServerErrorException
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ads.AdPersonalDataConsent
import pch.apps.pchslots.utils.cons.Constants
import retrofit2.Response
import timber.log.Timber

/**
 * Data access object to access authentication data
 */

open class AuthenticateDAOImpl : AuthenticateDAO, ParseError {

    object Tags {
        const val className = "AuthenticateDAOImpl"
        const val userSessionResponseClassName = "UserSessionResponse"
        const val mandatePasswordDataClassName = "MandatePasswordData"
    }

    /**
     * Being an object, its flag is shared by every instance of the DAO, is never written to
     * AppPref, and starts as false again in a new process.
     */
    object Cache {
        var recentAutoSignIn: Boolean = false
    }

    /**
     * One value of the per-user type map that storeUserType serializes to JSON; expirationTime is
     * stored from the caller's timestamp, but getUserTypeFlag reads only userType.
     */
    data class UserTypeData(
        val userType: Int,
        val expirationTime: Long,
    )

    val passwordApi: PasswordAPI
    val registrationApi: RegistrationAPI
    val loginApi: LoginAPI
    val gson: Gson
    /**
     * Public so AuthenticateUserData can read profile values through its owner; it also backs the
     * tokens, flags and user-type map used below.
     */
    val appPref: AppPref
    val trueTime: MyTrueTime
    val adPersonalDataConsent: AdPersonalDataConsent

    constructor(
        passwordAPI: PasswordAPI,
        registrationAPI: RegistrationAPI,
        loginAPI: LoginAPI,
        mGson: Gson,
        mPreferences: AppPref,
        mTrueTime: MyTrueTime,
        adPersonalDataConsent: AdPersonalDataConsent,
    ) : super() {
        this.passwordApi = passwordAPI
        this.registrationApi = registrationAPI
        this.loginApi = loginAPI
        this.gson = mGson
        this.appPref = mPreferences
        this.trueTime = mTrueTime
        this.adPersonalDataConsent = adPersonalDataConsent
    }

    /**
     * Shared result mapper for forgotPassword, setPassword, setPasswordNoEmail and updateUser. On
     * success the body bytes are decoded as UTF-8 and parsed by Gson, and any failure is logged
     * through ServiceUtils and rethrown as RxParseException. On a non-success status, the error
     * text from ServiceUtils.getResponseError becomes the message of RxRequestFailedException.
     */
    fun processSessionResponse(response: Response<ResponseBody>): UserSessionResponse {
        var json = ""
        return if (response.isSuccessful) {
            try {
                // A null body is not an error here; json simply stays empty before parsing.
                response.body()?.bytes()?.let { json = String(it, Charsets.UTF_8) }
                gson.fromJson(json, UserSessionResponse::class.java)
            } catch (e: Exception) {
                ServiceUtils.logError(appPref,
                    Tags.className + ": Error parsing " + Tags.userSessionResponseClassName,
                    e)
                throw RxParseException(e)
            }
        } else {
            try {
                json = ServiceUtils.getResponseError(response)
            } catch (e: Exception) {
                // an unreadable error body leaves the message empty
            }
            throw RxRequestFailedException(json)
        }
    }

    /**
     * Returns a live view rather than a snapshot: each AuthenticateUserData property reads AppPref
     * on every access, so later stores or clears show through.
     */
    final override fun getUserData(): Single<UserData> = Single.fromCallable { AuthenticateUserData(this) }

    /**
     * After the clear, the privacy string is read back from AppPref and passed to the consent
     * helper, so the helper gets whatever value remains stored.
     */
    final override fun clearUserData(): Completable {
        return Completable.fromCallable {
            appPref.clearUserData()
            adPersonalDataConsent.setPrivacyString(appPref.getPrivacyString())
        }
    }

    final override fun getAutoSignInFlag(): Single<Boolean> {
        // Single.just captures the flag when this method is called, not when subscribed, so a
        // later updateAutoSignInFlag does not change a Single that was already created.
        return Single.just(Cache.recentAutoSignIn)
    }

    final override fun getOnlineAccountToken(): Single<String> {
        return Single.fromCallable { appPref.getOnlineAccountToken() }
    }

    final override fun storeOnlineAccountToken(token: String?): Completable {
        return Completable.fromAction { appPref.setOnlineAccountToken(token) }
    }

    final override fun storeAuthTicket(timeStamp: Long, token: String?): Completable {
        return Completable.fromAction {
            appPref.setAuthTicket(token)
            appPref.setAuthTicketSpan(timeStamp)
        }
    }

    /**
     * Parses the whole stored JSON map and looks up userId. It returns -1 when userId is null,
     * when the stored JSON yields no map, or when the user has no entry. Example: a stored map
     * with "u1" set to userType 2 returns 2 for "u1" and -1 for "u2".
     */
    final override fun getUserTypeFlag(userId: String?): Single<Int> {
        return Single.fromCallable {
            // The anonymous TypeToken subclass keeps the generic HashMap<String, UserTypeData>
            // type at runtime, so Gson builds UserTypeData values instead of plain maps.
            val usersTypeMapType = object : TypeToken<HashMap<String, UserTypeData>>() {}.type
            val usersTypeMap: HashMap<String, UserTypeData>? =
                gson.fromJson(appPref.getUsersTypeMap(), usersTypeMapType)
            userId?.let { usersTypeMap?.get(it) }?.let {
                it.userType
            } ?: -1
        }
    }

    /**
     * Read-modify-write: loads the stored map, or a new empty one, puts the entry for userId and
     * writes the whole map back as JSON. An earlier entry for the same user is replaced, and
     * entries for other users are kept.
     */
    final override fun storeUserType(
        permissionType: Int,
        timestamp: Long,
        userId: String,
    ): Completable {

        return Completable.fromAction {
            val usersTypeMapType = object : TypeToken<HashMap<String, UserTypeData>>() {}.type
            val currentUsersTypeMap: HashMap<String, UserTypeData> =
                gson.fromJson(appPref.getUsersTypeMap(), usersTypeMapType) ?: HashMap()
            currentUsersTypeMap[userId] = UserTypeData(permissionType, timestamp)
            appPref.setUsersTypeMap(gson.toJson(currentUsersTypeMap))
        }
    }

    final override fun getUserSubscriptions(): Single<String> {
        return Single.fromCallable { appPref.getUserSubscriptions() }
    }

    final override fun storeMailableSubscriptions(subscriptions: String?): Completable {
        return Completable.fromAction { appPref.setUserSubscriptions(subscriptions) }
    }

    final override fun getIdentifier(): Single<String> {
        return Single.fromCallable {
            appPref.getInstallIdentifier()
        }
    }

    final override fun saveIdentifier(identifier: String): Completable {
        return Completable.fromAction {
            appPref.setInstallIdentifier(identifier)
        }
    }

    final override fun storeOnlineExperienceCode(value: String?): Completable {
        return Completable.fromAction {
            appPref.setOnlineExperienceCode(value)
        }
    }

    final override fun getFirstEverRegDate(): Single<String> {
        return Single.fromCallable { appPref.getFirstEverRegDate() }
    }

    final override fun getTempEmail(): Single<String> = Single.fromCallable { appPref.getTempEmail() }

    final override fun clearTempEmail(): Completable = Completable.fromAction { appPref.clearTempEmail() }

    final override fun getUserMailableForBLINGO(): Single<Boolean> {
        return Single.fromCallable { appPref.isBlingoMailable() }
    }

    final override fun storeUserMailableForBLINGO(mailable: Boolean): Completable {
        return Completable.fromAction { appPref.setBlingoMailable(mailable) }
    }

    final override fun getUserMailableForPCHCOM(): Single<Boolean> {
        return Single.fromCallable { appPref.isPCHCOMMailable() }
    }

    final override fun storeUserMailableForPCHCOM(mailable: Boolean): Completable {
        return Completable.fromAction { appPref.setPCHCOMMailable(mailable) }
    }

    /**
     * Parses inline instead of through processSessionResponse because the result is
     * MandatePasswordData, but it follows the same rules. Parse failures become RxParseException,
     * and a non-success status becomes RxRequestFailedException carrying the server's error text.
     */
    final override fun mandatePassword(
        email: String,
        url: String,
        trackingToken: String?,
    ): Single<MandatePasswordData> {
        val params: MutableMap<String, String> = HashMap()
        params["Em"] = email
        params["Url"] = url
        // TrackingToken is added only when it is non-null and non-empty; every request here that
        // takes a tracking token applies the same rule.
        if (trackingToken != null && trackingToken.isNotEmpty()) {
            params["TrackingToken"] = trackingToken
        }
        return passwordApi.postMandate(params).map { response: Response<ResponseBody> ->
            var json = ""
            if (response.isSuccessful) {
                try {
                    response.body()?.bytes()?.let { json = String(it, Charsets.UTF_8) }
                    // return@map leaves the lambda with the parsed value, so the error handling
                    // below runs only for non-success responses.
                    return@map gson.fromJson(json, MandatePasswordData::class.java)
                } catch (e: Exception) {
                    ServiceUtils.logError(appPref,
                        Tags.className + ": Error parsing " + Tags.mandatePasswordDataClassName,
                        e)
                    throw RxParseException(e)
                }
            }
            try {
                json = ServiceUtils.getResponseError(response)
            } catch (e: Exception) {
                // an unreadable error body leaves the message empty
            }
            throw RxRequestFailedException(json)
        }
    }

    /**
     * The raw response is returned untouched; checking its status and parsing its body are left to
     * the subscriber.
     */
    final override fun validateMandatePasswordAccessCode(
        accessCode: String,
        gmt: String,
    ): Single<Response<ResponseBody>> {
        val params: MutableMap<String, String> = HashMap()
        params["AccessCode"] = accessCode
        params["Gmt"] = gmt
        return passwordApi.postValidateSet(params)
    }

    final override fun forgotPassword(
        email: String,
        trackingToken: String?,
    ): Single<UserSessionResponse> {
        val params: MutableMap<String, String> = HashMap()
        params["Em"] = email
        if (trackingToken != null && trackingToken.isNotEmpty()) {
            params["TrackingToken"] = trackingToken
        }

        return passwordApi.postForgot(params).map { processSessionResponse(it) }
    }

    /**
     * password and password2 go out as Password and ConfirmPassword, and no check that they match
     * is made here.
     */
    final override fun setPassword(
        email: String,
        gmt: String,
        accessToken: String,
        password: String,
        password2: String,
    ): Single<UserSessionResponse> {
        val params: MutableMap<String, String> = HashMap()
        params["Em"] = email
        params["Gmt"] = gmt
        params["Password"] = password
        params["ConfirmPassword"] = password2
        params["AccessCode"] = accessToken
        return passwordApi.postReset(params).map { resp -> processSessionResponse(resp) }
    }

    /**
     * Uses the same reset endpoint as setPassword but sends no Em, identifying the request by Gmt
     * and AccessCode, with an optional TrackingToken.
     */
    final override fun setPasswordNoEmail(
        gmt: String,
        accessCode: String,
        password: String,
        password2: String,
        trackingToken: String?,
    ): Single<UserSessionResponse> {
        val params: MutableMap<String, String> = HashMap()
        params["Gmt"] = gmt
        params["Password"] = password
        params["ConfirmPassword"] = password2
        params["AccessCode"] = accessCode
        if (trackingToken != null && trackingToken.isNotEmpty()) {
            params["TrackingToken"] = trackingToken
        }
        return passwordApi.postReset(params).map { resp -> processSessionResponse(resp) }
    }

    /**
     * When userName is non-empty it is sent as AuthTicket. Otherwise Emh and Gmt come from the
     * credentials, falling back to empty strings when the credentials or a field are null.
     */
    final override fun getUserDetails(
        userCredentials: UserCredentials?,
        userName: String?,
        trackingToken: String?,
    ): Single<UserDetails> {
        val params: MutableMap<String, String> = HashMap()
        if (userName != null && userName.isNotEmpty()) {
            params["AuthTicket"] = userName
        } else {
            params["Emh"] = userCredentials?.email ?: ""
            params["Gmt"] = userCredentials?.gmt ?: ""
        }
        if (trackingToken != null && trackingToken.isNotEmpty()) {
            params["TrackingToken"] = trackingToken
        }

        val responseSingle: Single<Response<ResponseBody>>

        // When AppPref asks for server responses to be saved, the postDetails overload that takes
        // a label is used.
        if (appPref.getSaveServerResponses()) {
            responseSingle = registrationApi.postDetails(params, "AUTH_USER_CREDENTIALS")
        } else {
            responseSingle = registrationApi.postDetails(params)
        }

        return responseSingle.map { response: Response<ResponseBody> ->
            if (response.isSuccessful()) {
                try {
                    // Unlike processSessionResponse, a null body fails at !! inside the try and
                    // surfaces as RuntimeExecutionException, just as a Gson failure does.
                    val responseData: UserDetails = gson.fromJson(response.body()!!
                        .bytes().toString(Charsets.UTF_8), UserDetails::class.java)
                    return@map responseData
                } catch (e: Exception) {
                    val message =
                        Tags.className + ": Error parsing processUserDetails response to UserDetails"
                    ServiceUtils.logError(appPref, message, e)
                    throw RuntimeExecutionException(e)
                }
            } else {
                // Failure mapping, where the first match wins: code "1213" gives
                // RxCaseSensitiveCredentialsError, a non-empty ipBlockPSTIP gives
                // IPBlockedUserException, and a non-empty verifyEmailPSTSUP gives
                // EmailVerificationException. Anything else gives RxServerErrorException. Example:
                // an error with code "1213" and ipBlockPSTIP set throws the case-sensitive error.
                val error = parseValidationError(response,
                    gson,
                    appPref,
                    Tags.className + ": Error parsing response to ValidationError")
                if (error.code == "1213") {
                    Timber.e("Response from service: GMT and Email combination does not match")
                    throw RxCaseSensitiveCredentialsError("Response from service: GMT and Email combination does not match")
                }

                if (!error.ipBlockPSTIP.isNullOrEmpty()) {
                    throw IPBlockedUserException()
                }

                if (!error.verifyEmailPSTSUP.isNullOrEmpty()) {
                    throw EmailVerificationException(error.verifyEmailPSTSUP)
                }

                throw RxServerErrorException("There was an error with login...")
            }
        }
    }

    /**
     * Sends Em and Password, and uses the labelled postLogin overload when server responses are to
     * be saved, as getUserDetails does.
     */
    final override fun login(
        email: String,
        password: String,
        trackingToken: String?,
    ): Single<UserSessionResponse> {
        val params: MutableMap<String, String> = HashMap()
        params["Em"] = email
        params["Password"] = password
        if (trackingToken != null && trackingToken.isNotEmpty()) {
            params["TrackingToken"] = trackingToken
        }

        val responseSingle: Single<Response<ResponseBody>>

        if (appPref.getSaveServerResponses()) {
            responseSingle = loginApi.postLogin(params, "LOG_IN")
        } else {
            responseSingle = loginApi.postLogin(params)
        }

        return responseSingle.map { response: Response<ResponseBody> ->
            if (response.isSuccessful()) {
                try {
                    // A null body or a parse failure is logged and rethrown as
                    // RuntimeExecutionException, not as RxParseException.
                    val responseData: UserSessionResponse = gson.fromJson(response.body()!!
                        .bytes().toString(Charsets.UTF_8), UserSessionResponse::class.java)
                    return@map responseData
                } catch (e: Exception) {
                    ServiceUtils.logError(appPref,
                        Tags.className + ": Error parsing processLoginResponse to UserSessionResponse",
                        e)
                    throw RuntimeExecutionException(e)
                }
            } else {
                val error = parseValidationError(response,
                    gson,
                    appPref,
                    Tags.className + ": Error parsing response to ValidationError")
                // Same order as in getUserDetails, except that code 1213 is not checked
                // here.
                if (!error.ipBlockPSTIP.isNullOrEmpty()) {
                    throw IPBlockedUserException()
                }

                if (!error.verifyEmailPSTSUP.isNullOrEmpty()) {
                    throw EmailVerificationException(error.verifyEmailPSTSUP)
                }
                throw RxServerErrorException("There was an error with login...")
            }
        }
    }

    /**
     * Saves the data and then passes its age to the consent helper; a null userData passes a null
     * age.
     */
    final override fun storeUserData(userData: UserDataImpl?): Completable {
        return Completable.fromAction {
            appPref.saveUserData(userData)
            adPersonalDataConsent.setUserAge(userData?.age)
        }
    }

    final override fun updateUser(
        gmt: String,
        email: String,
        password: String,
        password2: String,
        trackingToken: String?,
    ): Single<UserSessionResponse> {
        val params: MutableMap<String, String> = HashMap()
        params["Gmt"] = gmt
        params["Em"] = email
        // ConfirmUrl always comes from Constants.Urls.appSupportUrl and is not a parameter of this
        // method.
        params["ConfirmUrl"] = Constants.Urls.appSupportUrl
        params["Password"] = password
        params["ConfirmPassword"] = password2
        if (trackingToken != null && trackingToken.isNotEmpty()) {
            params["TrackingToken"] = trackingToken
        }

        return passwordApi.postAdd(params).map { processSessionResponse(it) }
    }

    /**
     * Changes only the in-memory Cache flag; Singles already returned by getAutoSignInFlag keep
     * their old value.
     */
    final override fun updateAutoSignInFlag(value: Boolean): Completable {
        return Completable.fromAction { Cache.recentAutoSignIn = value }
    }
}
