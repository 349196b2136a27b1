/*
 * Supplies SweepsEntryAnimInitUseCase instances. Each get() resolves an AppDataService and wraps
 * it in a new SweepsEntryAnimInitUseCaseImpl. That service is the implementation's only input.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.use_cases.entries.SweepsEntryAnimInitUseCase
import pch.apps.pchslots.mvp.model.use_cases.entries.SweepsEntryAnimInitUseCaseImpl

class UseCaseModule_ProvidesSweepsEntryAnimInitUseCaseFactory(val module : UseCaseModule,
                                                              val appDataServiceProvider : Provider<AppDataService>) : Provider<SweepsEntryAnimInitUseCase> {


    override fun get() : SweepsEntryAnimInitUseCase {
        val appDataService = appDataServiceProvider.get()
        return SweepsEntryAnimInitUseCaseImpl (appDataService)
    }
}
