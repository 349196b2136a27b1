/*
 * Supplies ReStartDeclineCounterUseCase instances as a javax.inject.Provider backed by an AppPref
 * provider rather than a service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.use_cases.ads.ReStartDeclineCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.ReStartDeclineCounterUseCaseImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class UseCaseModule_ProvidesReStartDeclineCounterUseCaseFactory(
  path: UseCaseModule,
  appPrefProvider: Provider<AppPref>
) : Provider<ReStartDeclineCounterUseCase> {
  val module: UseCaseModule

  val appPrefProvider: Provider<AppPref>

  init {
    this.module = path
    this.appPrefProvider = appPrefProvider
  }

  /**
   * Each call builds a new ReStartDeclineCounterUseCaseImpl around the AppPref value resolved at
   * that moment.
   */
  override fun get() = ReStartDeclineCounterUseCaseImpl(
    appPrefProvider.get()
  )
}
