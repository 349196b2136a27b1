/*
 * Declares five password POSTs, each sending a string map as the body and returning the raw
 * response; none of them adds a carrier header.
 */
package pch.apps.pchslots.persistence.api.authenticate

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.HashMap

/**
 * Non-2xx replies still complete the Single successfully, so callers must check isSuccessful and
 * read the body themselves.
 */
interface PasswordAPI {
    @POST("password/add")
    fun postAdd(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("password/forgot")
    fun postForgot(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("password/mandate")
    fun postMandate(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("password/reset")
    fun postReset(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("password/validate/set")
    fun postValidateSet(@Body body: Map<String, String>): Single<Response<ResponseBody>>
}
