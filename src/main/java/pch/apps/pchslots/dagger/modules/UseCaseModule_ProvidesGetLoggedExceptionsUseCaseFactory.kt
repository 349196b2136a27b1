package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCaseImpl

/**
 * The UseCaseModule_ProvidesGetLoggedExceptionsUseCaseFactory class is a factory class for
 * the GetLoggedExceptionsUseCase class.
 *
 * @param module A UseCaseModule object
 * @param configLauncherServiceProvider A provider for the ConfigLauncherService class
 */
class UseCaseModule_ProvidesGetLoggedExceptionsUseCaseFactory(
    val module: UseCaseModule,
    val configLauncherServiceProvider: Provider<ConfigLauncherService>,
) : Provider<GetLoggedExceptionsUseCase> {

    /**
     * Only the config launcher service is needed. It is fetched on every call and wrapped in a new
     * GetLoggedExceptionsUseCaseImpl, and callers cast the Any result.
     */
    override fun get(): GetLoggedExceptionsUseCase =
        GetLoggedExceptionsUseCaseImpl(
            configLauncherServiceProvider.get()
        )
}
