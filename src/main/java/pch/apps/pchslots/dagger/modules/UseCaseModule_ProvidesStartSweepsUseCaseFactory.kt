/*
 * Assembles a StartSweepsUseCase from five collaborators: session, sweep, app data, user details
 * and sweeps logging services. The constructor only stores the providers. get() resolves each one
 * in turn and passes the results in that same order into a new StartSweepsUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService
import pch.apps.pchslots.mvp.model.services.sweep.SweepService
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.use_cases.entries.StartSweepsUseCase
import pch.apps.pchslots.mvp.model.use_cases.entries.StartSweepsUseCaseImpl

/**
 * Provider parameters are declared in the order their services are fetched and passed on. Keep
 * that order when adding a dependency, so the mapping stays easy to check.
 */
class UseCaseModule_ProvidesStartSweepsUseCaseFactory(val module : UseCaseModule,
                                                      val sessionServiceProvider : Provider<SessionService>,
                                                      val sweepServiceProvider : Provider<SweepService>,
                                                      val appDataServiceProvider : Provider<AppDataService>,
                                                      val userDetailsServiceProvider : Provider<UserDetailsService>,
                                                      val sweepsLogServiceProvider : Provider<SweepsLogService>) : Provider<StartSweepsUseCase> {


    /**
     * Each call resolves all five providers afresh. If one throws, the providers after it are not
     * asked, and the exception leaves get().
     */
    override fun get() : StartSweepsUseCase {
        val sessionService = sessionServiceProvider.get()
        val sweepService = sweepServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        val userDetailsService = userDetailsServiceProvider.get()
        val sweepsLogService = sweepsLogServiceProvider.get()
        // Argument order is positional and must match StartSweepsUseCaseImpl's constructor
        // parameters exactly. Two parameters of the same type swapped here would not be caught by
        // type checks.
        return StartSweepsUseCaseImpl (sessionService, sweepService, appDataService, userDetailsService, sweepsLogService)
    }
}
