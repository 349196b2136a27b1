/*
 * Supplies SetSaveResponsesUseCase instances. Each get() fetches a ConfigLauncherService from its
 * provider and hands it to a new SetSaveResponsesUseCaseImpl. Nothing is cached, so two calls give
 * two distinct use case objects.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetSaveResponsesUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetSaveResponsesUseCaseImpl

class UseCaseModule_ProvidesSetSaveResponsesUseCaseFactory(val module : UseCaseModule,
                                                           val configLauncherServiceProvider : Provider<ConfigLauncherService>) : Provider<SetSaveResponsesUseCase> {


    override fun get() : SetSaveResponsesUseCase {
        val configLauncherService = configLauncherServiceProvider.get()
        // Returned as the interface type, so injection sites never depend on the Impl class.
        return SetSaveResponsesUseCaseImpl (configLauncherService)
    }
}
