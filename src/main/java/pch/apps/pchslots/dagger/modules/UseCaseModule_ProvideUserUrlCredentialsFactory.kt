/*
 * Supplies a FetchUserUrlCredentialsUseCase to the injector, backed only by the user details
 * service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.use_cases.user.FetchUserUrlCredentialsUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.FetchUserUrlCredentialsUseCaseImpl

class UseCaseModule_ProvideUserUrlCredentialsFactory(
    val module: UseCaseModule,
    val userDetailsServiceProvider: Provider<UserDetailsService>
) : Provider<FetchUserUrlCredentialsUseCase>{
    /**
     * Resolves the user details provider on every call and returns a new
     * FetchUserUrlCredentialsUseCaseImpl wrapping it.
     */
    override fun get(): FetchUserUrlCredentialsUseCase = FetchUserUrlCredentialsUseCaseImpl(
        userDetailsServiceProvider.get(),
    )
}
