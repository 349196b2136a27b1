/*
 * Provides TrackMailOptInsUseCase by building TrackMailOptInsUseCaseImpl from the user attribution
 * service, the promo service and the mail opt-in log service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.mail_optin.TrackMailOptInsUseCase
import pch.apps.pchslots.mvp.model.use_cases.mail_optin.TrackMailOptInsUseCaseImpl

class UseCaseModule_ProvideTrackMailOptInsUseCaseFactory(
    val module: UseCaseModule,
    val userAttributionService: Provider<UserAttributionService>,
    val promoService: Provider<PromoService>,
    val trackMailOptInsLogService: Provider<TrackMailOptInsLogService>
) : Provider<TrackMailOptInsUseCase> {

    /**
     * Takes the same first two inputs as the game complete factory, but the third is
     * TrackMailOptInsLogService rather than the slots log. All three are resolved on each call and
     * passed by position.
     */
    override fun get(): TrackMailOptInsUseCase {
        return TrackMailOptInsUseCaseImpl(
            userAttributionService.get(), promoService.get(), trackMailOptInsLogService.get()
        )
    }
}
