/*
 * Fetches promo details from the promo web service, parses them into CheckPromoResponse, and holds
 * at most one promo in memory between storePromo and consumeCachedPromo. Both network lookups
 * share processPromoResponse, which accepts only HTTP 200 and turns every other outcome into
 * RxCheckPromoFailedException. Extra promo properties are kept as JSON in AppPref and read back
 * with a default when absent. Each method only builds an RxJava operator, so nothing happens until
 * it is subscribed.
 */
package pch.apps.pchslots.persistence.dao.promo

import com.google.gson.Gson
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import java.net.HttpURLConnection
import java.util.concurrent.Callable
import okhttp3.ResponseBody
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.api.PromoWS
import pch.apps.pchslots.persistence.cache.GmtData
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.promo.exception.RxCheckPromoFailedException
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.cons.Constants.Urls
import retrofit2.Response

class PromoDAOImpl(
    private val gson: Gson,
    private val promoWS: PromoWS,
    private val appPref: AppPref
) : PromoDAO {

    /**
     * Class names used only to build the parse-failure log message.
     */
    object Tags {
        val className = PromoDAOImpl::class.java.simpleName as String
        val responseClassName = CheckPromoResponse::class.java.simpleName as String
    }

    /**
     * Pairs the owning user id, held in gmt, with the response. This is the only instance state;
     * storePromo writes it and consumeCachedPromo clears it.
     */
    private var cachedPromo: GmtData<CheckPromoResponse>? = null

    override fun storePromo(
        userId: String?,
        promoKey: String,
        checkPromoResponse: CheckPromoResponse
    ): CompletableFromAction {
        // Runs on subscription and replaces any promo already held; a null user id is stored as an
        // empty string.
        return CompletableFromAction {
            checkPromoResponse.promoKey = promoKey
            cachedPromo = GmtData(
                userId.orEmpty(),
                checkPromoResponse
            )
        }
    }

    override fun getPromoForGuest(
        promoKey: String,
        language: String?
    ): SingleMap<*, CheckPromoResponse> {
        // Same service call as getPromo, but on the promo-details endpoint and with no location or
        // country.
        return SingleMap(
            promoWS
                .checkPromo(
                    "${Urls.PROMO_BASE_URL}promo-details",
                    promoKey, null,
                    null,
                    null,
                    103,
                    language
                )
        ) { processPromoResponse(it) }
    }

    override fun consumeCachedPromo(promo: String?): SingleMap<*, CheckPromoResponse> {
        // Fails with a NullPointerException when no promo is stored (executeCachedPromo only logs
        // it). The slot is cleared only after a successful read. A guest ("GUEST") matches a promo
        // cached with no user.
        return SingleMap(SingleFromCallable { cachedPromo!! }) {
            cachedPromo = null
            // Example: a promo stored under "abc" and consumed with "ABC" compares "abc" to "abc",
            // so it is valid. Consumed with null, it compares against "", so it is invalid unless
            // it was stored with no user.
            it.data.isInvalid = it.gmt != (if (promo == "GUEST") "" else promo?.lowercase().orEmpty())
            it.data
        }
    }

    override fun getExtraPromoProperties(): SingleFromCallable<PromoOptionalData> {
        return SingleFromCallable(ExtraPromoPropertiesCallable())
    }

    override fun getPromo(
        promoKey: String,
        locationIdCampaign: String?,
        country: String?,
        language: String?
    ): SingleMap<*, CheckPromoResponse> {
        return SingleMap(
            promoWS
                .checkPromo(
                    "${Urls.PROMO_BASE_URL}check-promo",
                    promoKey, locationIdCampaign,
                    locationIdCampaign,
                    country,
                    103,
                    language
                )
        ) { processPromoResponse(it) }
    }

    /**
     * A null body throws inside the try, so it is logged and wrapped the same way as a parse
     * error. Non-200 codes, including other 2xx codes, throw without logging.
     */
    private fun processPromoResponse(response: Response<ResponseBody>): CheckPromoResponse {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            return try {
                gson.fromJson(
                    String(response.body()!!.bytes()),
                    CheckPromoResponse::class.java
                )
            } catch (e: Exception) {
                ServiceUtils.logException(
                    appPref,
                    "${Tags.className}: Error parsing getPromo response to ${Tags.responseClassName}",
                    e
                )
                throw RxCheckPromoFailedException(e)
            }
        } else {
            throw RxCheckPromoFailedException()
        }
    }

    override fun storeExtraPromoProperties(promoOptionalData: PromoOptionalData?): CompletableFromCallable {
        return CompletableFromCallable(StoreExtraPromoCallable(promoOptionalData))
    }

    // callables

    private inner class ExtraPromoPropertiesCallable : Callable<PromoOptionalData> {
        @Throws(Exception::class)
        override fun call(): PromoOptionalData {
            // Gson returns null for an absent or empty preference, and the elvis operator then
            // falls back to a default PromoOptionalData.
            return gson.fromJson(
                appPref.getPromoOptionalDataJson(),
                PromoOptionalData::class.java
            ) ?: PromoOptionalData()
        }
    }

    private inner class StoreExtraPromoCallable(private val promoData: PromoOptionalData?) :
        Callable<Boolean> {
        @Throws(Exception::class)
        override fun call(): Boolean {
            // A null argument is written as the JSON text null. That text reads back as null,
            // which the reader above turns into the default.
            appPref.setPromoOptionalData(gson.toJson(promoData))
            // CompletableFromCallable discards this value; only completion or an exception
            // matters.
            return true
        }
    }
}
