/*
 * Supplies an UpdateInstallEventStatusUseCase to the injector, backed only by the user attribution
 * service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.use_cases.splash.UpdateInstallEventStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.UpdateInstallEventStatusUseCaseImpl

class UseCaseModule_ProvideUpdateInstallEventStatusUseCaseFactory(
    val module: UseCaseModule,
    val userAttributionServiceProvider: Provider<UserAttributionService>
): Provider<UpdateInstallEventStatusUseCase>{
    /**
     * Each get resolves the attribution provider and wraps the result in a new
     * UpdateInstallEventStatusUseCaseImpl; nothing is cached here.
     */
    override fun get(): UpdateInstallEventStatusUseCase = UpdateInstallEventStatusUseCaseImpl(
        userAttributionServiceProvider.get()
    )
}
