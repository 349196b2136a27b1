/*
 * Hands the injector a VerifyEmailUseCase; get is the only behavior, turning three providers into
 * constructor arguments for VerifyEmailUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.mvp.model.use_cases.auth.verify_email.VerifyEmailUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.verify_email.VerifyEmailUseCaseImpl

/**
 * Factory for VerifyEmailUseCase.
 *
 * Provides services
 * - RegistrationService
 * - SessionService
 * - AppDataService
 */
class UseCaseModule_ProvideVerifyEmailUseCaseFactory(
    val module: UseCaseModule,
    val registrationServiceProvider: Provider<RegistrationService>,
    val sessionServiceProvider: Provider<SessionService>,
    val appDataServiceProvider: Provider<AppDataService>,
) : Provider<VerifyEmailUseCase> {
    /**
     * Arguments go in positionally as registration, session, then app data. A new use case is
     * built per call, and if any provider's get throws, the exception propagates before the
     * constructor runs.
     */
    override fun get(): VerifyEmailUseCase = VerifyEmailUseCaseImpl(
        registrationServiceProvider.get(),
        sessionServiceProvider.get(),
        appDataServiceProvider.get()
    )
}
