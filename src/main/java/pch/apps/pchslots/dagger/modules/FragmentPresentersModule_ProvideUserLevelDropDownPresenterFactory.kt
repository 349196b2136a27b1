/*
 * Supplies the user level drop-down presenter. Each get() reads the path helper, the level fetch
 * use case and the rewards URL use case from their providers and passes them, in that order, to a
 * new UserLevelDropDownPresenterImpl typed as UserLevelDropDownPresenter.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.drop_down.level.FetchLevelUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCase
import pch.apps.pchslots.mvp.presenter.drop_down.user_level.UserLevelDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.user_level.UserLevelDropDownPresenterImpl

class FragmentPresentersModule_ProvideUserLevelDropDownPresenterFactory(
        val module: FragmentPresentersModule,
        val pathHelper: Provider<ActionPathHelper>,
        val fetchLevelUseCase: Provider<FetchLevelUseCase>,
        val fetchRewardsUrlUseCase: Provider<FetchRewardsUrlUseCase>
) : Provider<UserLevelDropDownPresenter> {
    /**
     * Unlike the tokens status and rewards drop-down factories, no navigation log use case is
     * passed here.
     */
    override fun get(): UserLevelDropDownPresenter {
        val helper = pathHelper.get()
        val levelUseCase = fetchLevelUseCase.get()
        val rewardsUrlUseCase = fetchRewardsUrlUseCase.get()
        return UserLevelDropDownPresenterImpl(
                helper,
                levelUseCase,
                rewardsUrlUseCase
        )
    }
}
