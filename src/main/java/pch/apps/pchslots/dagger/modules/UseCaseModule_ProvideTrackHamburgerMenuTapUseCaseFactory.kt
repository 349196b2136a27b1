/*
 * Provides TrackHamburgerMenuTapUseCase, built as TrackHamburgerMenuTapUseCaseImpl from the
 * session service and the navigation log service, the same inputs the tokens icon factory uses.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.TrackHamburgerMenuTapUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.TrackHamburgerMenuTapUseCaseImpl

class UseCaseModule_ProvideTrackHamburgerMenuTapUseCaseFactory(
    val module: UseCaseModule,
    val sessionService: Provider<SessionService>,
    val navigationLogService: Provider<NavigationLogService>
) : Provider<TrackHamburgerMenuTapUseCase> {

    /**
     * The session service is resolved and passed before the navigation log service. Each call
     * builds a separate implementation around whatever the providers return at that moment.
     */
    override fun get(): TrackHamburgerMenuTapUseCase {
        return TrackHamburgerMenuTapUseCaseImpl(
            sessionService.get(),
            navigationLogService.get()
        )
    }
}
