/*
 * Declares mini registration, detailed registration and member update calls. Each one has a second
 * overload that also sends the carrier in an extra header.
 */
package pch.apps.pchslots.persistence.api.authenticate

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

interface RegistrationAPI {
    /**
     * PATCH and POST share registration/mini, so only the HTTP method decides which server action
     * runs.
     */
    @PATCH("registration/mini")
    fun patchMini(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    /**
     * The header name comes from the literal string in the annotation, not from the parameter name
     * carrier.
     */
    @PATCH("registration/mini")
    fun patchMini(@Body body: Map<String, String>, @Header("PARAM_NAME") carrier: String): Single<Response<ResponseBody>>

    @POST("registration/details")
    fun postDetails(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("registration/details")
    fun postDetails(@Body body: Map<String, String>, @Header("PARAM_NAME") carrier: String): Single<Response<ResponseBody>>

    @POST("registration/mini")
    fun postMini(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("registration/mini")
    fun postMini(@Body body: Map<String, String>, @Header("PARAM_NAME") carrier: String): Single<Response<ResponseBody>>

    /**
     * Uses PUT rather than POST, and its own path, for updating a member.
     */
    @PUT("registration/updatemember")
    fun putUpdateMember(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @PUT("registration/updatemember")
    fun putUpdateMember(@Body body: Map<String, String>, @Header("PARAM_NAME") carrier: String): Single<Response<ResponseBody>>
}
