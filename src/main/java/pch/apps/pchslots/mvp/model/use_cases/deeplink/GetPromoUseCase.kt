/*
 * Contract for resolving a deep link and promo key into a CheckPromoResponse, given an asset base
 * URL, user type and optional extra data.
 */
package pch.apps.pchslots.mvp.model.use_cases.deeplink

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse

interface GetPromoUseCase {
    fun get(
        deepLink: String,
        promoKey: String,
        baseUrl: String,
        userType: UserTypePermission,
        promoOptionalData: PromoOptionalData?
    ): Single<CheckPromoResponse>
}
