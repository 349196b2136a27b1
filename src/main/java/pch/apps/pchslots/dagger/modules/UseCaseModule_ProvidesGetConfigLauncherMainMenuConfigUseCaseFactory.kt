package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.GetConfigLauncherMainMenuConfigUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.GetConfigLauncherMainMenuConfigUseCaseImpl

/**
 * Class UseCaseModule_ProvidesGetConfigLauncherMainMenuConfigUseCaseFactory represents a
 * factory for the creation of a GetConfigLauncherMainMenuConfigUseCase.
 *
 * @param module The UseCaseModule instance used as a factory parameter.
 * @param appDataServiceProvider The AppDataService provider.
 * @param configLauncherServiceProvider The ConfigLauncherService provider.
 * @param userDetailsServiceProvider The UserDetailsService provider.
 */
class UseCaseModule_ProvidesGetConfigLauncherMainMenuConfigUseCaseFactory(
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val configLauncherServiceProvider: Provider<ConfigLauncherService>,
    val userDetailsServiceProvider: Provider<UserDetailsService>
) : Provider<GetConfigLauncherMainMenuConfigUseCase> {
    /**
     * Three providers are read on each call in app data, config launcher, user details order, the
     * same order as the constructor parameters and the KDoc. The result is typed Any, so the
     * caller casts it.
     */
    override fun get(): GetConfigLauncherMainMenuConfigUseCase =
        GetConfigLauncherMainMenuConfigUseCaseImpl(
            appDataServiceProvider.get(),
            configLauncherServiceProvider.get(),
            userDetailsServiceProvider.get()
        )
}
