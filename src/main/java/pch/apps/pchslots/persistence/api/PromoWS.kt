/*
 * Retrofit check of a promo key at a URL that the caller supplies, returning the raw response as a
 * Single.
 */
package pch.apps.pchslots.persistence.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PromoWS {

    @GET
    fun checkPromo(
        @Url url : String,
        @Query("promo-key") promoKey : String,
        @Query("gmt") gmt : String?,
        @Query("e") email : String?,
        @Query("deeplink") deeplink : String?,
        @Query("businessUnitId") bu : Int,
        @Query("tp") tp : String?
    ) : Single<Response<ResponseBody>>
}
