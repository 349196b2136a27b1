/*
 * Supplies a GetCurrentTimeStampUseCase that wraps the MyTrueTime instance obtained from its
 * provider when get() is invoked.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.use_cases.timer.GetCurrentTimeStampUseCase
import pch.apps.pchslots.mvp.model.use_cases.timer.GetCurrentTimeStampUseCaseImpl

class UseCaseModule_ProvideGetCurrentTimeStampUseCaseFactory (val module: UseCaseModule, val myTrueTimeProvider: Provider<MyTrueTime>) : Provider<GetCurrentTimeStampUseCase> {

  /**
   * Each call builds a new use case. A null MyTrueTime makes !! throw.
   */
  override fun get(): GetCurrentTimeStampUseCase {
    return GetCurrentTimeStampUseCaseImpl(myTrueTimeProvider.get()!!)
  }
}
