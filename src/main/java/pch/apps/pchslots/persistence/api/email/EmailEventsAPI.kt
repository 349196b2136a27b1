/*
 * Declares one POST that fires an event by sending a string map to a fixed event path and returns
 * the raw response.
 */
package pch.apps.pchslots.persistence.api.email

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailEventsAPI {
    @POST("v1/event/fire/cheetah")
    fun fireEvent(@Body body: Map<String, String>): Single<Response<ResponseBody>>
}
