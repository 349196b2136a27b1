/*
 * Supplies LogRewardedModalServeUseCase instances as a javax.inject.Provider that needs only the
 * ad log service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalServeUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalServeUseCaseImpl

class UseCaseModule_ProvidesLogRewardedModalServeUseCaseFactory(
  path: UseCaseModule,
  adLogServiceProvider: Provider<AdLogService>
) : Provider<LogRewardedModalServeUseCase> {
  val module: UseCaseModule

  val adLogServiceProvider: Provider<AdLogService>

  init {
    this.module = path
    this.adLogServiceProvider = adLogServiceProvider
  }

  /**
   * Returns a new LogRewardedModalServeUseCaseImpl per call, built from the ad log service
   * resolved at that moment.
   */
  override fun get() = LogRewardedModalServeUseCaseImpl(
    adLogServiceProvider.get()
  )
}
