/*
 * Supplies a VipIconClickUseCase to the injector from four providers. get resolves them in the
 * order they are declared but hands the first two to VipIconClickUseCaseImpl in the opposite
 * order.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.VipIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.VipIconClickUseCaseImpl

/**
 * Factory for VipIconClickUseCase, with 4 dependencies
 * from constructor
 */
class UseCaseModule_ProvideVipIconClickUseCaseFactory(
    val module: UseCaseModule,
    val vipServiceProvider: Provider<VipService>,
    val sessionServiceProvider: Provider<SessionService>,
    val userDetailsServiceProvider: Provider<UserDetailsService>,
    val navigationLogServiceProvider: Provider<NavigationLogService>,
) : Provider<VipIconClickUseCase> {
    override fun get(): VipIconClickUseCase {
        // Providers are queried in declaration order; the use case takes the session service first.
        val vipService = vipServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        // The remaining two providers are resolved inline after the locals. The overall resolution
        // order therefore stays VIP, session, user details, navigation log, and a new instance is
        // returned per call.
        return VipIconClickUseCaseImpl(
            sessionService,
            vipService,
            userDetailsServiceProvider.get(),
            navigationLogServiceProvider.get(),
        )
    }
}
