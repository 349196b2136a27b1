/*
 * Yields a GetAllAvailableSweepstakesUseCase backed only by the AppDataService, which is taken
 * from its provider whenever get() runs.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetAllAvailableSweepstakesUseCase
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetAllAvailableSweepstakesUseCaseImpl

class UseCaseModule_ProvideCompleteSweepsTakesUseCaseFactory (val module: UseCaseModule, val appDataServiceProvider: Provider<AppDataService>) : Provider<GetAllAvailableSweepstakesUseCase> {

  /**
   * Returns a new instance on every call. A null AppDataService throws NullPointerException.
   */
  override fun get(): GetAllAvailableSweepstakesUseCase {
    return GetAllAvailableSweepstakesUseCaseImpl(appDataServiceProvider.get()!!)
  }
}
