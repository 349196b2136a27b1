/*
 * Builds a RewardsServiceImpl from a RewardsDAO, a UserDetailsDAO and an AnalyticsManagerEngine,
 * and returns it as RewardsService.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsServiceImpl
import pch.apps.pchslots.persistence.dao.rewards.RewardsDAO
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO

class DomainModule_ProvideRewardsServiceFactory(
    val module: DomainModule,
    val rewardsDAOProvider: Provider<RewardsDAO>,
    val userDetailsDAOProvider: Provider<UserDetailsDAO>,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>
) : Provider<RewardsService> {
    /**
     * Dependencies are fetched left to right when this runs, not at factory construction, and each
     * call produces a new service. The UserDetailsDAO here is the same type the registration
     * factory consumes.
     */
    override fun get(): RewardsService {
        return RewardsServiceImpl(
                rewardsDAOProvider.get(),
                userDetailsDAOProvider.get(),
                analyticsManagerEngineProvider.get())
    }
}
