/*
 * Supplies RewardedAdsPreloadCheckUseCase instances as a javax.inject.Provider that depends only
 * on the app data service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.use_cases.ads.RewardedAdsPreloadCheckUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.RewardedAdsPreloadCheckUseCaseImpl

class UseCaseModule_ProvidesRewardedAdsPreloadCheckUseCaseFactory(
  path: UseCaseModule,
  appDataServiceProvider: Provider<AppDataService>
) : Provider<RewardedAdsPreloadCheckUseCase> {
  val module: UseCaseModule

  val appDataServiceProvider: Provider<AppDataService>

  init {
    this.module = path
    this.appDataServiceProvider = appDataServiceProvider
  }

  /**
   * A new RewardedAdsPreloadCheckUseCaseImpl is created on each call from the app data service the
   * provider returns at that time.
   */
  override fun get() = RewardedAdsPreloadCheckUseCaseImpl(
    appDataServiceProvider.get()
  )
}
