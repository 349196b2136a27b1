/*
 * Supplies a VerificationPstsupTriesUseCase to the injector, combining the app data and
 * registration services.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.VerificationPstsupTriesUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.VerificationPstsupTriesUseCaseImpl

class UseCaseModule_ProvidesEmailVerificationPstsupTriesUseCaseFactory (
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val registrationServiceProvider: Provider<RegistrationService>
) : Provider<VerificationPstsupTriesUseCase> {
    /**
     * App data is passed first and registration second. Each call resolves both providers and
     * constructs a fresh VerificationPstsupTriesUseCaseImpl, so an exception from either provider
     * surfaces here.
     */
    override fun get(): VerificationPstsupTriesUseCase = VerificationPstsupTriesUseCaseImpl(
        appDataServiceProvider.get(),
        registrationServiceProvider.get()
    )
}
