/*
 * Passes a promo response through unchanged. When the response reports that auto-login was
 * triggered, it first records an auto-login sign-in session event.
 */
package pch.apps.pchslots.mvp.presenter

import io.reactivex.Single
import io.reactivex.SingleSource
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse

internal class ResolveAutoLogin(private val presenter: MainPresenterImpl) : (CheckPromoResponse) -> SingleSource<out CheckPromoResponse> {
    override fun invoke(response: CheckPromoResponse): SingleSource<out CheckPromoResponse> {
        return if (response.autoLoginTriggered) {
            // The response is emitted only after tracking completes; if tracking fails, the error
            // propagates in place of the response.
            presenter.trackUserSessionEventUseCase
                    .track(TrackUserSessionEventUseCase.TrackType.SIGN_IN, SessionLogService.SignInMethod.AUTO_LOGIN)
                    .andThen(Single.just(response))
        } else Single.just(response)
    }
}
