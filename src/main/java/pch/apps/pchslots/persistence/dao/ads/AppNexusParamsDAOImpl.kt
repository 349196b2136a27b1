/*
 * Fetches ad tokens over HTTP and turns the raw body into a TokensResponse with Gson inside a
 * SingleMap, so the request and the parsing run on subscription. Any failure reaches subscribers
 * as an error of the Single.
 */
package pch.apps.pchslots.persistence.dao.ads

import com.google.gson.Gson
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchslots.mvp.model.ads.TokensResponse
import pch.apps.pchslots.mvp.model.services.ads.exception.RxTokensParseFailed
import pch.apps.pchslots.persistence.api.ads.AppNexusParamsAPI
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import retrofit2.Response
import timber.log.Timber
import kotlin.text.Charsets.UTF_8

internal class AppNexusParamsDAOImpl(
    private val appNexusParamsAPI: AppNexusParamsAPI,
    private val gson: Gson,
    private val preferences: AppPref
) : AppNexusParamsDAO {

    override fun getTokens(numberOfTokens: Int): SingleMap<Response<ResponseBody>, TokensResponse> =

        SingleMap(appNexusParamsAPI.getOfferAdTokens(numberOfTokens), Function { response: Response<ResponseBody> ->

            if (response.code() != 200) {
                throw RuntimeException("Server request failed. Method: appServicesAPI.getOfferAdtokens(numberOfTokens)")
            }

            try {

                // The whole body is read into memory, and a missing body throws here and is
                // reported as a parse failure.
                val jsonString = response.body()!!.bytes().toString(UTF_8)

                Timber.d("Offers Tokens Response: $jsonString")

                return@Function gson.fromJson(jsonString, TokensResponse::class.java)

            } catch (e: Exception) {

                val errorMsg =
                    "${Tags.classTag}: Error parsing Offers Tokens response to ${Tags.responseTag}"

                ServiceUtils.logError(preferences, errorMsg, e)

                // Parse and body errors reach subscribers as RxTokensParseFailed, a different type
                // from the RuntimeException thrown for a non-200 status.
                throw RxTokensParseFailed(e)
            }
        })


    object Tags {
        const val classTag = "AppNexusParamsDAOImpl"
        const val responseTag = "TokensResponse"
    }
}
