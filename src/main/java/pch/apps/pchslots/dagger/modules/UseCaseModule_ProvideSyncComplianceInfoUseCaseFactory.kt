/*
 * Provides SyncComplianceInfoUseCase by building SyncComplianceInfoUseCaseImpl from the user
 * compliance service and the session service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.SyncComplianceInfoUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.SyncComplianceInfoUseCaseImpl

class UseCaseModule_ProvideSyncComplianceInfoUseCaseFactory(
    val module: UseCaseModule,
    val userComplianceService: Provider<UserComplianceService>,
    val sessionService: Provider<SessionService>
) : Provider<SyncComplianceInfoUseCase> {

    /**
     * The compliance service goes first and the session service second, following field order. A
     * new implementation is returned on every call.
     */
    override fun get(): SyncComplianceInfoUseCase {
        return SyncComplianceInfoUseCaseImpl(
            userComplianceService.get(), sessionService.get()
        )
    }
}
