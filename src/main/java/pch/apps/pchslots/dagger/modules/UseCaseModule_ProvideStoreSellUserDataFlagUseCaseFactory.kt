/*
 * Provides StoreSellUserDataFlagUseCase, backed by StoreSellUserDataFlagUseCaseImpl over the user
 * compliance service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.StoreSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.StoreSellUserDataFlagUseCaseImpl

class UseCaseModule_ProvideStoreSellUserDataFlagUseCaseFactory(
    val module: UseCaseModule,
    val userComplianceService: Provider<UserComplianceService>
) : Provider<StoreSellUserDataFlagUseCase> {

    /**
     * The compliance service is taken from its provider when get() runs, and a new implementation
     * wraps it on each call.
     */
    override fun get(): StoreSellUserDataFlagUseCase {
        return StoreSellUserDataFlagUseCaseImpl(userComplianceService.get())
    }
}
