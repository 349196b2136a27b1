/*
 * Declares POSTs to email/initverify and email/verify, each in a bare form and in a form that adds
 * the carrier header.
 */
package pch.apps.pchslots.persistence.api.email

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EmailAPI {
    @POST("email/initverify")
    fun postInitVerify(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    /**
     * The overloads differ only by the extra header, and Kotlin picks one by whether a carrier
     * argument is passed.
     */
    @POST("email/initverify")
    fun postInitVerify(@Body body: Map<String, String>, @Header("PARAM_NAME") carrier: String): Single<Response<ResponseBody>>

    @POST("email/verify")
    fun postVerify(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("email/verify")
    fun postVerify(@Body body: Map<String, String>, @Header("PARAM_NAME") carrier: String): Single<Response<ResponseBody>>
}
