/*
 * Consumes a promo result for MainPresenterImpl. Kind 0 passes a CheckPromoResponse and the key to
 * handlePromoResponse. Any other kind reads a ValidatePromoResult and hides loading. For a valid
 * result it then either shows the email view with the key or checks the promo path status. An
 * invalid result does nothing beyond hiding loading.
 */
package app.presenter

import io.reactivex.functions.Consumer
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.ValidatePromoResult
import pch.apps.pchslots.mvp.presenter.MainPresenterImpl
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse

class PromoResultConsumer(
           private val presenter : MainPresenterImpl,
           private val key :String,
           private val kind : Int
) : Consumer<Any> {
    override fun accept(response: Any) {
        when (kind) {
            0 -> {
                val response = response as CheckPromoResponse
                presenter.handlePromoResponse(response, key)
            }
            else -> {

                val result = response as ValidatePromoResult
                presenter.hideLoading()
                // When redirectToSweepsWall is set, the email view takes precedence. Otherwise the
                // path check runs only for a non-empty key.
                if (result.isValid) {
                    if (result.redirectToSweepsWall) {
                        presenter.view?.showEmail(key)
                    } else if (key != null && key.length != 0) {
                        presenter.pathHelper.checkPromoPathStatus(key, presenter)
                    }
                }
            }
        }
    }
}
