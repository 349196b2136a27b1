/*
 * Contract for requesting a given number of ad tokens and mapping the raw HTTP response into a
 * TokensResponse.
 */
package pch.apps.pchslots.persistence.dao.ads

import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchslots.mvp.model.ads.TokensResponse
import retrofit2.Response

interface AppNexusParamsDAO {

    fun getTokens(numberOfTokens: Int): SingleMap<Response<ResponseBody>, TokensResponse>

}
