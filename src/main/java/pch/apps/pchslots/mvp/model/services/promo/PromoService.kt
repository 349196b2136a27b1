/*
 * Declares the promo operations: fetching a promo, fetching and caching one, consuming a cached
 * one, and reading extra promo properties, each returned as a Single.
 */
package pch.apps.pchslots.mvp.model.services.promo

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse

interface PromoService {
    fun getAndCachePromo(gmt: String?, promoKey: String, promoDeeplink: String?,
                         orientation: String?): Single<CheckPromoResponse>

    fun consumeCachedPromo(orientation: String?): Single<CheckPromoResponse>

    fun getExtraPromoProperties(): Single<PromoOptionalData>

    fun getPromo(gmt: String?, promoKey: String, promoDeeplink: String, orientation: String?): Single<CheckPromoResponse>

}
