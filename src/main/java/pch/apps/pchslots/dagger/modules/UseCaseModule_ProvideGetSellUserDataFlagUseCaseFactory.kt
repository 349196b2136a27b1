/*
 * Supplies GetSellUserDataFlagUseCase by resolving a UserComplianceService from its provider and
 * wrapping it in GetSellUserDataFlagUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetSellUserDataFlagUseCaseImpl

class UseCaseModule_ProvideGetSellUserDataFlagUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val userComplianceServiceProvider: Provider<UserComplianceService>
) : Provider<GetSellUserDataFlagUseCase> {
    /**
     * Resolution waits until this call, so every get() asks the provider again and builds a new
     * Impl around whatever service comes back.
     */
    override fun get(): GetSellUserDataFlagUseCase {
        val userComplianceService: UserComplianceService = userComplianceServiceProvider.get()
        return GetSellUserDataFlagUseCaseImpl(userComplianceService)
    }
}
