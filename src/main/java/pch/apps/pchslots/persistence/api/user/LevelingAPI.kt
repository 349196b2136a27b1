/*
 * Retrofit interface that posts a string map of user details for leveling and returns the raw
 * response as a Single.
 */
package pch.apps.pchslots.persistence.api.user

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LevelingAPI {

    @POST("leveling/user/details")
    fun postUserDetail(@Body details: Map<String, String>): Single<Response<ResponseBody>>

}
