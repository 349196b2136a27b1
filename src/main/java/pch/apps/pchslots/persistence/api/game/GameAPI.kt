/*
 * Declares game POSTs for load, start, score submit, complete and app-id validation. Only load and
 * validateappid have a variant that sends the carrier header.
 */
package pch.apps.pchslots.persistence.api.game

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GameAPI {
    /**
     * Every call returns Response<ResponseBody>, so HTTP failures come back as unsuccessful values
     * while network failures become Single errors.
     */
    @POST("game/complete")
    fun postComplete(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("game/load")
    fun postLoad(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    /**
     * Start, score submit and complete never send the carrier header.
     */
    @POST("game/load")
    fun postLoad(@Body body: Map<String, String>, @Header("PARAM_NAME") carrier: String): Single<Response<ResponseBody>>

    @POST("game/scoresubmit")
    fun postScoreSubmit(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("game/start")
    fun postStart(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("game/validateappid")
    fun postValidateAppID(@Body body: Map<String, String>): Single<Response<ResponseBody>>

    @POST("game/validateappid")
    fun postValidateAppID(@Body body: Map<String, String>, @Header("PARAM_NAME") carrier: String): Single<Response<ResponseBody>>

}
