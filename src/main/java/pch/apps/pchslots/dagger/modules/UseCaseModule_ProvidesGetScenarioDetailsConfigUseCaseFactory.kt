/*
 * Supplies a GetScenarioDetailsConfigUseCase to the injector, backed only by the config launcher
 * service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.GetScenarioDetailsConfigUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.GetScenarioDetailsConfigUseCaseImpl

/**
 * Factory
 * Provides the scenario details config use case
 */
class UseCaseModule_ProvidesGetScenarioDetailsConfigUseCaseFactory(
    val module: UseCaseModule,
    val configLauncherServiceProvider: Provider<ConfigLauncherService>
) : Provider<GetScenarioDetailsConfigUseCase> {
    /**
     * Resolves the config launcher provider on every call and wraps it in a new
     * GetScenarioDetailsConfigUseCaseImpl. Whether the service instance is shared depends on how
     * that provider is bound.
     */
    override fun get(): GetScenarioDetailsConfigUseCase =
        GetScenarioDetailsConfigUseCaseImpl(
            configLauncherServiceProvider.get()
        )
}
