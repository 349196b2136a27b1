/*
 * Declares three POSTs under api/v1, for tokens, guest users and mobile identity capture, each
 * taking a body map and a header map that the caller assembles.
 */
package pch.apps.pchslots.persistence.api.authenticate

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface MobileAuthAPI {
    /**
     * Every entry of headers becomes a request header, and Retrofit rejects a null key or value
     * when it builds the request.
     */
    @POST("api/v1/auth/token")
    fun postAccessToken(@Body body: Map<String, String>, @HeaderMap headers: Map<String, String>) : Single<Response<ResponseBody>>

    @POST("api/v1/user/guest")
    fun postGuestUser(@Body body: Map<String, String>, @HeaderMap headers: Map<String, String>) : Single<Response<ResponseBody>>

    @POST("api/v1/user/mobileidentity/capture")
    fun postMAID(@Body body: Map<String, String>, @HeaderMap headers: Map<String, String>) : Single<Response<ResponseBody>>
}
