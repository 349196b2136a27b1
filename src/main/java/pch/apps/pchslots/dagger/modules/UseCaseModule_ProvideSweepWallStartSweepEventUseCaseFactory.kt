/*
 * Provides SweepWallStartSweepEventUseCase, backed by SweepWallStartSweepEventUseCaseImpl over the
 * app data service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.use_cases.game.SweepWallStartSweepEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.SweepWallStartSweepEventUseCaseImpl

class UseCaseModule_ProvideSweepWallStartSweepEventUseCaseFactory(
    val module: UseCaseModule,
    val appDataService: Provider<AppDataService>
) : Provider<SweepWallStartSweepEventUseCase> {

    /**
     * Resolves the app data provider on every call and wraps it in a new implementation, so
     * repeated calls never return the same object.
     */
    override fun get(): SweepWallStartSweepEventUseCase {
        return SweepWallStartSweepEventUseCaseImpl(appDataService.get())
    }
}
