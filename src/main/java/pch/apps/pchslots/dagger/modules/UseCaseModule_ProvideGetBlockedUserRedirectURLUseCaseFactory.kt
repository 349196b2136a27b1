/*
 * Supplies a GetBlockedUserRedirectURLUseCase whose single dependency, the AppDataService, is
 * requested from its provider on each get() call.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCaseImpl

class UseCaseModule_ProvideGetBlockedUserRedirectURLUseCaseFactory (val module: UseCaseModule, val appDataServiceProvider: Provider<AppDataService>) : Provider<GetBlockedUserRedirectURLUseCase> {

  /**
   * Constructs a new use case per call. A null service throws NullPointerException.
   */
  override fun get(): GetBlockedUserRedirectURLUseCase {
    return GetBlockedUserRedirectURLUseCaseImpl(appDataServiceProvider.get()!!)
  }
}
