/*
 * Supplies an AppNexusParamsUseCase built from three services. Each service is pulled from its own
 * provider when get() is called, not when the factory is created.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.ads.AppNexusParamsService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.ads.AppNexusParamsUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.AppNexusParamsUseCaseImpl

class UseCaseModule_ProvideAppNexusParamsUseCaseFactory (val module: UseCaseModule, val appDataServiceProvider: Provider<AppDataService>, val sessionServiceProvider: Provider<SessionService>, val appNexusParamsServiceProvider: Provider<AppNexusParamsService>) : Provider<AppNexusParamsUseCase> {

  /**
   * The providers are queried left to right. If one fails or returns null, the !! throws and the
   * later providers are never asked.
   */
  override fun get(): AppNexusParamsUseCase {
    return AppNexusParamsUseCaseImpl(appDataServiceProvider.get()!!, sessionServiceProvider.get()!!, appNexusParamsServiceProvider.get()!!)
  }
}
