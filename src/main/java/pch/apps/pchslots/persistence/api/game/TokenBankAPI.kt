/*
 * Declares one POST that asks for a token bank balance with a string-map body and returns the raw
 * response.
 */
package pch.apps.pchslots.persistence.api.game

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenBankAPI {
    @POST("tokenbank/balance")
    fun postBalance(@Body body: Map<String, String>): Single<Response<ResponseBody>>
}
