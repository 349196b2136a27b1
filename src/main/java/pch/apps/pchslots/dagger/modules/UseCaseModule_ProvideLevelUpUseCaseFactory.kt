/*
 * Supplies LevelUpUseCase by fetching a SessionService and a RewardsService from their providers
 * and passing both to LevelUpUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.use_cases.drop_down.level_up.LevelUpUseCase
import pch.apps.pchslots.mvp.model.use_cases.drop_down.level_up.LevelUpUseCaseImpl

class UseCaseModule_ProvideLevelUpUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val rewardsServiceProvider: Provider<RewardsService>
) : Provider<LevelUpUseCase> {
    /**
     * The session service is fetched first and the rewards service second, matching the Impl's
     * arguments. Each call returns a new Impl built from whatever the providers hand back.
     */
    override fun get(): LevelUpUseCase {
        val sessionService: SessionService = sessionServiceProvider.get()
        val rewardsService: RewardsService = rewardsServiceProvider.get()
        return LevelUpUseCaseImpl(
            sessionService,
            rewardsService
        )
    }
}
