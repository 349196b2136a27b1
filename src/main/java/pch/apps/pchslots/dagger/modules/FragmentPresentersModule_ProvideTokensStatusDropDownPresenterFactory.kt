/*
 * Supplies the tokens status drop-down presenter. Each get() reads the path helper, the tokens
 * status fetch use case, the rewards URL use case and the navigation log use case, then builds a
 * new TokensStatusDropDownPresenterImpl from them in that order.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.analytics.NavigationLogUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCase
import pch.apps.pchslots.mvp.model.use_cases.tokens_status.FetchTokensStatusUseCase
import pch.apps.pchslots.mvp.presenter.drop_down.tokens_status.TokensStatusDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.tokens_status.TokensStatusDropDownPresenterImpl

class FragmentPresentersModule_ProvideTokensStatusDropDownPresenterFactory(
    val module: FragmentPresentersModule,
    val pathHelper: Provider<ActionPathHelper>,
    val fetchTokensStatusUseCase: Provider<FetchTokensStatusUseCase>,
    val fetchRewardsUrlUseCase: Provider<FetchRewardsUrlUseCase>,
    val navigationLogUseCase: Provider<NavigationLogUseCase>
) : Provider<TokensStatusDropDownPresenter> {
    /**
     * Shares FetchRewardsUrlUseCase and NavigationLogUseCase with the rewards drop-down factory.
     * Whether both presenters get the same instances depends only on how those providers are
     * bound.
     */
    override fun get(): TokensStatusDropDownPresenter {
        val helper = pathHelper.get()
        val tokensStatusUseCase = fetchTokensStatusUseCase.get()
        val rewardsUrlUseCase = fetchRewardsUrlUseCase.get()
        val logUseCase = navigationLogUseCase.get()
        return TokensStatusDropDownPresenterImpl(
                helper,
                tokensStatusUseCase,
                rewardsUrlUseCase,
                logUseCase
        )
    }
}
