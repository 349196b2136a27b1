/*
 * Retrofit interface for getting, removing and setting user properties. Each call posts a string
 * map body to its own path. Each returns the undecoded HTTP response as a Single, and the caller
 * must parse it.
 */
package pch.apps.pchslots.persistence.api.user

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserAPI {

    @POST("user/property/get")
    fun postPropertyGet(@Body details: Map<String, String>): Single<Response<ResponseBody>>

    @POST("user/property/remove")
    fun postPropertyRemove(@Body details: Map<String, String>): Single<Response<ResponseBody>>

    @POST("user/property/set")
    fun postPropertySet(@Body details: Map<String, String>): Single<Response<ResponseBody>>

}
