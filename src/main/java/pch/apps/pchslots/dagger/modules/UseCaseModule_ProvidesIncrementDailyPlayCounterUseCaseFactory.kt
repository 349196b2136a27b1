package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.use_cases.ads.IncrementDailyPlayCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.IncrementDailyPlayCounterUseCaseImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

/**
 * UseCaseModule_ProvidesIncrementDailyPlayCounterUseCaseFactory class creates instances of IncrementDailyPlayCounterUseCase.
 * It uses a Provider for AppPref to provide an instance of IncrementDailyPlayCounterUseCase.
 *
 * @property appPrefProvider A Provider for AppPref.
 */
class UseCaseModule_ProvidesIncrementDailyPlayCounterUseCaseFactory(
    val module: UseCaseModule,
    val appPrefProvider: Provider<AppPref>
) : Provider<IncrementDailyPlayCounterUseCase> {
    /**
     * AppPref is taken from its provider on every call and wrapped in a new
     * IncrementDailyPlayCounterUseCaseImpl. The Any result needs a cast.
     */
    override fun get(): IncrementDailyPlayCounterUseCase =
        IncrementDailyPlayCounterUseCaseImpl(
            appPrefProvider.get()
        )
}
