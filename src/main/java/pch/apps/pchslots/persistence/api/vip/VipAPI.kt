/*
 * Retrofit interface that reads VIP status, with or without a token in the PARAM_NAME header. It
 * also posts a VIP alert with no body.
 */
package pch.apps.pchslots.persistence.api.vip

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface VipAPI {

    @GET("v2/vip/status")
    fun getVIPStatus(): Single<Response<ResponseBody>>

    @GET("v2/vip/status")
    fun getVIPStatus(@Header("PARAM_NAME") userToken: String): Single<Response<ResponseBody>>

    @POST("v1/vip/alert")
    fun updateVIPAlert(): Single<Response<ResponseBody>>

}
