/*
 * Supplies NotifyPrivacyManagerUpdateUseCase by resolving a SessionService, a UserAgentService and
 * a UserComplianceService from three providers and handing them to
 * NotifyPrivacyManagerUpdateUseCaseImpl. It takes the same services as the GetPubDataUseCase
 * factory, apart from ServerConfig.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.services.user_agent.UserAgentService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.NotifyPrivacyManagerUpdateUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.NotifyPrivacyManagerUpdateUseCaseImpl

class UseCaseModule_ProvideNotifyPrivacyManagerUpdateUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val userAgentServiceProvider: Provider<UserAgentService>,
    @JvmField val userComplianceServiceProvider: Provider<UserComplianceService>
) : Provider<NotifyPrivacyManagerUpdateUseCase> {
    /**
     * The services are fetched in the Impl's parameter order. Any provider failure propagates, and
     * the remaining providers are skipped.
     */
    override fun get(): NotifyPrivacyManagerUpdateUseCase {
        val sessionService: SessionService = sessionServiceProvider.get()
        val userAgentService: UserAgentService = userAgentServiceProvider.get()
        val userComplianceService: UserComplianceService = userComplianceServiceProvider.get()
        return NotifyPrivacyManagerUpdateUseCaseImpl(
            sessionService,
            userAgentService,
            userComplianceService
        )
    }
}
