/*
 * Retrofit endpoints, relative to the base URL, for welcome tokens, user details and featured
 * rewards; each returns the raw response as a Single.
 */
package pch.apps.pchslots.persistence.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface RewardsAPI {

    @POST("rewards/user/welcometokens")
    fun postUserWelcomeTokens(@Body params: Map<String, String>): Single<retrofit2.Response<ResponseBody>>

    /**
     * Same path as the call above, but accessToken is also sent in the PARAM_NAME header.
     */
    @POST("rewards/user/welcometokens")
    fun postUserWelcomeTokens(@Body params: Map<String, String>, @Header("PARAM_NAME") accessToken: String): Single<retrofit2.Response<ResponseBody>>

    @POST("rewards/user/details")
    fun postUserDetails(@Body params: Map<String, String>): Single<retrofit2.Response<ResponseBody>>

    /**
     * Same path as the call above, but accessToken is also sent in the PARAM_NAME header.
     */
    @POST("rewards/user/details")
    fun postUserDetails(@Body params: Map<String, String>, @Header("PARAM_NAME") accessToken: String): Single<retrofit2.Response<ResponseBody>>

    /**
     * A plain GET with no body or parameters.
     */
    @GET("rewards/featured")
    fun getFeadtured() : Single<retrofit2.Response<ResponseBody>>
}
