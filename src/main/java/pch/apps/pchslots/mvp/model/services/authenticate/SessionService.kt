package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserSessionData
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.authenticate.model.login.Details
import pch.apps.pchslots.persistence.dao.user_details.model.UserSource

import rx.Completable
import rx.Single

/**
 * Methods typed with io.reactivex return RxJava 2 types and the rest return RxJava 1 rx types, so
 * callers that combine them must convert between the two libraries.
 */
interface SessionService : UserPermissionsUtil{

    /**
     * Selects which form of the stored credentials getCredentials returns.
     */
    enum class CredentialsType {
        TWO_FISH,
        EMH,
        PLAIN
    }

    /**
     * Authenticate user
     * @return user full name is authentication success
     *          error from [AuthApiErrorConsumer] or throwable in case of failure
     */
    fun authenticateUser(fromUserLogin: Boolean = false): Single<String>
    /**
     * Overriding functions cannot declare their own default values, so implementations inherit
     * fromUserLogin = false from this declaration and changing it here changes every
     * implementation.
     */
    fun authenticateUser(credentials: UserCredentials, fromUserLogin: Boolean = false): Single<String>
    /**
     * With fromAppStart defaulted, a call with only an email still resolves to the single-argument
     * overload below, not to this one.
     */
    fun authenticateUser(email: String, details: Details, fromAppStart: Boolean = false): Single<String>
    fun authenticateUser(email: String): Single<String>
    fun authenticateUser(email: String, password: String): Single<String>
    /**
     * Authenticate user with auth ticked (Ex: from smartlinks) with server
     * @param authTicket - authentication ticket to be used for the authentication
     * @return user full name if authentication succeed,
     *          error from [AuthApiErrorConsumer] or throwable in case of failure
     */
    fun authenticateUserWithAuthTicket(authTicket: String): Single<String>

    /**
     * Add password for user without registered email
     * @param redeemCash - Users code for redeem cash
     * @param password - User password
     *
     * @return user full name is authentication success
     *          error from [AuthApiErrorConsumer] or throwable in case of failure
     */
    fun addPasswordNoEmail(redeemCash: String, password: String): Single<String>
    fun setPasswordNoEmail(redeemCash: String, currentPassword: String,
                           newPassword: String, confirmNewPassword: String): Single<String>

    fun isSessionActive(): Single<Boolean>
    fun isRegistrationRecent(): Single<Boolean>
    /**
     * @return true if the user logged to the app with playlix, blingo or pchcom email or sign in to the service
     * with facebook app link (from smartlink)
     */
    fun getUserSourceInfo(): io.reactivex.Single<UserSource>


//region ################################## Mandate Passwords ##########################################
    /**
     * Mandate old password to current account
     *
     * Function will update the local database.
     *
     * @param oldPassword - Old password.
     * @param email - User email.
     * @return - Returns true if mandate succeed otherwise false.
     */
    fun mandatePassword(oldPassword: String, email: String): Single<Boolean>
    /**
     * User set new password.
     *
     * Function will update the local database.
     *
     * @param oldPassword - Old password.
     * @param newPassword - New password.
     * @param confirmPassword - Confirm new password.
     * @param email - User email.
     * @return - Returns true if setting password succeed otherwise false.
     */
    fun setPassword(oldPassword: String, newPassword: String,
                    confirmPassword: String, email: String, authCode: String): Single<Boolean>
//endregion


    fun setInstallationDate(date: String): io.reactivex.Completable
    /**
     * Returns an RxJava 2 Single, unlike most getters here, so it cannot be zipped directly with
     * the rx.Single results.
     */
    fun getInstallationDate(): io.reactivex.Single<String>
    fun isUserFirstVisitOfTheDay(date: String): io.reactivex.Single<Boolean>

    fun getCredentials(credentialsType: SessionService.CredentialsType): Single<UserCredentials>

    fun forgotPassword(email: String): Completable
    fun getAuthTicket(redeemCash: String): Single<String>
    fun logOut(): Completable
    fun getUserData(): Single<UserSessionData>

    fun isUserTestAccount(): Single<Boolean>
    fun isUserFullAccess(): Single<Boolean>

    fun hasPermissionsGranted(userTypePermission: UserTypePermission): Single<Boolean>

    //region A/B segments
    fun getSegments() : Single<List<String>>
    //endregion


    //region Email validation
    fun validateMandatePasswordAccessCode(email: String, accessCode: String): Single<Boolean>
    fun getTempEmail(): Single<String>
//endregion

    fun updateAutoSignInFlag(updatedSession: Boolean): io.reactivex.Completable
    fun getAutoSignInFlag(): io.reactivex.Single<Boolean>

    /**
     * Returns an RxJava 2 Completable, as do the other auto sign-in methods.
     */
    fun invalidateASAuthToken() : io.reactivex.Completable

    fun storeExtraPromoProperties(promoData: PromoOptionalData?): io.reactivex.Completable
    fun getUserType(): Single<UserTypePermission>
    /**
     * Declared beside getUserType with the same return type, so callers choose between them only
     * by name.
     */
    fun getUserTypeCached(): Single<UserTypePermission>

    fun getUserMailableForPCHCOM(): Single<Boolean>
    fun getUserMailableForBLINGO(): Single<Boolean>

    fun getUserFirstName(): Single<String>
    fun getUserLastName(): Single<String>
    fun getUserFullName(): Single<String>
    fun getUserInitials(): Single<String>

    // Return true if it is allowed to send user data to the external providers otherwise false
    fun isSendUserDataToProvidersEnabled(): Single<Boolean>

    companion object {
        // As a const val this string is inlined into callers at compile time, so changing it needs
        // every using module recompiled.
        const val AUTHENTICATED= "AUTHENTICATED"
    }
}
