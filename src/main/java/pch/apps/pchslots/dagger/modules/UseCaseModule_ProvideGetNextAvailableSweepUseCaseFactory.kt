/*
 * Produces a GetNextAvailableSweepUseCase that pairs the AppDataService with the SweepsLogService,
 * both drawn from providers only when get() is called.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetNextAvailableSweepUseCase
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetNextAvailableSweepUseCaseImpl

class UseCaseModule_ProvideGetNextAvailableSweepUseCaseFactory (val module: UseCaseModule, val appDataServiceProvider: Provider<AppDataService>, val sweepsLogServiceProvider: Provider<SweepsLogService>) : Provider<GetNextAvailableSweepUseCase> {

  /**
   * App data is resolved first, then the sweeps log. A null from either stops construction with
   * NullPointerException.
   */
  override fun get(): GetNextAvailableSweepUseCase {
    return GetNextAvailableSweepUseCaseImpl(appDataServiceProvider.get()!!, sweepsLogServiceProvider.get()!!)
  }
}
