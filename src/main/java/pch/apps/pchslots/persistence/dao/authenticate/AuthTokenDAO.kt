/*
 * Declares the token operations behind sign-in. It covers fetching and caching a
 * client-credentials access token, loading, fetching and saving an App Services token, creating a
 * guest token, and supplying an install identifier.
 */
package pch.apps.pchslots.persistence.dao.authenticate

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.authenticate.model.ASAuthToken
import pch.apps.pchslots.persistence.dao.authenticate.model.access_token.AccessToken
import pch.apps.pchslots.persistence.dao.authenticate.model.access_token.AccessTokenResponse
import retrofit2.Response

/**
 * Return types are concrete RxJava operator classes rather than plain Single and Completable, so
 * an implementation must build those exact classes.
 */
interface AuthTokenDAO {
    fun getAccessToken(): SingleMap<Response<ResponseBody>, AccessTokenResponse>
    fun saveAccessToken(accessToken: AccessToken): CompletableFromAction
    fun getAccessTokenCached(): SingleFromCallable<AccessToken>
    fun loadAuthToken(credentials: UserCredentials?): SingleFromCallable<ASAuthToken>
    fun getASAuthToken(credentials: UserCredentials?, appID: String, trackingToken: String): SingleMap<Response<ResponseBody>, ASAuthToken>
    fun saveASAuthToken(credentials: UserCredentials?, asAuthToken: ASAuthToken): CompletableFromAction
    fun getUUID(): SingleFlatMap<String, String>
    fun createGuestUserID(appID: String, authToken: String) : SingleMap<Response<ResponseBody>, ASAuthToken>
}
