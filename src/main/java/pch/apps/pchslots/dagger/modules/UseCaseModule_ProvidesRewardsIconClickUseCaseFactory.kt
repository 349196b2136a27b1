/*
 * Supplies RewardsIconClickUseCase instances as a javax.inject.Provider. It holds session and
 * navigation log providers and defers resolving them to get(). This is the level icon click
 * factory's session and navigation log pair without the rewards and user details services.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.RewardsIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.RewardsIconClickUseCaseImpl

class UseCaseModule_ProvidesRewardsIconClickUseCaseFactory(
  path: UseCaseModule,
  sessionServiceProvider: Provider<SessionService>,
  navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<RewardsIconClickUseCase> {
  val module: UseCaseModule

  val sessionServiceProvider: Provider<SessionService>

  val navigationLogServiceProvider: Provider<NavigationLogService>

  init {
    this.module = path
    this.sessionServiceProvider = sessionServiceProvider
    this.navigationLogServiceProvider = navigationLogServiceProvider
  }

  /**
   * Queries the session provider before the navigation log provider and returns a new
   * RewardsIconClickUseCaseImpl.
   */
  override fun get() = RewardsIconClickUseCaseImpl(
    sessionServiceProvider.get(),
    navigationLogServiceProvider.get()
  )
}
