/*
 * Retrofit interface with one bodiless GET for device analyzer details, returning the raw
 * response.
 */
package pch.apps.pchslots.persistence.api.user_agent

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface DeviceAnalyzerAPI {

    @GET("deviceanalyzer/details")
    fun getDetails(): Single<Response<ResponseBody>>

}
