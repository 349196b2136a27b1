/*
 * Provides TokensIconClickUseCase, built as TokensIconClickUseCaseImpl from the session service
 * and the navigation log service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.TokensIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.TokensIconClickUseCaseImpl

class UseCaseModule_ProvideTokensIconClickUseCaseFactory(
    val module: UseCaseModule,
    val sessionService: Provider<SessionService>,
    val navigationLogService: Provider<NavigationLogService>
) : Provider<TokensIconClickUseCase> {

    /**
     * The session service is passed first and the navigation log second, by position. Both
     * providers are resolved and a new implementation is built on each call.
     */
    override fun get(): TokensIconClickUseCase {
        return TokensIconClickUseCaseImpl(
            sessionService.get(), navigationLogService.get()
        )
    }
}
