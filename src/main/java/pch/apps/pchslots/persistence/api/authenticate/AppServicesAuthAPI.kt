/*
 * Declares Retrofit POSTs for an access token and a guest user. Each sends a body map and headers
 * built by the caller, and wraps the raw reply so HTTP error codes arrive as values.
 */
package pch.apps.pchslots.persistence.api.authenticate

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AppServicesAuthAPI {
    @POST("v1/auth/token")
    fun postAccessToken(@Body body: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<Response<ResponseBody>>

    @POST("v1/user/guest")
    fun postGuestUser(@Body body: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<Response<ResponseBody>>
}
