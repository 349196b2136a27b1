/*
 * Declares the account operations the sign-in layer relies on. These cover logging in, fetching
 * user details, and setting, updating or recovering passwords. They also cover reading and storing
 * locally kept user data, flags, tokens and subscription settings. Lookups and server calls return
 * Single values of response models, while store and clear calls return Completable.
 */
package pch.apps.pchslots.persistence.dao.authenticate

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserDataImpl
import pch.apps.pchslots.persistence.dao.authenticate.model.MandatePasswordData
import pch.apps.pchslots.persistence.dao.authenticate.model.UserData
import pch.apps.pchslots.persistence.dao.authenticate.model.UserDetails
import pch.apps.pchslots.persistence.dao.authenticate.model.UserSessionResponse
import retrofit2.Response

interface AuthenticateDAO {
    /**
     * Selects which stored credential CredentialDAO reads or writes.
     */
    enum class Credential {GMT, EMAIL}
    /**
     * Selects the storage variant CredentialDAO uses; each value maps to separate AppPref getters
     * and setters, so a value stored under one method is not read back under another.
     */
    enum class EncryptionMethod { NONE, TWO_FISH, SHA_256 }

    fun login(email: String, password: String, trackingToken: String?): Single<UserSessionResponse>

    fun getUserDetails(userCredentials: UserCredentials?, authTicket: String?, trackingToken: String?): Single<UserDetails>

    fun setPasswordNoEmail(gmt: String, accessCode: String, password: String, password2: String, trackingToken: String?): Single<UserSessionResponse>

    fun updateUser(gmt: String, email: String, password: String, password2: String, trackingToken: String?): Single<UserSessionResponse>

    fun setPassword(email: String, gmt: String, accessToken: String, password: String, password2: String): Single<UserSessionResponse>

    fun forgotPassword(email: String, trackingToken: String?): Single<UserSessionResponse>

    fun mandatePassword(email: String, url: String, trackingToken: String?): Single<MandatePasswordData>

    /**
     * Unlike the other server calls, this returns the raw Retrofit response, leaving status and
     * body handling to the caller.
     */
    fun validateMandatePasswordAccessCode(accessCode: String, gmt: String): Single<Response<ResponseBody>>

    fun getUserData(): Single<UserData>

    fun storeUserData(userData: UserDataImpl?): Completable

    fun clearUserData(): Completable

    fun getTempEmail(): Single<String>

    fun clearTempEmail(): Completable

    fun getAutoSignInFlag(): Single<Boolean>

    fun updateAutoSignInFlag(value: Boolean): Completable

    fun storeAuthTicket(timeStamp: Long, token: String?): Completable

    fun getOnlineAccountToken(): Single<String>

    fun storeOnlineAccountToken(token: String?): Completable

    fun storeOnlineExperienceCode(value: String?): Completable

    /**
     * Takes a user id, matching storeUserType, which stores the type together with a timestamp and
     * that user id.
     */
    fun getUserTypeFlag(userId: String?): Single<Int>

    fun storeUserType(permissionType: Int, timestamp: Long, userId: String): Completable

    fun getUserSubscriptions(): Single<String>

    fun storeMailableSubscriptions(subscriptions: String?): Completable

    fun getUserMailableForBLINGO(): Single<Boolean>

    fun storeUserMailableForBLINGO(mailable: Boolean): Completable

    fun getUserMailableForPCHCOM(): Single<Boolean>

    fun storeUserMailableForPCHCOM(mailable: Boolean): Completable

    fun getIdentifier(): Single<String>

    fun saveIdentifier(identifier: String): Completable

    fun getFirstEverRegDate(): Single<String>
}
