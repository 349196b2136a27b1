/*
 * Supplies NavBarInitialCheckUseCase instances as a javax.inject.Provider whose single dependency
 * is the session service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.NavBarInitialCheckUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.NavBarInitialCheckUseCaseImpl

class UseCaseModule_ProvidesNavBarInitialCheckUseCaseFactory(
  path: UseCaseModule,
  sessionServiceProvider: Provider<SessionService>
) : Provider<NavBarInitialCheckUseCase> {
  val module: UseCaseModule

  val sessionServiceProvider: Provider<SessionService>

  init {
    this.module = path
    this.sessionServiceProvider = sessionServiceProvider
  }

  /**
   * Resolves the session provider on each call and returns a new NavBarInitialCheckUseCaseImpl
   * wrapping that service.
   */
  override fun get() = NavBarInitialCheckUseCaseImpl(
    sessionServiceProvider.get()
  )
}
