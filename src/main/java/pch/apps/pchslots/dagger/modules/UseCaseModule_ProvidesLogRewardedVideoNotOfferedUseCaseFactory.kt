/*
 * Supplies LogRewardedVideoNotOfferedUseCase instances as a javax.inject.Provider that depends
 * solely on the ad log service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedVideoNotOfferedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedVideoNotOfferedUseCaseImpl

class UseCaseModule_ProvidesLogRewardedVideoNotOfferedUseCaseFactory(
  path: UseCaseModule,
  adLogServiceProvider: Provider<AdLogService>
) : Provider<LogRewardedVideoNotOfferedUseCase> {
  val module: UseCaseModule

  val adLogServiceProvider: Provider<AdLogService>

  init {
    this.module = path
    this.adLogServiceProvider = adLogServiceProvider
  }

  /**
   * The ad log provider is asked for a value on each call. Any exception it throws passes straight
   * out before a LogRewardedVideoNotOfferedUseCaseImpl is made.
   */
  override fun get() = LogRewardedVideoNotOfferedUseCaseImpl(
    adLogServiceProvider.get()
  )
}
