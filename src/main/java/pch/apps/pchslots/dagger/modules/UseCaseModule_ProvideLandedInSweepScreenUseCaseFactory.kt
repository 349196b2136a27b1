/*
 * Supplies LandedInSweepScreenUseCase by resolving an AppDataService, a SweepsLogService and a
 * SessionService from three providers and handing them to LandedInSweepScreenUseCaseImpl. Nothing
 * is resolved until get() runs.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService
import pch.apps.pchslots.mvp.model.use_cases.entries.LandedInSweepScreenUseCase
import pch.apps.pchslots.mvp.model.use_cases.entries.LandedInSweepScreenUseCaseImpl

class UseCaseModule_ProvideLandedInSweepScreenUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appDataServiceProvider: Provider<AppDataService>,
    @JvmField val sweepsLogServiceProvider: Provider<SweepsLogService>,
    @JvmField val sessionServiceProvider: Provider<SessionService>
) : Provider<LandedInSweepScreenUseCase> {
    /**
     * The three services are fetched in the Impl's parameter order. If any provider throws, the
     * later providers are not asked and no Impl is returned.
     */
    override fun get(): LandedInSweepScreenUseCase {
        val appDataService: AppDataService = appDataServiceProvider.get()
        val sweepsLogService: SweepsLogService = sweepsLogServiceProvider.get()
        val sessionService: SessionService = sessionServiceProvider.get()
        return LandedInSweepScreenUseCaseImpl(
            appDataService,
            sweepsLogService,
            sessionService
        )
    }
}
