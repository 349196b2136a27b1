/*
 * Creates a FetchRewardsUrlUseCase that combines the AppDataService and the RewardsService,
 * pulling each from its provider only when get() is called.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCaseImpl

class UseCaseModule_ProvideFetchRewardsUrlUseCaseFactory (val module: UseCaseModule, val appDataServiceProvider: Provider<AppDataService>, val rewardsServiceProvider: Provider<RewardsService>) : Provider<FetchRewardsUrlUseCase> {

  /**
   * App data is fetched before rewards. If the first provider throws, the second is never
   * consulted.
   */
  override fun get(): FetchRewardsUrlUseCase {
    return FetchRewardsUrlUseCaseImpl(appDataServiceProvider.get()!!, rewardsServiceProvider.get()!!)
  }
}
