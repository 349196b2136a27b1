/*
 * Supplies a UserLevelUpDropDownPresenter by building a new UserLevelUpDropDownPresenterImpl from
 * four injected providers. The constructor only stores the module and the providers. Nothing is
 * resolved until get runs, so each dependency's lifetime is decided by whatever scoping its
 * provider applies.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.analytics.NavigationLogUseCase
import pch.apps.pchslots.mvp.model.use_cases.drop_down.level_up.LevelUpUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCase
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.UserLevelUpDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.UserLevelUpDropDownPresenterImpl

class FragmentPresentersModule_ProvideUserLevelUpDropDownPresenterFactory(
    module: FragmentPresentersModule,
    pathHelper: Provider<ActionPathHelper>,
    levelUpUseCase: Provider<LevelUpUseCase>,
    fetchRewardsUrlUseCase: Provider<FetchRewardsUrlUseCase>,
    navigationLogUseCase: Provider<NavigationLogUseCase>
) : Provider<UserLevelUpDropDownPresenter> {
    @JvmField val module: FragmentPresentersModule
    @JvmField val pathHelper: Provider<ActionPathHelper>
    @JvmField val levelUpUseCase: Provider<LevelUpUseCase>
    @JvmField val fetchRewardsUrlUseCase: Provider<FetchRewardsUrlUseCase>
    @JvmField val navigationLogUseCase: Provider<NavigationLogUseCase>
    /**
     * Builds a fresh presenter on every call and caches nothing. Each provider is asked for its
     * value at call time, and the values are passed in the order the Impl constructor takes them:
     * path helper, level-up use case, rewards URL use case, then navigation log use case.
     */
    override fun get(): UserLevelUpDropDownPresenter {
        return UserLevelUpDropDownPresenterImpl(pathHelper.get(), levelUpUseCase.get(), fetchRewardsUrlUseCase.get(), navigationLogUseCase.get())
    }

    init {
        this.module = module
        this.pathHelper = pathHelper
        this.levelUpUseCase = levelUpUseCase
        this.fetchRewardsUrlUseCase = fetchRewardsUrlUseCase
        this.navigationLogUseCase = navigationLogUseCase
    }
}
