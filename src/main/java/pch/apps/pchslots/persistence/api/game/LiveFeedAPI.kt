/*
 * Declares one GET that writes the entries count into the URL path; for example, 20 requests
 * livefeed/20.
 */
package pch.apps.pchslots.persistence.api.game

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface LiveFeedAPI {
    @GET("livefeed/{entries}")
    fun get(@Path("entries") entries: Int): Single<Response<ResponseBody>>
}
