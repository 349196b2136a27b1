/*
 * Adds the asset base URL to a promo response. It takes the first AppLoadManager from
 * appDataService, converts it to an RxJava 2 Single, and flat-maps it through SetBaseUrlAndWrap.
 * That step writes the base URL into the same response object and re-emits it.
 */
package pch.apps.pchslots.mvp.presenter

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse
import pch.apps.pchslots.utils.ktx.toV2Single

internal class PromoResponseFlatMap(private val presenter: MainPresenterImpl) : (CheckPromoResponse) -> Single<CheckPromoResponse> {
    override fun invoke(response: CheckPromoResponse): Single<CheckPromoResponse> =
            SingleFlatMap(
                    presenter.appDataService.getAppLoadManager(false, false)
                            .first()
                            .toSingle()
                            .toV2Single(),
                    Function<AppLoadManager, Single<CheckPromoResponse>>(SetBaseUrlAndWrap(response))
            )
}
