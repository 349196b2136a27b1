/*
 * Supplies HubLoadEventUseCase by fetching a HubLogService from its provider and wrapping it in
 * HubLoadEventUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.log.hub.HubLogService
import pch.apps.pchslots.mvp.model.use_cases.hub.HubLoadEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.hub.HubLoadEventUseCaseImpl

class UseCaseModule_ProvideHubLoadEventUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val hubLogServiceProvider: Provider<HubLogService>
) : Provider<HubLoadEventUseCase> {
    /**
     * Each call fetches the log service again and returns a new Impl, so get() keeps no cached
     * instance.
     */
    override fun get(): HubLoadEventUseCase {
        val hubLogService: HubLogService = hubLogServiceProvider.get()
        return HubLoadEventUseCaseImpl(hubLogService)
    }
}
