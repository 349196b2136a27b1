/*
 * Supplies the rewards drop-down presenter: each get() reads the path helper and three rewards and
 * analytics use cases from their providers, then builds a new RewardsDropDownPresenterImpl from
 * them. The result is typed as the RewardsDropDownPresenter interface, so callers see only that
 * contract.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.analytics.NavigationLogUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.RewardsDropDownUseCase
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardsDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardsDropDownPresenterImpl

class FragmentPresentersModule_ProvideRewardDropDownPresenterFactory(
        val module: FragmentPresentersModule,
        val pathHelper: Provider<ActionPathHelper>,
        val rewardsDropDownUseCase: Provider<RewardsDropDownUseCase>,
        val fetchRewardsUrlUseCase: Provider<FetchRewardsUrlUseCase>,
        val navigationLogUseCase: Provider<NavigationLogUseCase>
) : Provider<RewardsDropDownPresenter> {
    /**
     * Providers are read in field order and passed to the constructor in that same order. A
     * provider that throws stops construction.
     */
    override fun get(): RewardsDropDownPresenter {
        val helper = pathHelper.get()
        val dropDownUseCase = rewardsDropDownUseCase.get()
        val rewardsUrlUseCase = fetchRewardsUrlUseCase.get()
        val logUseCase = navigationLogUseCase.get()
        return RewardsDropDownPresenterImpl(
                helper,
                dropDownUseCase,
                rewardsUrlUseCase,
                logUseCase
        )
    }
}
