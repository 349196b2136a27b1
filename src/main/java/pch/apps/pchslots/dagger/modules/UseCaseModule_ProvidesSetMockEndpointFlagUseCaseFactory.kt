/*
 * Builds a SetMockEndpointFlagUseCase on request. Each get() pulls a ConfigLauncherService from
 * the held provider and wraps it in a new SetMockEndpointFlagUseCaseImpl, so callers see only the
 * interface type.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.SetMockEndpointFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.SetMockEndpointFlagUseCaseImpl

class UseCaseModule_ProvidesSetMockEndpointFlagUseCaseFactory(val module : UseCaseModule,
                                                              val configLauncherServiceProvider : Provider<ConfigLauncherService>) : Provider<SetMockEndpointFlagUseCase> {


    override fun get() : SetMockEndpointFlagUseCase {
        // The service is fetched here rather than in the constructor, so creating this factory
        // does not create a ConfigLauncherService.
        val configLauncherService = configLauncherServiceProvider.get()
        return SetMockEndpointFlagUseCaseImpl (configLauncherService)
    }
}
