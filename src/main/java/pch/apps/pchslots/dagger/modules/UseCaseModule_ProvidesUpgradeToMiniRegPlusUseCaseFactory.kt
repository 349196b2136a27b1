/*
 * Builds an UpgradeToMiniRegPlusUseCase from a SessionService, RegistrationService,
 * UserRegistrationErrorHandlerService and AppDataService. Each get() resolves the four providers
 * in that order and passes them to a new UpgradeToMiniRegPlusUseCaseImpl. These are the first four
 * inputs the full-registration factory also uses.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.UpgradeToMiniRegPlusUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.UpgradeToMiniRegPlusUseCaseImpl

/**
 * Each provider parameter maps one-to-one to a constructor argument of the Impl, in the same
 * order.
 */
class UseCaseModule_ProvidesUpgradeToMiniRegPlusUseCaseFactory(val module : UseCaseModule,
                                                               val sessionServiceProvider : Provider<SessionService>,
                                                               val registrationServiceProvider : Provider<RegistrationService>,
                                                               val userRegistrationErrorHandlerServiceProvider : Provider<UserRegistrationErrorHandlerService>,
                                                               val appDataServiceProvider : Provider<AppDataService>) : Provider<UpgradeToMiniRegPlusUseCase> {


    /**
     * All four lookups run on every call. If one throws, the later ones are skipped and no use
     * case is built.
     */
    override fun get() : UpgradeToMiniRegPlusUseCase {
        val sessionService = sessionServiceProvider.get()
        val registrationService = registrationServiceProvider.get()
        val userRegistrationErrorHandlerService = userRegistrationErrorHandlerServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        // Positional order session, registration, error handler, appData must match
        // UpgradeToMiniRegPlusUseCaseImpl's constructor. The result is exposed only through the
        // UpgradeToMiniRegPlusUseCase interface.
        return UpgradeToMiniRegPlusUseCaseImpl (sessionService, registrationService, userRegistrationErrorHandlerService, appDataService)
    }
}
