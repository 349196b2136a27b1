/*
 * Provides SetPasswordFetchUserDetailsUseCase by building SetPasswordFetchUserDetailsUseCaseImpl
 * from a session service and a rewards service taken from providers.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.use_cases.auth.SetPasswordFetchUserDetailsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.SetPasswordFetchUserDetailsUseCaseImpl

class UseCaseModule_ProvideSetPasswordFetchUserDetailsUseCaseFactory(
    val module: UseCaseModule,
    val sessionService: Provider<SessionService>,
    val rewardsService: Provider<RewardsService>
) : Provider<SetPasswordFetchUserDetailsUseCase> {

    /**
     * Each call resolves the session provider before the rewards provider and returns a new
     * implementation. The arguments are positional, so their order must follow the constructor.
     */
    override fun get(): SetPasswordFetchUserDetailsUseCase {
        return SetPasswordFetchUserDetailsUseCaseImpl(
            sessionService.get(),
            rewardsService.get()
        )
    }
}
