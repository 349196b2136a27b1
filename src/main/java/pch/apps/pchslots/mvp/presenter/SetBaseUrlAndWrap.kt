package pch.apps.pchslots.mvp.presenter

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse

/**
 * Sets the base url of the AppLoadManager on the CheckPromoResponse
 * and wraps the response in a Single.
 */
internal class SetBaseUrlAndWrap (private val response: CheckPromoResponse) : (Any?) -> Single<CheckPromoResponse> {

    override fun invoke(p1: Any?): Single<CheckPromoResponse> {
        val appLoadManager = p1 as AppLoadManager
        //Update response with prefix url for images
        response.baseUrlForAssets = appLoadManager.baseUrl.orEmpty()
        return Single.just(response)
    }
}
