/*
 * Supplies a GetInstallEventStatusUseCase built around the UserAttributionService, the same
 * service the auto sign-in factory depends on. The service is resolved through its provider at
 * each get() call.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.use_cases.splash.GetInstallEventStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.GetInstallEventStatusUseCaseImpl

class UseCaseModule_ProvideGetInstallEventStatusUseCaseFactory (val module: UseCaseModule, val userAttributionServiceProvider: Provider<UserAttributionService>) : Provider<GetInstallEventStatusUseCase> {

  /**
   * Each call yields a new instance, and a null service throws NullPointerException.
   */
  override fun get(): GetInstallEventStatusUseCase {
    return GetInstallEventStatusUseCaseImpl(userAttributionServiceProvider.get()!!)
  }
}
