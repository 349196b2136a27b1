package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse

/**
 * Invoked with the cached promo: handles it when valid,
 * otherwise falls back to the log-out error handling.
 */
internal class CachedPromoSuccessCallback(private val presenter: MainPresenterImpl) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val response = p1 as CheckPromoResponse
        if (!response.isInvalid) {
            // hide splash and open wallet
            presenter.view?.apply {
                hideSplash()
                openWallet()
            }
            presenter.handlePromoResponse(response, response.promoKey)
        } else presenter.handleLogOutError(null)
    }
}
