/*
 * Provides TrackGameCompleteUseCase by building TrackGameCompleteUseCaseImpl from the user
 * attribution, promo and slots log services.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.game.TrackGameCompleteUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.TrackGameCompleteUseCaseImpl

class UseCaseModule_ProvideTrackGameCompleteUseCaseFactory(
    val module: UseCaseModule,
    val userAttributionService: Provider<UserAttributionService>,
    val promoService: Provider<PromoService>,
    val slotsLogService: Provider<SlotsLogService>
) : Provider<TrackGameCompleteUseCase> {

    /**
     * The three providers are resolved left to right in field order and handed over by position,
     * so reordering either the fields or the constructor parameters must be mirrored here. Every
     * call returns a new instance.
     */
    override fun get(): TrackGameCompleteUseCase {
        return TrackGameCompleteUseCaseImpl(
            userAttributionService.get(), promoService.get(), slotsLogService.get()
        )
    }
}
