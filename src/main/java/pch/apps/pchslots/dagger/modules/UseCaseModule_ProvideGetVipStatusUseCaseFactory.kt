/*
 * Supplies GetVipStatusUseCase by combining a SessionService and a VipService, each fetched lazily
 * from its own provider, into GetVipStatusUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.GetVipStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.GetVipStatusUseCaseImpl

class UseCaseModule_ProvideGetVipStatusUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val vipServiceProvider: Provider<VipService>
) : Provider<GetVipStatusUseCase> {
    /**
     * The session service is resolved before the VIP service, matching the Impl's parameter order.
     * A failure in either provider stops construction and propagates to the caller.
     */
    override fun get(): GetVipStatusUseCase {
        val sessionService: SessionService = sessionServiceProvider.get()
        val vipService: VipService = vipServiceProvider.get()
        return GetVipStatusUseCaseImpl(
            sessionService,
            vipService
        )
    }
}
