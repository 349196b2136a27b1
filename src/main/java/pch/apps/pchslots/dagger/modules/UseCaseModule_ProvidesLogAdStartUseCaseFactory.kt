/*
 * Supplies LogAdStartUseCase instances as a javax.inject.Provider backed by a single ad log
 * service provider.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdStartUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdStartUseCaseImpl

class UseCaseModule_ProvidesLogAdStartUseCaseFactory(
  path: UseCaseModule,
  adLogServiceProvider: Provider<AdLogService>
) : Provider<LogAdStartUseCase> {
  val module: UseCaseModule

  val adLogServiceProvider: Provider<AdLogService>

  init {
    this.module = path
    this.adLogServiceProvider = adLogServiceProvider
  }

  /**
   * A new implementation is built on each call. Whether the ad log service inside it is shared
   * between calls depends on the supplied provider.
   */
  override fun get() = LogAdStartUseCaseImpl(
    adLogServiceProvider.get()
  )
}
