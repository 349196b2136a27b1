/*
 * Assembles a CompleteSweepsUseCase from the app data, session and sweep services, each obtained
 * through its own provider when get() is called. Repeated calls may or may not share service
 * instances, depending on those providers.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.sweep.SweepService
import pch.apps.pchslots.mvp.model.use_cases.game.CompleteSweepsUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.CompleteSweepsUseCaseImpl

class UseCaseModule_ProvideCompleteSweepsUseCaseFactory (val module: UseCaseModule, val appDataServiceProvider: Provider<AppDataService>, val sessionServiceProvider: Provider<SessionService>, val sweepServiceProvider: Provider<SweepService>) : Provider<CompleteSweepsUseCase> {

  /**
   * Arguments are resolved left to right, and !! stops at the first null.
   */
  override fun get(): CompleteSweepsUseCase {
    return CompleteSweepsUseCaseImpl(appDataServiceProvider.get()!!, sessionServiceProvider.get()!!, sweepServiceProvider.get()!!)
  }
}
