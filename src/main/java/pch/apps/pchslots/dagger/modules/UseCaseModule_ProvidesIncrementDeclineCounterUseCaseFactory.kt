package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.use_cases.ads.IncrementDeclineCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.IncrementDeclineCounterUseCaseImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

/**
 * Factory for the creation of [IncrementDeclineCounterUseCaseImpl] using the [AppPref] class.
 *
 * @property appPrefProvider Provider for the [AppPref] class.
 */
class UseCaseModule_ProvidesIncrementDeclineCounterUseCaseFactory(
    val module: UseCaseModule,
    val appPrefProvider: Provider<AppPref>
) : Provider<IncrementDeclineCounterUseCase> {
    /**
     * This has the same shape as the daily play counter factory, but it builds the decline counter
     * use case over AppPref.
     */
    override fun get(): IncrementDeclineCounterUseCase =
        IncrementDeclineCounterUseCaseImpl(
            appPrefProvider.get()
        )
}
