/*
 * Supplies a ValidatePromoActivityUseCase built from the app data and session services, each
 * obtained through its own provider.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.ValidatePromoActivityUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.ValidatePromoActivityUseCaseImpl

class UseCaseModule_ProvideValidatePromoActivityUseCaseFactory(
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val sessionServiceProvider: Provider<SessionService>,
) : Provider<ValidatePromoActivityUseCase> {
    /**
     * App data is passed first and session second, positionally in this order. Every call resolves
     * both providers and creates a new instance.
     */
    override fun get(): ValidatePromoActivityUseCase = ValidatePromoActivityUseCaseImpl(
        appDataServiceProvider.get(),
        sessionServiceProvider.get(),
    )
}
