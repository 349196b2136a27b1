/*
 * Supplies a FetchLevelUseCase built from the session and rewards services, both resolved through
 * providers at get() time.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.use_cases.drop_down.level.FetchLevelUseCase
import pch.apps.pchslots.mvp.model.use_cases.drop_down.level.FetchLevelUseCaseImpl

class UseCaseModule_ProvideFetchLevelUseCaseFactory (val module: UseCaseModule, val sessionServiceProvider: Provider<SessionService>, val rewardsServiceProvider: Provider<RewardsService>) : Provider<FetchLevelUseCase> {

  /**
   * Every call returns a distinct FetchLevelUseCase. A null service from either provider throws
   * NullPointerException.
   */
  override fun get(): FetchLevelUseCase {
    return FetchLevelUseCaseImpl(sessionServiceProvider.get()!!, rewardsServiceProvider.get()!!)
  }
}
