/*
 * Declares only the mobile identity capture POST, with the same path and signature as the one in
 * MobileAuthAPI.
 */
package pch.apps.pchslots.persistence.api.authenticate

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface MobileAuthRegAPI {
    @POST("api/v1/user/mobileidentity/capture")
    fun postMAID(@Body body: Map<String, String>, @HeaderMap headers: Map<String, String>) : Single<Response<ResponseBody>>
}
