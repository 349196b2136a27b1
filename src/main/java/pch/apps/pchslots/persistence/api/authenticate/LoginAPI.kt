/*
 * Declares the login POST in two forms that use the same path.
 */
package pch.apps.pchslots.persistence.api.authenticate

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginAPI {
    @POST("auth/login")
    fun postLogin(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    /**
     * Same request, plus one header whose value is carrier and whose name is the literal string in
     * the annotation.
     */
    @POST("auth/login")
    fun postLogin(@Body body: Map<String, String>, @Header("PARAM_NAME") carrier: String): Single<Response<ResponseBody>>
}
