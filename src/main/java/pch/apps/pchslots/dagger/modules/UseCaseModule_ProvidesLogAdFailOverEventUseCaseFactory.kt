/*
 * Supplies LogAdFailOverEventUseCase instances as a javax.inject.Provider that depends only on the
 * ad log service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdFailOverEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdFailOverEventUseCaseImpl

class UseCaseModule_ProvidesLogAdFailOverEventUseCaseFactory(
  path: UseCaseModule,
  adLogServiceProvider: Provider<AdLogService>
) : Provider<LogAdFailOverEventUseCase> {
  val module: UseCaseModule

  val adLogServiceProvider: Provider<AdLogService>

  init {
    this.module = path
    this.adLogServiceProvider = adLogServiceProvider
  }

  /**
   * Resolves the ad log provider on every call and wraps the result in a new
   * LogAdFailOverEventUseCaseImpl.
   */
  override fun get() = LogAdFailOverEventUseCaseImpl(
    adLogServiceProvider.get()
  )
}
