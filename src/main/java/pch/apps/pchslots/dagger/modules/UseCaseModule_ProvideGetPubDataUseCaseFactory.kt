/*
 * Supplies GetPubDataUseCase instances on request by pulling a ServerConfig, SessionService,
 * UserAgentService and UserComplianceService from four injected providers and handing them to
 * GetPubDataUseCaseImpl. The providers are read only inside get(), so building the factory itself
 * resolves nothing.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.services.server_config.ServerConfig
import pch.apps.pchslots.mvp.model.services.user_agent.UserAgentService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPubDataUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPubDataUseCaseImpl

class UseCaseModule_ProvideGetPubDataUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val serverConfigProvider: Provider<ServerConfig>,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val userAgentServiceProvider: Provider<UserAgentService>,
    @JvmField val userComplianceServiceProvider: Provider<UserComplianceService>
) : Provider<GetPubDataUseCase> {
    /**
     * Each call resolves the four providers in declaration order, which is also the Impl's
     * argument order, and returns a new Impl. If any provider throws, the exception propagates,
     * the later providers are not asked and no use case is created.
     */
    override fun get(): GetPubDataUseCase {
        val serverConfig: ServerConfig = serverConfigProvider.get()
        val sessionService: SessionService = sessionServiceProvider.get()
        val userAgentService: UserAgentService = userAgentServiceProvider.get()
        val userComplianceService: UserComplianceService = userComplianceServiceProvider.get()
        return GetPubDataUseCaseImpl(
            serverConfig,
            sessionService,
            userAgentService,
            userComplianceService
        )
    }
}
