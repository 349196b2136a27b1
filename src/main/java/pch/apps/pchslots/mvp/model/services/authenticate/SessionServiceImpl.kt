/*
 * Manages the signed-in user's session. Credentials, an auth ticket, an SSO cookie or an email and
 * password go to the authentication DAO; the returned member is checked against forbidden
 * subscription codes; on success the ticket, the email and GMT credentials in several encodings,
 * user data, user type and mailable-subscription flags are written in parallel. The stored
 * hashed-email credential is the shared state: getCredentials reads it back to decide whether a
 * session exists and whether the user is a guest, and logOut clears every credential slot that
 * storeUserSession writes. Most public methods return RxJava 1 streams converted from RxJava 2 DAO
 * streams with toV1. Password-setting flows turn server errors into add-password exceptions
 * through processUserSessionResponse and processUserSessionResponseError.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import android.text.TextUtils
import android.util.Base64

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.nio.charset.Charset
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService.CredentialsType
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxDoubleUseErrorOnAddPassword
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxErrorOnAddPassword
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidAuthentication
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidUser
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxPossibleInvalidUser
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxTooShortErrorOnAddPassword
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserDataImpl
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserSessionData
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.util.GetUniqueInstallIdentifier
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.app_data.AppDataDAO
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.Credential
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.EncryptionMethod
import pch.apps.pchslots.persistence.dao.authenticate.CredentialDAO
import pch.apps.pchslots.persistence.dao.authenticate.model.MemberDetailResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.SubscriptionStatusResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.UserDetails
import pch.apps.pchslots.persistence.dao.authenticate.model.UserSessionResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.login.Details
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.base.exception.RxParseException
import pch.apps.pchslots.persistence.dao.base.exception.RxRequestFailedException
import pch.apps.pchslots.persistence.dao.base.model.Error
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAO
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag
import pch.apps.pchslots.persistence.dao.promo.PromoDAO
import pch.apps.pchslots.persistence.dao.token.TokenDAO
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO
import pch.apps.pchslots.persistence.dao.user_details.model.UserSource
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.EncryptionUtils
import pch.apps.pchslots.utils.TimeUtils
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1

import rx.Completable
import rx.Single
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Has no mutable fields of its own, so all session state lives in the injected DAOs and in
 * AppPref, and calls can be repeated without clearing anything in this object.
 */
class SessionServiceImpl(
    private val mAppPref: AppPref,
    internal val mAuthenticateDAO: AuthenticateDAO,
    internal val credentialDAO: CredentialDAO,
    internal val userDetailsDAO: UserDetailsDAO,
    private val mGson: Gson,
    internal val mAnalyticsManagerEngine: AnalyticsManagerEngine,
    internal val mCloudVariablesDao: CloudVariablesDao,
    private val appDataDAO: AppDataDAO,
    private val promoDAO: PromoDAO,
    private val tokenDAO: TokenDAO,
    private val userComplianceDAO: UserComplianceDAO,
) : SessionService, GetUniqueInstallIdentifier {

    object Tags {
        /**
         * Used as the prefix of the messages passed to ServiceUtils.logError.
         */
        val CLASS: String = SessionServiceImpl::class.java.simpleName
    }

    companion object {
        /**
         * Server code for a password that is too short. It is checked in the validation responses
         * of a successful reply and in the Error body of a failed request.
         */
        const val TOO_SHORT_ERROR_CODE = 2204
        /**
         * Server code for a password that was already used; getResponseErrorCode maps it to
         * DOUBLE_USE_PASSWORD_ERROR.
         */
        const val DOUBLE_USE_ERROR_CODE = 1213
        /**
         * processUserDetails stores and emits this constant instead of a ticket from the server.
         * Because it is non-empty, processAuthTicket then accepts it and stores it again.
         */
        private const val FAKE_AUTH_TICKET = "FAKE_AUTH_TICKET"

        /**
         * Subscription codes that get their own mailable flag in setSubscriptionsOfInterest; any
         * other code only joins the combined mailable list.
         */
        object SUBSCRIPTIONS {
            const val PCH_COM = "PCHCOM"
            const val BLINGO = "BLINGO"
        }
    }

    /** The error that processUserSessionResponseError maps [e] to, for a stream to hand on. */
    private fun mappedUserSessionError(e: Throwable): Throwable =
        runCatching { processUserSessionResponseError(e) }.exceptionOrNull() ?: e

    /**
     * Never returns normally. A parse failure becomes RxErrorOnAddPassword wrapping the cause, a
     * failed request is classified by the code in its error body, and anything else is rethrown
     * unchanged. That includes RxTooShortErrorOnAddPassword thrown by processUserSessionResponse.
     * mappedUserSessionError catches the throw so that streams can emit it as an error.
     */
    private fun processUserSessionResponseError(e: Throwable) {
        when (e) {
            is RxParseException -> {
                throw RxErrorOnAddPassword(e)
            }
            is RxRequestFailedException -> {
                // Only the double-use code gets its own exception here. A too-short code in a
                // failed request goes to the generic branch, which carries the raw error body as
                // its message.
                when (getResponseErrorCode(e.message)) {
                    Constants.ERRORS.DOUBLE_USE_PASSWORD_ERROR -> {
                        throw RxDoubleUseErrorOnAddPassword()
                    }
                    else -> {
                        throw RxErrorOnAddPassword(e.message)
                    }
                }
            }
            else -> {
                throw e
            }
        }
    }

    /**
     * Returns the auth ticket only when validationResponses reports isValid true, and "" if that
     * ticket is null. Every other outcome throws. If the first field response has code 2204 the
     * error is RxTooShortErrorOnAddPassword; otherwise the problem is logged and
     * RxErrorOnAddPassword is thrown.
     */
    private fun processUserSessionResponse(userSessionResponse: UserSessionResponse): String {
        userSessionResponse.details?.validationResponses?.also {
            when {
                // isValid is tested first, so a valid reply succeeds even if it also lists field
                // responses.
                it.isValid == true -> {
                    return userSessionResponse.authTicket ?: ""
                }
                // Only the first field response is read. For example, codes [2204, 9] give the
                // too-short error, while [9, 2204] give the generic one.
                it.fieldOrDatabaseValidationResponse.responses?.isNotEmpty() == true
                        && it.fieldOrDatabaseValidationResponse.responses?.get(0)?.code == TOO_SHORT_ERROR_CODE -> {
                    throw RxTooShortErrorOnAddPassword()
                }
                else -> {
                    val exception = Exception("Content can't be parsed")
                    ServiceUtils.logError(
                        mAppPref,
                        "${Tags.CLASS}: Error on processing user session response caused by null or incomplete ValidationResponses",
                        exception)
                    throw RxErrorOnAddPassword(exception)
                }
            }
        }
        // Reached only when details or validationResponses is null, because every branch of the
        // when above returns or throws.
        val exception = Exception("Content can't be parsed")
        ServiceUtils.logError(
            mAppPref,
            "${Tags.CLASS}: Error on processing user session response caused by null or incomplete ValidationResponses",
            exception)
        throw RxErrorOnAddPassword(exception)
    }

    /**
     * Parses the body as an Error JSON object and matches its code against the two known
     * constants. An unknown code, or a body that is not valid JSON, leaves UNKNOWN_ERROR.
     */
    private fun getResponseErrorCode(errorBody: String): Constants.ERRORS {
        var result = Constants.ERRORS.UNKNOWN_ERROR
        try {
            when (mGson.fromJson(errorBody, Error::class.java).code) {
                TOO_SHORT_ERROR_CODE -> {
                    result = Constants.ERRORS.TOO_SHORT_PASSWORD_ERROR
                }
                DOUBLE_USE_ERROR_CODE -> {
                    result = Constants.ERRORS.DOUBLE_USE_PASSWORD_ERROR
                }
            }
        } catch (e: JsonSyntaxException) {
            // No action required
        }
        return result
    }

    /**
     * The throw happens when this method is called, not inside a stream. Callers invoke it inside
     * flatMapCompletable, where RxJava turns it into a stream error.
     */
    private fun processAuthTicket(authTicket: String?): Completable =
        if (authTicket.isNullOrEmpty()) {
            throw RxInvalidAuthentication()
        } else {
            val expirationTimeMillis = System.currentTimeMillis()
            mAuthenticateDAO
                .storeAuthTicket(expirationTimeMillis, authTicket)
                .toV1()
                .subscribeOn(Schedulers.io())
        }

    /**
     * resetProviders is passed as the flag that makes checkIfUserIsBlocked also consult the
     * hard-coded forbidden list. Only a result other than FORBIDDEN or PENDING_CHECK stores the
     * session.
     */
    private fun processUserDetails(userDetails: UserDetails?, resetProviders: Boolean): Single<String> =
        if (userDetails == null || userDetails.memberDetailResponse == null) {
            throw RxInvalidAuthentication()
        } else {
            // The non-null assertions in this branch rely on the null check of
            // memberDetailResponse above.
            checkIfUserIsBlocked(userDetails.memberDetailResponse!!, resetProviders).flatMap<String> { forbiddenUsers ->
                when (forbiddenUsers) {
                    SessionServiceImpl.ForbiddenUsers.FORBIDDEN -> {
                        throw RxInvalidUser("User blocked because of a forbidden Sub Code(Adobe, etc)")
                    }
                    SessionServiceImpl.ForbiddenUsers.PENDING_CHECK -> {
                        throw RxPossibleInvalidUser("Possible Invalid User(Adobe,etc)")
                    }
                    else -> {
                        // andThen emits the ticket only after every write in storeUserSession has
                        // completed, so a failed write fails the whole authentication.
                        storeUserSession(
                            FAKE_AUTH_TICKET,
                            userDetails.memberDetailResponse!!,
                            userDetails.subscriptionStatusResponses)
                            .andThen(rx.Single.just(FAKE_AUTH_TICKET))
                    }
                }
            }
        }

    /**
     * Mirrors processUserDetails but stores and emits the ticket from the server, and never
     * consults the hard-coded forbidden list.
     */
    private fun processLoginResponse(authTicket: String?, sessionDetails: Details?): Single<String> =
        if (authTicket.isNullOrEmpty() || sessionDetails == null) {
            throw RxInvalidAuthentication()
        } else {
            checkIfUserIsBlocked(sessionDetails.memberDetailStatusResponse.memberDetailResponse, false).flatMap<String> { forbiddenUsers ->
                when (forbiddenUsers) {
                    SessionServiceImpl.ForbiddenUsers.FORBIDDEN -> {
                        throw RxInvalidUser("User blocked because of a forbidden Sub Code(Adobe, etc)")
                    }
                    SessionServiceImpl.ForbiddenUsers.PENDING_CHECK -> {
                        throw RxPossibleInvalidUser("Possible Invalid User(Adobe, etc)")
                    }
                    else -> {
                        storeUserSession(
                            authTicket,
                            sessionDetails.memberDetailStatusResponse.memberDetailResponse,
                            sessionDetails.memberDetailStatusResponse.subscriptionStatusResponses)
                            .andThen(rx.Single.just(authTicket))
                    }
                }
            }
        }

    private fun storeUserSession(authTicket: String, memberDetailResponse: MemberDetailResponse, subscriptionStatusResponses: List<SubscriptionStatusResponse>): Completable {
        // A null email becomes "", which is still hashed and encrypted and stored like any other
        // value.
        val emailPlain = (memberDetailResponse.email as String?)?.lowercase(Locale.getDefault()) ?: ""
        val email = EncryptionUtils.encryptTwoFish(emailPlain)
        val plainEMH = EncryptionUtils.sha256(emailPlain)
        // The GMT is stored both as plain lowercase text and as Twofish ciphertext. The plain copy
        // is what the PLAIN and EMH credential reads and storeUserType use.
        val gmtPlain = (memberDetailResponse.globalMemberToken as String? ?: "").lowercase(Locale.getDefault())
        val gmtEncrypted = EncryptionUtils.encryptTwoFish(gmtPlain)
        return Completable.merge(
            mAuthenticateDAO.storeAuthTicket(System.currentTimeMillis(), authTicket).toV1(),
            credentialDAO.storeCredential(plainEMH, Credential.EMAIL, EncryptionMethod.SHA_256).toV1(),
            credentialDAO.storeCredential(email, Credential.EMAIL, EncryptionMethod.TWO_FISH).toV1(),
            credentialDAO.storeCredential(gmtPlain, Credential.GMT, EncryptionMethod.NONE).toV1(),
            credentialDAO.storeCredential(gmtEncrypted, Credential.GMT, EncryptionMethod.TWO_FISH).toV1(),
            mAuthenticateDAO.storeOnlineAccountToken(memberDetailResponse.onlineAccountToken).toV1(),
            mAuthenticateDAO.storeUserData(UserDataImpl(memberDetailResponse)).toV1(),
            mAuthenticateDAO.clearTempEmail().toV1(),
            setSubscriptionsOfInterest(subscriptionStatusResponses),
            rx.Single.fromCallable { getUserType(memberDetailResponse) }
                .flatMapCompletable { permission ->
                    mAuthenticateDAO.storeUserType(
                        permission.getValue(), getUserTypeExpirationInMills(permission), gmtPlain).toV1()
                },
            mAuthenticateDAO.storeOnlineExperienceCode(memberDetailResponse.onlineExperienceCode).toV1())
    }

    /**
     * FULL_REG_GOLD gets -1. Every other type gets the moment given by
     * TimeUtils.getUserTypeExpirationCalendar.
     */
    internal fun getUserTypeExpirationInMills(permission: UserTypePermission): Long =
        if (permission == UserTypePermission.FULL_REG_GOLD) {
            -1L
        } else {
            TimeUtils.getUserTypeExpirationCalendar().timeInMillis
        }

    /**
     * A null list completes without writing anything. A known code whose subscription is missing
     * from the list leaves its earlier flag untouched, because only codes that are present are
     * written.
     */
    private fun setSubscriptionsOfInterest(subscriptionStatusResponses: List<SubscriptionStatusResponse>?): Completable =
        subscriptionStatusResponses?.let { subscriptions ->
            val completables = mutableListOf<Completable>()
            val mailableSubscriptions = mutableListOf<String>()

            subscriptions.forEach { subscription ->
                when (subscription.subscriptionCode) {
                    // A null isMailable is stored as false, so a known subscription always
                    // overwrites its flag.
                    SUBSCRIPTIONS.PCH_COM -> {
                        completables.add(
                            mAuthenticateDAO.storeUserMailableForPCHCOM(subscription.isMailable ?: false)
                                .toV1()
                                .subscribeOn(Schedulers.io()))
                    }
                    SUBSCRIPTIONS.BLINGO -> {
                        completables.add(
                            mAuthenticateDAO.storeUserMailableForBLINGO(subscription.isMailable ?: false)
                                .toV1()
                                .subscribeOn(Schedulers.io()))
                    }
                }

                // Runs for every code, known or not. For example, an unknown code "X" with
                // isMailable true is added to the list but gets no flag of its own.
                if (subscription.isMailable == true) {
                    mailableSubscriptions.add(subscription.subscriptionCode)
                }
            }

            // The combined list is stored even when it is empty, which overwrites any list from an
            // earlier session.
            completables.add(
                mAuthenticateDAO.storeMailableSubscriptions(StringUtils.join(", ", mailableSubscriptions))
                    .toV1()
                    .subscribeOn(Schedulers.io()))
            rx.Completable.merge(completables)
        } ?: rx.Completable.complete()

    // Decides whether the member may hold an authenticated session
    private fun checkIfUserIsBlocked(response: MemberDetailResponse, checkHardCodedForbiddenSubCodeList: Boolean): Single<ForbiddenUsers> =
        appDataDAO.getForbiddenSubCodes()
            .toV1()
            .map { CheckIfUserIsBlockedLambda(response, checkHardCodedForbiddenSubCodeList)(it) }

    /**
     * Outcome of checkIfUserIsBlocked. Callers throw RxInvalidUser for FORBIDDEN and
     * RxPossibleInvalidUser for PENDING_CHECK, and store the session only for VERIFIED.
     */
    enum class ForbiddenUsers {
        VERIFIED, FORBIDDEN, PENDING_CHECK
    }

    override fun isRegistrationRecent(): Single<Boolean> =
        mAuthenticateDAO.getFirstEverRegDate()
            .toV1()
            .map(RegistrationRecentCheck)

    private fun setUserAttributionUserData(): Completable =
        getUserTypeCached()
            .flatMapCompletable { userTypePermission ->
                Completable.complete()
            }

    private fun setAnalyticsUserData(isNewUser: Boolean = false): Completable =
        getUserTypeCached()
            .flatMapCompletable { userTypePermission ->
                Completable.complete()
            }

    override fun getUserFirstName(): Single<String> =
        mAuthenticateDAO.getUserData()
            .map { it.firstName }
            .toV1()

    override fun getUserMailableForBLINGO(): Single<Boolean> =
        mAuthenticateDAO.getUserMailableForBLINGO()
            .toV1()

    override fun getUserMailableForPCHCOM(): Single<Boolean> =
        mAuthenticateDAO.getUserMailableForPCHCOM()
            .toV1()

    /**
     * Always contains the separating space, so an empty last name gives "Ann ".
     */
    override fun getUserFullName(): Single<String> =
        mAuthenticateDAO.getUserData()
            .toV1()
            .map { userData ->
                "${userData.firstName} ${userData.lastName}"
            }

    /**
     * take(1) tolerates empty names. "Ann" and "" give "A", and two empty names give "".
     */
    override fun getUserInitials(): Single<String> =
        mAuthenticateDAO.getUserData()
            .toV1()
            .map { userData ->
                "${userData.firstName.take(1)}${userData.lastName.take(1)}"
            }

    override fun getUserLastName(): Single<String> =
        mAuthenticateDAO.getUserData()
            .toV1()
            .map { it.lastName }

    override fun getTempEmail(): Single<String> =
        mAuthenticateDAO.getTempEmail().toV1()

    /**
     * Passing null credentials sends the private overload down its ticket branch, with the
     * hard-coded forbidden check off.
     */
    override fun authenticateUserWithAuthTicket(authTicket: String): Single<String> =
        authenticateUser(null, authTicket, false)

    /**
     * The tracking token is fetched first because the login call needs it.
     */
    private fun authenticateWithPassword(email: String, password: String): Single<UserSessionResponse> =
        userDetailsDAO.getTrackingToken()
            .flatMap { trackingToken ->
                mAuthenticateDAO.login(
                    email,
                    password,
                    trackingToken)
            }
            .toV1()

    /**
     * Fails with RxInvalidAuthentication when a non-empty email is given but no hashed email is
     * stored. Callers use it to reject an encrypted email that has no matching hash.
     */
    private fun checkEMHExistence(email: String): Completable =
        credentialDAO.getCredential(Credential.EMAIL, EncryptionMethod.SHA_256)
            .toV1()
            .flatMapCompletable { storedEMH ->
                if (TextUtils.isEmpty(storedEMH) && !TextUtils.isEmpty(email)) {
                    Completable.error(RxInvalidAuthentication())
                } else {
                    Completable.complete()
                }
            }

    /**
     * Resumes a stored session. If an email is stored under TWO_FISH, it checks that the hash
     * exists too and then re-authenticates with the GMT and hash credentials. With no stored email
     * it emits "" and makes no request, which callers can tell apart from "AUTHENTICATED".
     */
    override fun authenticateUser(checkHardCodedForbiddenSubCodeList: Boolean): Single<String> {
        val obsCheckExistingSession = getCredentials(CredentialsType.TWO_FISH)
            .map { credentials -> credentials.email }
            .flatMap<Boolean> { email ->
                if (!TextUtils.isEmpty(email)) {
                    // The non-null assertion relies on the emptiness check just above.
                    checkEMHExistence(email!!).andThen(rx.Single.just(true))
                } else {
                    rx.Single.just(false)
                }
            }
        return obsCheckExistingSession.flatMap<String> { hasExistingSession ->
            if (hasExistingSession) {
                getCredentials(CredentialsType.EMH).flatMap { credentials ->
                    authenticateUser(credentials, checkHardCodedForbiddenSubCodeList)
                }
            } else {
                rx.Single.just("")
            }
        }
    }

    /**
     * Both parts must hold: a non-empty ticket in AppPref and a user type other than GUEST. For a
     * user with a stored hash, getUserType makes a user-details request every time this is called.
     */
    override fun isSessionActive(): Single<Boolean> =
        rx.Single.zip(
            rx.Single.fromCallable {
                !TextUtils.isEmpty(mAppPref.getAuthTicket())
            },
            getUserType(),
            { sessionIdStored, userType ->
                sessionIdStored && userType != UserTypePermission.GUEST
            })

    /**
     * Returns GUEST without any request when no hashed email is stored. Otherwise it fetches user
     * details with the stored GMT and hash, and derives the type from the member response.
     */
    override fun getUserType(): Single<UserTypePermission> =
        getCredentials(CredentialsType.EMH).flatMap<UserTypePermission> { credentials ->
            if (TextUtils.isEmpty(credentials.email)) {
                rx.Single.just(UserTypePermission.GUEST)
            } else {
                authenticateWithCredentials(credentials, null)
                    .map { userDetails -> getUserType(userDetails.memberDetailResponse) }
            }
        }

    /**
     * Short-circuits to GUEST the same way, then delegates to getUserType, which reads the
     * credentials again and makes the request.
     */
    override fun getUserTypeCached(): Single<UserTypePermission> =
        getCredentials(CredentialsType.EMH).flatMap<UserTypePermission> { credentials ->
            if (TextUtils.isEmpty(credentials.email)) {
                rx.Single.just(UserTypePermission.GUEST)
            } else {
                getUserType()
            }
        }

    /**
     * Compares enum ordinals, so later-declared UserTypePermission constants count as higher
     * levels. Reordering that enum changes every result here.
     */
    override fun hasPermissionsGranted(userTypePermission: UserTypePermission): Single<Boolean> =
        getUserTypeCached().map { currentUserType ->
            currentUserType.ordinal >= userTypePermission.ordinal
        }

    /**
     * A regLevel that UserTypePermission.fromAction recognises wins. Otherwise the type is
     * inferred. An addressId of 12 with a password gives FULL_REG_GOLD, and without a password
     * FULL_REG_SILVER. A null or zero addressId with both names gives MINI_REG_PLUS, and anything
     * else gives MINI_REG.
     */
    internal fun getUserType(memberDetailResponse: MemberDetailResponse): UserTypePermission =
        UserTypePermission.fromAction(memberDetailResponse.regLevel)
            ?: run {
                // A null or non-positive addressId counts as having no address.
                val hasAddressId = (memberDetailResponse.addressId?.toInt() ?: 0) > 0
                val hasPassword = memberDetailResponse.isPasswordPresent ?: false
                val hasFirstAndLastName = !TextUtils.isEmpty(memberDetailResponse.firstName)
                        && !TextUtils.isEmpty(memberDetailResponse.lastName)
                // The address is tested first, so names matter only when there is no address.
                when {
                    hasAddressId && hasPassword -> {
                        UserTypePermission.FULL_REG_GOLD
                    }
                    hasAddressId && !hasPassword -> {
                        UserTypePermission.FULL_REG_SILVER
                    }
                    !hasAddressId && hasFirstAndLastName -> {
                        UserTypePermission.MINI_REG_PLUS
                    }
                    else -> {
                        UserTypePermission.MINI_REG
                    }
                }
            }

    override fun isUserFullAccess(): Single<Boolean> =
        getUserTypeCached().map { userTypePermission ->
            doesUserHaveFullAccess(userTypePermission)
        }

    override fun isUserTestAccount(): Single<Boolean> =
        mAuthenticateDAO.getUserData()
            .toV1()
            .map { it.isTestAccount }

    override fun getUserData(): Single<UserSessionData> =
        getCredentials(CredentialsType.EMH).flatMap { UserSessionDataLoader(this)(it) }

    /**
     * Logs in again with the email credential stored under TWO_FISH and the given password, and
     * emits the new ticket. A missing stored email is sent as "", and a null ticket ends the
     * stream with a NullPointerException from the non-null assertion.
     */
    override fun getAuthTicket(password: String): Single<String> =
        credentialDAO.getCredential(Credential.EMAIL, EncryptionMethod.TWO_FISH)
            .toV1()
            .map { emailPlain ->
                emailPlain ?: ""
            }
            .flatMap { email ->
                authenticateWithPassword(email, password)
            }
            .map { sessionData ->
                sessionData.authTicket!!
            }

    /**
     * Emits true once the request succeeds. A failure arrives as an error, never as false.
     */
    override fun mandatePassword(email: String, url: String): Single<Boolean> =
        userDetailsDAO.getTrackingToken()
            .flatMap { trackingToken ->
                mAuthenticateDAO.mandatePassword(email, url, trackingToken)
            }
            .toV1()
            .map { true }

    /**
     * An unsuccessful response yields false rather than an error.
     */
    override fun validateMandatePasswordAccessCode(accessCode: String, gmt: String): Single<Boolean> =
        mAuthenticateDAO.validateMandatePasswordAccessCode(accessCode, gmt)
            .toV1()
            .map { response ->
                response != null && response.isSuccessful
            }

    /**
     * The response body is discarded; only completion or failure reaches the caller.
     */
    override fun forgotPassword(email: String): Completable =
        userDetailsDAO.getTrackingToken()
            .flatMap { trackingToken ->
                mAuthenticateDAO.forgotPassword(email, trackingToken)
            }.toV1().toCompletable()

    /**
     * Errors are mapped inside the RxJava 2 chain, before conversion, so callers see the
     * add-password exceptions rather than the raw request errors.
     */
    override fun setPasswordNoEmail(
        gmt: String,
        accessCode: String,
        password: String,
        password2: String,
    ): Single<String> =
        userDetailsDAO.getTrackingToken()
            .flatMap { trackingToken ->
                mAuthenticateDAO.setPasswordNoEmail(
                    gmt,
                    accessCode,
                    password,
                    password2,
                    trackingToken,
                )
                    .map { processUserSessionResponse(it) }
                    .onErrorResumeNext { ex: Throwable -> io.reactivex.Single.error(mappedUserSessionError(ex)) }
            }
            .toV1()

    /**
     * Reads the plain credentials and sends the password request. The token from tokenDAO is
     * invalidated before the response is validated, so it is invalidated even when validation then
     * throws.
     */
    override fun addPasswordNoEmail(
        password: String,
        password2: String,
    ): Single<String> =
        getCredentials(CredentialsType.PLAIN).flatMap<UserSessionResponse> { plainCredentials ->
            userDetailsDAO.getTrackingToken()
                .flatMap<UserSessionResponse> { AddPasswordNoEmailTokenLambda(this, plainCredentials, password, password2)(it) }
                .toV1()
        }
            .flatMap<UserSessionResponse> { userSessionResponse ->
                tokenDAO.invalidateASAuthToken().toV1().andThen(rx.Single.just(userSessionResponse))
            }
            .map { userSessionResponseAddPassword ->
                processUserSessionResponse(userSessionResponseAddPassword)
            }
            .onErrorResumeNext { e: Throwable -> Single.error(mappedUserSessionError(e)) }

    /**
     * The ticket extracted by processUserSessionResponse is discarded; a valid response maps to
     * true.
     */
    override fun setPassword(
        tempEmail: String,
        gmt: String,
        accessToken: String,
        password: String,
        password2: String,
    ): Single<Boolean> =
        mAuthenticateDAO.setPassword(
            tempEmail,
            gmt,
            accessToken,
            password,
            password2,
        ).toV1()
            .map { processUserSessionResponse(it) }
            .map { true }
            .onErrorResumeNext { e: Throwable -> Single.error(mappedUserSessionError(e)) }

    override fun isSendUserDataToProvidersEnabled(): Single<Boolean> =
        userDetailsDAO.isSendUserDataToProvidersEnabled().toV1()

    /**
     * These pass-through methods return RxJava 2 types straight from the DAOs, without toV1.
     */
    override fun getInstallationDate(): io.reactivex.Single<String> = userDetailsDAO.getInstallationDate()

    override fun setInstallationDate(date: String): io.reactivex.Completable = userDetailsDAO.setInstallationDate(date)

    override fun getUserSourceInfo(): io.reactivex.Single<UserSource> = userDetailsDAO.getUserSourceInfo()

    override fun getAutoSignInFlag(): io.reactivex.Single<Boolean> = mAuthenticateDAO.getAutoSignInFlag()

    override fun updateAutoSignInFlag(autoSignIn: Boolean): io.reactivex.Completable = mAuthenticateDAO.updateAutoSignInFlag(autoSignIn)

    override fun invalidateASAuthToken(): io.reactivex.Completable = tokenDAO.invalidateASAuthToken()

    /**
     * Clears every credential slot, including GMT under SHA_256, which storeUserSession never
     * writes, together with the user data, the mailable flags and the analytics session data, all
     * in parallel. The preference reset runs only after every clear has succeeded, and the
     * analytics start event comes last. Any failure skips the steps after it.
     */
    override fun logOut(): Completable {
        // A null ticket is stored with an expiration of -1.
        return rx.Completable.merge(mAuthenticateDAO.storeAuthTicket(-1, null).toV1(),
            credentialDAO.storeCredential(null, Credential.EMAIL, EncryptionMethod.TWO_FISH).toV1(),
            credentialDAO.storeCredential(null, Credential.EMAIL, EncryptionMethod.SHA_256).toV1(),
            credentialDAO.storeCredential(null, Credential.GMT, EncryptionMethod.TWO_FISH).toV1(),
            credentialDAO.storeCredential(null, Credential.GMT, EncryptionMethod.SHA_256).toV1(),
            credentialDAO.storeCredential(null, Credential.GMT, EncryptionMethod.NONE).toV1(),
            mAuthenticateDAO.storeUserData(null).toV1(),
            userComplianceDAO.storeSellUserDataFlagSourcePointValue(SourcePointSellUserDataFlag.UNDEFINED).toV1(),
            mAuthenticateDAO.clearTempEmail().toV1(),
            mAuthenticateDAO.storeUserMailableForPCHCOM(false).toV1(),
            mAuthenticateDAO.storeUserMailableForBLINGO(false).toV1(),
            mAuthenticateDAO.storeMailableSubscriptions(null).toV1(),
            mAnalyticsManagerEngine.deleteAnalyticsSessionData().toV1(),
            mAuthenticateDAO.storeOnlineExperienceCode(null).toV1())
            .andThen(rx.Completable.fromAction {
                // Reset the session values kept in preferences
                mAppPref.setAuthTicket(null)
                mAppPref.clearSessionPrefs()
                mAppPref.setSessionStartTime(0L, null)
                mAppPref.setUserProfile(null)
                mAppPref.setUserTokens(null)
                mAppPref.setLastVisitTime(0L, null)
                mAppPref.setSessionCount(0)
                mAppPref.setUserEmail("")
                mAppPref.setPlainGmt("")
            })
            .andThen(mAnalyticsManagerEngine.onMixPanelStartEvent(true).toV1())
    }

    /**
     * Any error from the read is replaced by the result of updateFirstVisitOfTheDayFlag.
     */
    override fun isUserFirstVisitOfTheDay(gmt: String): io.reactivex.Single<Boolean> =
        userDetailsDAO.isUserFirstVisitOfTheDay(gmt).onErrorResumeNext {
            userDetailsDAO.updateFirstVisitOfTheDayFlag(gmt)
        }

    /**
     * The Boolean is passed into the parameter that the private overload uses for the hard-coded
     * forbidden-list check.
     */
    override fun authenticateUser(credentials: UserCredentials, resetAnalyticsData: Boolean): Single<String> {
        return authenticateUser(credentials, null, resetAnalyticsData)
    }

    /**
     * Decodes the SSO value from Base64 twice, decrypts it with Blowfish in ECB mode, and reads
     * its "&"-separated key=value pairs into credentials. Any failure in decoding or decryption
     * yields RxInvalidAuthentication without a request being made.
     */
    override fun authenticateUser(encSSO: String): Single<String> {
        val secret = "SSO_CRYPT_KEY_PLACEHOLDER"
        val holder = EncryptionUtils.UserCredentialsHolder()
        var decryptedString = ""

        // The SSO cookie is Base64 encoded twice over the Blowfish cipher text
        try {
            val secretBlowfish = SecretKeySpec(secret.toByteArray(), "Blowfish")
            val cipher: Cipher = Cipher.getInstance("BLOWFISH/ECB/ZeroBytePadding")
            cipher.init(Cipher.DECRYPT_MODE, secretBlowfish)

            val cipherText: ByteArray = Base64.decode(encSSO.toByteArray(), Base64.NO_WRAP)
            val plainTextEncryptedPin: ByteArray = Base64.decode(cipherText, Base64.NO_WRAP)
            val plainTextPin: ByteArray = cipher.doFinal(plainTextEncryptedPin)
            decryptedString = String(plainTextPin, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            return Single.error(RxInvalidAuthentication())
        }

        val params = decryptedString.split("&").toTypedArray()

        for (param in params) {
            if (param.isEmpty())
                continue

            // em and emh both set holder.emh, so when both appear, the one that comes later wins.
            if (param.startsWith("em=")) {
                val plainEmail = param.replace("em=".toRegex(), "")
                if (plainEmail.isNotEmpty()) {
                    holder.emh = EncryptionUtils.sha256(plainEmail)
                }
            } else if (param.startsWith("emh=")) {
                val emhStart = param.replace("emh=".toRegex(), "")
                if (emhStart.isNotEmpty()) {
                    holder.emh = emhStart
                }
            } else if (param.startsWith("gmt=")) {
                // Unlike the email keys, gmt is assigned even when its value is empty.
                val gmtStart = param.replace("gmt=".toRegex(), "")
                holder.gmt = gmtStart
            }
        }

        // true reaches the hard-coded forbidden-list check, so SSO sign-ins always consult it.
        return authenticateUser(UserCredentials(holder.gmt, holder.emh), true)
    }

    /**
     * For a login response obtained elsewhere. processLoginResponse stores the session, its
     * emitted ticket is dropped, and the analytics steps run before "AUTHENTICATED" is emitted.
     */
    override fun authenticateUser(authTicket: String, sessionDetails: Details, isNewUser: Boolean): Single<String> =
        processLoginResponse(authTicket, sessionDetails)
            .flatMapCompletable { setAnalyticsUserData(isNewUser) }
            .andThen(setUserAttributionUserData())
            .andThen(rx.Single.just("AUTHENTICATED"))

    /**
     * Same steps as the overload above after a fresh password login, with isNewUser fixed to true.
     */
    override fun authenticateUser(email: String, password: String): Single<String> =
        authenticateWithPassword(email, password)
            .flatMap { sessionResponse ->
                processLoginResponse(sessionResponse.authTicket, sessionResponse.details)
            }
            .flatMapCompletable { setAnalyticsUserData(true) }
            .andThen(setUserAttributionUserData())
            .andThen(rx.Single.just("AUTHENTICATED"))

    /**
     * Credentials take precedence. The ticket is used, with empty credentials, only when
     * userCredentials is null. The ticket stored at the end is the constant emitted by
     * processUserDetails, not the authTicket argument.
     */
    private fun authenticateUser(userCredentials: UserCredentials?, authTicket: String?, checkHardCodedForbiddenSubCodeList: Boolean): Single<String> {
        // Throws IllegalArgumentException when this method is called, before any stream exists, if
        // both arguments are null.
        require(!(userCredentials == null && authTicket == null)) { "Should pass at least one parameter, userCredentials or userCredentials" }
        return (userCredentials?.let { authenticateWithCredentials(userCredentials, null) }
            ?: authenticateWithCredentials(
                UserCredentials("", ""),
                authTicket!!))
            .flatMap { userDetails ->
                processUserDetails(userDetails, checkHardCodedForbiddenSubCodeList)
            }
            .flatMapCompletable { authTicketObtained ->
                processAuthTicket(authTicketObtained)
            }
            .andThen(setAnalyticsUserData())
            .andThen(setUserAttributionUserData())
            .andThen(rx.Single.just("AUTHENTICATED"))
    }

    /**
     * Sends whichever of the credentials and the ticket are given, together with the tracking
     * token that is fetched first.
     */
    private fun authenticateWithCredentials(userCredentials: UserCredentials?, authTicket: String?): Single<UserDetails> =
        userDetailsDAO.getTrackingToken()
            .flatMap { trackingToken ->
                mAuthenticateDAO.getUserDetails(userCredentials, authTicket, trackingToken)
            }
            .toV1()

    /**
     * Segments are looked up with the plain GMT credential.
     */
    override fun getSegments(): Single<List<String>> =
        credentialDAO.getCredential(Credential.GMT, EncryptionMethod.NONE)
            .flatMap { gmtPlain ->
                userDetailsDAO.getSegments(gmtPlain)
            }
            .toV1()

    /**
     * Each type pairs a GMT slot with an email slot. PLAIN reads GMT from NONE and email from
     * TWO_FISH, EMH reads GMT from NONE and email from SHA_256, and TWO_FISH reads both from
     * TWO_FISH. Only PLAIN maps a null email to "". zip reads both slots and emits once both have
     * arrived.
     */
    override fun getCredentials(type: CredentialsType): Single<UserCredentials> =
        when (type) {
            CredentialsType.PLAIN -> {
                Single.zip(
                    credentialDAO.getCredential(Credential.GMT, EncryptionMethod.NONE).toV1(),
                    credentialDAO.getCredential(Credential.EMAIL, EncryptionMethod.TWO_FISH).toV1().map { email -> email ?: "" },
                    {
                            gmt, email ->
                        UserCredentials(gmt, email)
                    })
            }
            CredentialsType.EMH -> {
                Single.zip(
                    credentialDAO.getCredential(Credential.GMT, EncryptionMethod.NONE).toV1(),
                    credentialDAO.getCredential(Credential.EMAIL, EncryptionMethod.SHA_256).toV1(),
                    {
                            gmt, email ->
                        UserCredentials(gmt, email)
                    })
            }
            CredentialsType.TWO_FISH -> Single.zip(
                credentialDAO.getCredential(Credential.GMT, EncryptionMethod.TWO_FISH).toV1(),
                credentialDAO.getCredential(Credential.EMAIL, EncryptionMethod.TWO_FISH).toV1(),
            ) { gmt, email ->
                UserCredentials(gmt, email)
            }
        }

    /**
     * A null argument completes after a debug log instead of calling promoDAO.
     */
    override fun storeExtraPromoProperties(promoOptionalData: PromoOptionalData?): io.reactivex.Completable =
        takeIf { promoOptionalData != null }
            ?.let { promoDAO.storeExtraPromoProperties(promoOptionalData!!) }
            ?: io.reactivex.Completable.fromCallable {
                Timber.d("Not Storing NULL promoOptionalData")
            }
}
