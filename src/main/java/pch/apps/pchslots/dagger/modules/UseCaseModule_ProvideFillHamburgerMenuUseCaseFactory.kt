/*
 * Builds a FillHamburgerMenuUseCase from the session and app data services, which are obtained
 * through providers each time get() runs.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.menu.FillHamburgerMenuUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.FillHamburgerMenuUseCaseImpl

class UseCaseModule_ProvideFillHamburgerMenuUseCaseFactory (val module: UseCaseModule, val sessionServiceProvider: Provider<SessionService>, val appDataServiceProvider: Provider<AppDataService>) : Provider<FillHamburgerMenuUseCase> {

  /**
   * The session service is resolved and passed before app data. A null from either provider throws
   * NullPointerException.
   */
  override fun get(): FillHamburgerMenuUseCase {
    return FillHamburgerMenuUseCaseImpl(sessionServiceProvider.get()!!, appDataServiceProvider.get()!!)
  }
}
