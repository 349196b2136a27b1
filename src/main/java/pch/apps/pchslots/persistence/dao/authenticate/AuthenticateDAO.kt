package pch.apps.pchslots.persistence.dao.authenticate

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserDataImpl
import retrofit2.Response

/**
 * Contract for login, registration and cached user and session data. Network calls return mapped
 * Singles; storage reads and writes run when subscribed.
 */
interface AuthenticateDAO {
    /**
     * Selects which stored credential a CredentialDAO call reads or writes.
     */
    enum class Credential {GMT, EMAIL}
    /**
     * Selects the stored form of a credential. For SHA_256, CredentialDAOImpl saves a value but
     * returns an empty string on read.
     */
    enum class EncryptionMethod { NONE, TWO_FISH, SHA_256 }

    fun loginWithCredentials(credentials: UserCredentials, appId: String?, trackingToken: String?): SingleMap<*, *>

    fun loginWithToken(token: String, appId: String, trackingToken: String?): SingleMap<*, *>

    fun login(username: String, password: String, appId: String?): SingleMap<*, *>

    fun registerUser(username: String, password: String, mailingAddress: String, emailAddress: String, appId: String?): SingleMap<*, *>

    fun updateUser(udid: String, userID: String, mailingAddress: String, emailAddress: String, appId: String?): SingleMap<*, *>


    fun saveUserData(userData: UserDataImpl?): CompletableFromAction

    fun saveUserId(userId: String?): CompletableFromAction

    fun saveGmt(gmt: String ): CompletableFromAction

    fun saveEmail(email: String?): CompletableFromAction

    fun saveTempEmail(tempEmail: String?): CompletableFromAction

    fun getPasswordHash(password: String?): SingleFromCallable<String>

    fun getCachedPassword(): SingleFromCallable<String>

    fun getUserData(): SingleFromCallable<*>
    fun getUserSessionData(): SingleFromCallable<*>

    fun getStoredEmail(): SingleFromCallable<String>

    fun getTempEmail(): SingleFromCallable<String>

    fun getGmt(): SingleFromCallable<String>

    /**
     * A SingleJust holds a value fixed when it is created, so the flag is read when this method is
     * called, not at subscription.
     */
    fun getAutoSignInFlag(): SingleJust<Boolean>

    fun saveAutoSignInFlag(isRemember: Boolean): CompletableFromAction

    fun verifyPassword(password: String, appId: String?): SingleMap<*, *>

    fun clearUserData(): CompletableFromCallable

    fun saveSessionToken(expiration: Long, sessionToken: String?): CompletableFromAction

    fun saveToken(lifeSpan: Int, timeStamp: Long, token: String): CompletableFromAction

    fun getSessionToken(): SingleFromCallable<String>


    /**
     * This is the only call here that returns a plain Single of the raw response, with no mapping
     * applied.
     */
    fun validateMandatePasswordAccessCode(mandatePassword: String, appId: String): Single<Response<ResponseBody>>

    fun setPassword(emailHash: String, accessCode: String, udid: String, password: String, appId: String): SingleMap<*, *>

    fun getPasswordCache(): SingleFromCallable<*>

    fun setRememberMe(rememberMe: Boolean): CompletableFromAction

    fun setMandatePasswordFlag(isRemember: Boolean): CompletableFromAction
}
