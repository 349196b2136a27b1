/*
 * Declares promo lookups against the promo web service, a one-slot promo store tied to a user, and
 * persistence of extra promo properties. Each result is a specific RxJava operator class whose
 * work runs only when it is subscribed.
 */
package pch.apps.pchslots.persistence.dao.promo

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse

interface PromoDAO {
    fun getPromo(
        promoKey: String,
        locationIdCampaign: String?,
        country: String?,
        language: String?
    ): SingleMap<*, CheckPromoResponse>

    fun storePromo(
        userId: String?,
        promoKey: String,
        checkPromoResponse: CheckPromoResponse
    ): CompletableFromAction

    fun getPromoForGuest(
        promoKey: String,
        language: String?
    ): SingleMap<*, CheckPromoResponse>

    /**
     * The argument is compared with the user the promo was stored under, and a mismatch flags the
     * returned promo as invalid.
     */
    fun consumeCachedPromo(promo: String?): SingleMap<*, CheckPromoResponse>

    fun getExtraPromoProperties(): SingleFromCallable<PromoOptionalData>

    fun storeExtraPromoProperties(promoOptionalData: PromoOptionalData?): CompletableFromCallable
}
