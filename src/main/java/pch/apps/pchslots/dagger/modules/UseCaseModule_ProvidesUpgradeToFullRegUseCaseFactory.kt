/*
 * Builds an UpgradeToFullRegUseCase from seven collaborators: session and registration services, a
 * registration error handler, app data, user attribution, promo and a mail opt-in logging service.
 * get() resolves each provider in turn and constructs a new UpgradeToFullRegUseCaseImpl from the
 * results. It shares its first four inputs, in the same order, with the mini-reg-plus factory.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.mvp.model.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.UpgradeToFullRegUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.UpgradeToFullRegUseCaseImpl

/**
 * Providers are stored, not resolved, at construction, so no service exists until get() is first
 * called.
 */
class UseCaseModule_ProvidesUpgradeToFullRegUseCaseFactory(val module : UseCaseModule,
                                                           val sessionServiceProvider : Provider<SessionService>,
                                                           val registrationServiceProvider : Provider<RegistrationService>,
                                                           val userRegistrationErrorHandlerServiceProvider : Provider<UserRegistrationErrorHandlerService>,
                                                           val appDataServiceProvider : Provider<AppDataService>,
                                                           val userAttributionServiceProvider : Provider<UserAttributionService>,
                                                           val promoServiceProvider : Provider<PromoService>,
                                                           val trackMailOptInsLogServiceProvider : Provider<TrackMailOptInsLogService>) : Provider<UpgradeToFullRegUseCase> {


    /**
     * Resolution order matches constructor order. Each call produces fresh provider lookups and a
     * new use case.
     */
    override fun get() : UpgradeToFullRegUseCase {
        val sessionService = sessionServiceProvider.get()
        val registrationService = registrationServiceProvider.get()
        val userRegistrationErrorHandlerService = userRegistrationErrorHandlerServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        val userAttributionService = userAttributionServiceProvider.get()
        val promoService = promoServiceProvider.get()
        val trackMailOptInsLogService = trackMailOptInsLogServiceProvider.get()
        // The seven arguments go positionally in the order session, registration, error handler,
        // appData, attribution, promo, mail opt-in log. They must line up with
        // UpgradeToFullRegUseCaseImpl's constructor.
        return UpgradeToFullRegUseCaseImpl (sessionService, registrationService, userRegistrationErrorHandlerService, appDataService, userAttributionService, promoService, trackMailOptInsLogService)
    }
}
