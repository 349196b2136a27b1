/*
 * Supplies LogAdDismissedUseCase instances as a javax.inject.Provider. It stores providers for the
 * ad logging, user attribution and promo services and resolves them only inside get().
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDismissedUseCaseImpl

class UseCaseModule_ProvidesLogAdDismissedUseCaseFactory(
  path: UseCaseModule,
  adLogServiceProvider: Provider<AdLogService>,
  userAttributionServiceProvider: Provider<UserAttributionService>,
  promoServiceProvider: Provider<PromoService>
) : Provider<LogAdDismissedUseCase> {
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
   * Builds a new LogAdDismissedUseCaseImpl per call with the ad log, user attribution and promo
   * services, in that order. The ad displayed factory uses the same three dependencies in the same
   * order.
   */
  override fun get() = LogAdDismissedUseCaseImpl(
    adLogServiceProvider.get(),
    userAttributionServiceProvider.get(), promoServiceProvider.get()
  )
}
