/*
 * Provides DrasaTixUseCase by building a DrasaTixUseCaseImpl from a sweeps log service and an app
 * data service, both taken from their providers.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService
import pch.apps.pchslots.mvp.model.use_cases.game.DrasaTixUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.DrasaTixUseCaseImpl

/**
 * Supplies DrasaTixUseCaseImpl. The log service comes before the app data service, matching the
 * constructor.
 */
class UseCaseModule_ProvideDrasaTixUseCaseFactory(
    val module: UseCaseModule,
    val sweepsLogService: Provider<SweepsLogService>,
    val appDataService: Provider<AppDataService>
) : Provider<DrasaTixUseCase> {

    /**
     * Resolves both providers each time it runs and builds a new implementation, so two calls
     * return two distinct objects.
     */
    override fun get(): DrasaTixUseCase {
        return DrasaTixUseCaseImpl(sweepsLogService.get(), appDataService.get())
    }
}
