/*
 * Supplies RewardsDropDownUseCase by resolving a SessionService, a RewardsService and an
 * AppDataService from three providers and handing them to RewardsDropDownUseCaseImpl. It needs the
 * same session and rewards services as the level-up factory, plus AppDataService.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.use_cases.rewards.RewardsDropDownUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.RewardsDropDownUseCaseImpl

class UseCaseModule_ProvideRewardsDropDownUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val rewardsServiceProvider: Provider<RewardsService>,
    @JvmField val appDataServiceProvider: Provider<AppDataService>
) : Provider<RewardsDropDownUseCase> {
    /**
     * The services are fetched in the Impl's parameter order. A throwing provider stops the call
     * before the later ones are asked.
     */
    override fun get(): RewardsDropDownUseCase {
        val sessionService: SessionService = sessionServiceProvider.get()
        val rewardsService: RewardsService = rewardsServiceProvider.get()
        val appDataService: AppDataService = appDataServiceProvider.get()
        return RewardsDropDownUseCaseImpl(
            sessionService,
            rewardsService,
            appDataService
        )
    }
}
