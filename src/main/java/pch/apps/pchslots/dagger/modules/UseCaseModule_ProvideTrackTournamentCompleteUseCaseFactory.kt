/*
 * Supplies a TrackTournamentCompleteUseCase to the dependency graph by building a
 * TrackTournamentCompleteUseCaseImpl from three service providers whenever get is called.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.game.TrackTournamentCompleteUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.TrackTournamentCompleteUseCaseImpl

/**
 * Factory for TrackTournamentCompleteUseCase.
 *
 * Creates instances with service dependencies:
 * - UserAttributionService (analytics)
 * - PromoService (promo)
 * - SlotsLogService (log/slots)
 */
class UseCaseModule_ProvideTrackTournamentCompleteUseCaseFactory(
    val module: UseCaseModule,
    val userAttributionServiceProvider: Provider<UserAttributionService>,
    val promoServiceProvider: Provider<PromoService>,
    val slotsLogServiceProvider: Provider<SlotsLogService>,
) : Provider<TrackTournamentCompleteUseCase> {

    /**
     * Each call resolves all three providers again and constructs a new use case, so callers get a
     * fresh instance per get. The arguments follow the Impl constructor's positional order.
     */
    override fun get(): TrackTournamentCompleteUseCase {
        return TrackTournamentCompleteUseCaseImpl(
            userAttributionServiceProvider.get(),
            promoServiceProvider.get(),
            slotsLogServiceProvider.get()
        )
    }
}
