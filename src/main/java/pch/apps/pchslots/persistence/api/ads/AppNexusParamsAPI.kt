/*
 * Declares one Retrofit GET that writes the given number into the URL path and returns the
 * unparsed response for the caller to read.
 */
package pch.apps.pchslots.persistence.api.ads

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AppNexusParamsAPI {
    @GET("v1/offers/tokens/{number}")
    fun getOfferAdTokens(@Path("number") number: Int): Single<Response<ResponseBody>>
}
