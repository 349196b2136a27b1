/*
 * Builds an AutoSignInUserUseCase from the user attribution, session and promo services. Each
 * service is resolved through its provider only when get() runs, so the factory itself holds no
 * service instances.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.splash.AutoSignInUserUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.AutoSignInUserUseCaseImpl

class UseCaseModule_ProvideAutoSignInUserUseCaseFactory (val module: UseCaseModule, val userAttributionServiceProvider: Provider<UserAttributionService>, val sessionServiceProvider: Provider<SessionService>, val promoServiceProvider: Provider<PromoService>) : Provider<AutoSignInUserUseCase> {

  /**
   * Nothing is cached here: every call constructs a new use case, and a null from any provider
   * ends in NullPointerException.
   */
  override fun get(): AutoSignInUserUseCase {
    return AutoSignInUserUseCaseImpl(userAttributionServiceProvider.get()!!, sessionServiceProvider.get()!!, promoServiceProvider.get()!!)
  }
}
