/*
 * Declares the access-token POST twice, once bare and once with a carrier header, each returning
 * the unparsed response for the caller to check and read.
 */
package pch.apps.pchslots.persistence.api.authenticate

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MidTierTwoAuthAPI {
    @POST("authserver/getaccesstoken")
    fun postAuthServer(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("authserver/getaccesstoken")
    fun postAuthServer(@Body body: Map<String, String>, @Header("PARAM_NAME") carrier: String): Single<Response<ResponseBody>>
}
