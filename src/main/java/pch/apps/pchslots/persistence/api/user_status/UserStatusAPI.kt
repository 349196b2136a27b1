/*
 * Retrofit interface that fetches user status with a GET and yields the raw response.
 */
package pch.apps.pchslots.persistence.api.user_status

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface UserStatusAPI {

    @GET("v1/user/status")
    fun getUserStatus(): Single<Response<ResponseBody>>

}
