/*
 * Retrofit service for calls to arbitrary URLs: each method takes the full address through @Url
 * and returns the raw Retrofit Response as an RxJava Single, so the caller checks the status and
 * parses the body.
 */
package pch.apps.pchslots.persistence.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GenericWebClientAPI {

    @GET
    fun get (@Url url: String) : Single<retrofit2.Response<ResponseBody>>

    @GET
    fun get (@Url url: String,
             @QueryMap params : Map<String, String> ) : Single<retrofit2.Response<ResponseBody>>

    /**
     * The map goes into the request body through the converter that the Retrofit instance was
     * built with, and the headers are added from the second map.
     */
    @POST
    fun post(@Url url: String,
             @Body params : Map<String, String> ,
             @HeaderMap headers : Map<String, String>
    ) : Single<retrofit2.Response<ResponseBody>>

    @POST
    fun post(@Url url: String,
             @QueryMap params: Map<String, String>?): Single<retrofit2.Response<ResponseBody>>

    /**
     * Any object can be the body here; the configured converter serializes it.
     */
    @POST
    fun post(@Url url: String,
             @Body params : Any ,
             @HeaderMap headers: Map<String, String>): Single<retrofit2.Response<ResponseBody>>

}
