/*
 * Supplies LogAdEngageUseCase by collecting an AdLogService, a UserAttributionService and a
 * PromoService from three providers and passing them to LogAdEngageUseCaseImpl. The providers are
 * read only inside get().
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdEngageUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdEngageUseCaseImpl

class UseCaseModule_ProvideLogAdEngageUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val adLogServiceProvider: Provider<AdLogService>,
    @JvmField val userAttributionServiceProvider: Provider<UserAttributionService>,
    @JvmField val promoServiceProvider: Provider<PromoService>
) : Provider<LogAdEngageUseCase> {
    /**
     * The fetch order follows the Impl's parameters. A provider that throws ends the call before
     * any Impl exists.
     */
    override fun get(): LogAdEngageUseCase {
        val adLogService: AdLogService = adLogServiceProvider.get()
        val userAttributionService: UserAttributionService = userAttributionServiceProvider.get()
        val promoService: PromoService = promoServiceProvider.get()
        return LogAdEngageUseCaseImpl(
            adLogService,
            userAttributionService,
            promoService
        )
    }
}
