/*
 * Supplies an InitFullRegUpgradeUseCase to the injector, built from the session and app data
 * services.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.InitFullRegUpgradeUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.InitFullRegUpgradeUseCaseImpl

/**
 * Factory for InitFullRegUpgradeUseCase
 */
class UseCaseModule_ProvidesInitFullRegUpgradeUseCaseFactory(
    val module: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val appDataServiceProvider: Provider<AppDataService>,
) : Provider<InitFullRegUpgradeUseCase> {
    /**
     * Session goes first and app data second, the reverse of the ValidatePromoActivity factory's
     * argument order. Each call resolves both providers and creates a new
     * InitFullRegUpgradeUseCaseImpl.
     */
    override fun get(): InitFullRegUpgradeUseCase = InitFullRegUpgradeUseCaseImpl(
        sessionServiceProvider.get(),
        appDataServiceProvider.get(),
    )
}
