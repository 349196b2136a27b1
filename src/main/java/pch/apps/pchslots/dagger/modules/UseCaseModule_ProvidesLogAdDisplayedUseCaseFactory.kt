/*
 * Supplies LogAdDisplayedUseCase instances as a javax.inject.Provider. Like the dismissed factory,
 * it stores ad log, user attribution and promo providers and defers resolving them until get().
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDisplayedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDisplayedUseCaseImpl

class UseCaseModule_ProvidesLogAdDisplayedUseCaseFactory(
  path: UseCaseModule,
  adLogServiceProvider: Provider<AdLogService>,
  userAttributionServiceProvider: Provider<UserAttributionService>,
  promoServiceProvider: Provider<PromoService>
) : Provider<LogAdDisplayedUseCase> {
  val module: UseCaseModule

  val adLogServiceProvider: Provider<AdLogService>

  val userAttributionServiceProvider: Provider<UserAttributionService>

  val promoServiceProvider: Provider<PromoService>

  init {
    this.module = path
    this.adLogServiceProvider = adLogServiceProvider
    this.userAttributionServiceProvider = userAttributionServiceProvider
    this.promoServiceProvider = promoServiceProvider
  }

  /**
   * Each call returns a new LogAdDisplayedUseCaseImpl. The three providers are queried left to
   * right, and an exception from any one propagates out of get() without creating the use case.
   */
  override fun get() = LogAdDisplayedUseCaseImpl(
    adLogServiceProvider.get(),
    userAttributionServiceProvider.get(), promoServiceProvider.get()
  )
}
