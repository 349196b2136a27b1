/*
 * Supplies a FetchTokensStatusUseCase built on the session and rewards services, the same pair the
 * level factory uses. Each service is looked up through a provider on every get() call.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.use_cases.tokens_status.FetchTokensStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.tokens_status.FetchTokensStatusUseCaseImpl

class UseCaseModule_ProvideFetchTokensStatusUseCaseFactory (val module: UseCaseModule, val sessionServiceProvider: Provider<SessionService>, val rewardsServiceProvider: Provider<RewardsService>) : Provider<FetchTokensStatusUseCase> {

  /**
   * Returns a fresh instance per call. !! rejects a null from either provider.
   */
  override fun get(): FetchTokensStatusUseCase {
    return FetchTokensStatusUseCaseImpl(sessionServiceProvider.get()!!, rewardsServiceProvider.get()!!)
  }
}
