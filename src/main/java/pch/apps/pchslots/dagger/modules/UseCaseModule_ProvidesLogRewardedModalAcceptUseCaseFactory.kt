/*
 * Supplies LogRewardedModalAcceptUseCase instances as a javax.inject.Provider whose only
 * dependency is the ad log service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalAcceptUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalAcceptUseCaseImpl

class UseCaseModule_ProvidesLogRewardedModalAcceptUseCaseFactory(
  path: UseCaseModule,
  adLogServiceProvider: Provider<AdLogService>
) : Provider<LogRewardedModalAcceptUseCase> {
  val module: UseCaseModule

  val adLogServiceProvider: Provider<AdLogService>

  init {
    this.module = path
    this.adLogServiceProvider = adLogServiceProvider
  }

  /**
   * Defers the ad log lookup to call time, so every get() yields a separate
   * LogRewardedModalAcceptUseCaseImpl around whatever the provider returns at that moment.
   */
  override fun get() = LogRewardedModalAcceptUseCaseImpl(
    adLogServiceProvider.get()
  )
}
