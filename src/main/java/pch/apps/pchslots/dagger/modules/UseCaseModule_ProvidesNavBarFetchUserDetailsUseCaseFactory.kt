/*
 * Supplies NavBarFetchUserDetailsUseCase instances as a javax.inject.Provider. It holds session,
 * rewards and user details providers that are resolved only on get(). The level icon click factory
 * takes the same three plus a navigation log service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.NavBarFetchUserDetailsUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.NavBarFetchUserDetailsUseCaseImpl

class UseCaseModule_ProvidesNavBarFetchUserDetailsUseCaseFactory(
  path: UseCaseModule,
  sessionServiceProvider: Provider<SessionService>,
  rewardsServiceProvider: Provider<RewardsService>,
  userDetailsServiceProvider: Provider<UserDetailsService>
) : Provider<NavBarFetchUserDetailsUseCase> {
  val module: UseCaseModule

  val sessionServiceProvider: Provider<SessionService>

  val rewardsServiceProvider: Provider<RewardsService>

  val userDetailsServiceProvider: Provider<UserDetailsService>

  init {
    this.module = path
    this.sessionServiceProvider = sessionServiceProvider
    this.rewardsServiceProvider = rewardsServiceProvider
    this.userDetailsServiceProvider = userDetailsServiceProvider
  }

  /**
   * Each call resolves the three providers left to right and builds a new
   * NavBarFetchUserDetailsUseCaseImpl from them.
   */
  override fun get() = NavBarFetchUserDetailsUseCaseImpl(
    sessionServiceProvider.get(),
    rewardsServiceProvider.get(), userDetailsServiceProvider.get()
  )
}
