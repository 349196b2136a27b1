/*
 * Supplies a GetHamburgerMenuItemUseCase backed by the AppDataService, which is fetched from its
 * provider each time get() runs rather than captured at construction.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.use_cases.menu.GetHamburgerMenuItemUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.GetHamburgerMenuItemUseCaseImpl

class UseCaseModule_ProvideGetHamburgerMenuItemUseCaseFactory (val module: UseCaseModule, val appDataServiceProvider: Provider<AppDataService>) : Provider<GetHamburgerMenuItemUseCase> {

  /**
   * A null AppDataService throws NullPointerException here.
   */
  override fun get(): GetHamburgerMenuItemUseCase {
      return GetHamburgerMenuItemUseCaseImpl(appDataServiceProvider.get()!!)
  }
}
