/*
 * Builds a GetPromoUseCase from four services: session, promo, session log and app data. This is
 * the most of any factory here, and each service is resolved through its own provider whenever
 * get() is called.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.GetPromoUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.GetPromoUseCaseImpl

class UseCaseModule_ProvideGetPromoUseCaseFactory (val module: UseCaseModule, val sessionServiceProvider: Provider<SessionService>, val promoServiceProvider: Provider<PromoService>, val sessionLogServiceProvider: Provider<SessionLogService>, val appDataServiceProvider: Provider<AppDataService>) : Provider<GetPromoUseCase> {

  /**
   * Providers are queried in constructor-argument order. For example, if the promo provider fails,
   * the session log and app data providers are never called.
   */
  override fun get(): GetPromoUseCase {
    return GetPromoUseCaseImpl(sessionServiceProvider.get()!!, promoServiceProvider.get()!!, sessionLogServiceProvider.get()!!, appDataServiceProvider.get()!!)
  }
}
