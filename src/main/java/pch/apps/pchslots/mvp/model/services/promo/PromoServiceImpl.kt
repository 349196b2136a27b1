/*
 * Implements PromoService as a thin layer over PromoDAO. getPromo and getAndCachePromo both
 * lowercase gmt and go through getPromoData. getPromoData picks the guest DAO call when gmt is
 * null and the user call otherwise. getAndCachePromo also stores the result before emitting it,
 * while the other two methods pass straight to the DAO.
 */
package pch.apps.pchslots.mvp.model.services.promo

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.promo.PromoDAO
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse

class PromoServiceImpl(private val mPromoDAO: PromoDAO): PromoService {

    /**
     * Get a promo.
     * @param gmt null if unknown user
     * */
    private fun getPromoData(gmt: String?, promoType: String,
                             promoDeeplink: String?, orientation: String?): Single<CheckPromoResponse> {
        // A null gmt selects the guest path. That call gets no deeplink, and error code 100 is set
        // on its response before the response is emitted.
        return if (gmt == null) {
            mPromoDAO.getPromoForGuest(promoType, orientation).map{
                // The result of updateErrorCode is not used; the same response object is emitted.
                itIn -> itIn.updateErrorCode(100)
                itIn
            }
        } else {
            mPromoDAO.getPromo(promoType, gmt, promoDeeplink, orientation)
        }
    }

    override fun consumeCachedPromo(orientation: String?): Single<CheckPromoResponse> {
        return mPromoDAO.consumeCachedPromo(orientation)
    }


    /**
     * Get and cache the promo immediately.
     * */
    override fun getAndCachePromo(gmtPlain: String?, promoKey: String, promoDeeplink: String?,
                         orientation: String?): Single<CheckPromoResponse> {
        // Lowercasing makes differently cased gmt values, such as ABC and abc, produce the same
        // request.
        val lowerCaseGmt = gmtPlain?.lowercase()
        // The fetched response is emitted only after storePromo completes, so a failed store fails
        // the whole Single.
        val promoData = getPromoData(lowerCaseGmt, promoKey, promoDeeplink, orientation)
        // Store the promo, then emit it
        return promoData.flatMap{keyIn -> mPromoDAO.storePromo(
            gmtPlain?.lowercase(),
            promoKey,
            keyIn).andThen(Single.just(keyIn))}

    }

    override fun getExtraPromoProperties(): Single<PromoOptionalData> {
        return mPromoDAO.getExtraPromoProperties()
    }

    /**
     * This fetches only and stores nothing, unlike getAndCachePromo.
     */
    override fun getPromo(gmt: String?, promoKey: String, deepLink: String,
                          orientation: String?): Single<CheckPromoResponse> {
        val lowerCaseGmt = gmt?.lowercase()
        return getPromoData(lowerCaseGmt, promoKey, deepLink, orientation)
    }


}
