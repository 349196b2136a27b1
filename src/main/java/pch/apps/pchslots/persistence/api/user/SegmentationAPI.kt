/*
 * Retrofit interface that posts a string map to the segmentation details endpoint. Both overloads
 * return the unparsed response as a Single.
 */
package pch.apps.pchslots.persistence.api.user

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SegmentationAPI {

    @POST("segmentation/details")
    fun postDetails(@Body details: Map<String, String>): Single<Response<ResponseBody>>

    /**
     * This overload hits the same path but also sends userToken as the PARAM_NAME header.
     */
    @POST("segmentation/details")
    fun postDetails(@Body details: Map<String, String>, @Header("PARAM_NAME") userToken: String): Single<Response<ResponseBody>>

}
