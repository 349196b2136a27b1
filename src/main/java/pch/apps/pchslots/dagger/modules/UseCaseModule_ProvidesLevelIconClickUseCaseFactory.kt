/*
 * Supplies LevelIconClickUseCase instances as a javax.inject.Provider. Four providers are captured
 * at construction, covering session, rewards, user details and navigation logging. They are
 * resolved only on get(), so nothing is looked up while the factory itself is being built.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.LevelIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.LevelIconClickUseCaseImpl

class UseCaseModule_ProvidesLevelIconClickUseCaseFactory(
  path: UseCaseModule,
  sessionServiceProvider: Provider<SessionService>,
  rewardsServiceProvider: Provider<RewardsService>,
  userDetailsServiceProvider: Provider<UserDetailsService>,
  navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<LevelIconClickUseCase> {
  val module: UseCaseModule

  val sessionServiceProvider: Provider<SessionService>

  val rewardsServiceProvider: Provider<RewardsService>

  val userDetailsServiceProvider: Provider<UserDetailsService>

  val navigationLogServiceProvider: Provider<NavigationLogService>

  init {
    this.module = path
    this.sessionServiceProvider = sessionServiceProvider
    this.rewardsServiceProvider = rewardsServiceProvider
    this.userDetailsServiceProvider = userDetailsServiceProvider
    this.navigationLogServiceProvider = navigationLogServiceProvider
  }

  /**
   * Queries the four providers left to right and passes their results positionally to a new
   * LevelIconClickUseCaseImpl. The argument order must follow that constructor's parameters, not
   * the order the fields are declared in.
   */
  override fun get() = LevelIconClickUseCaseImpl(
    sessionServiceProvider.get(),
    rewardsServiceProvider.get(), userDetailsServiceProvider.get(),
    navigationLogServiceProvider.get()
  )
}
