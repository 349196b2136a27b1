/*
 * Supplies the rewarded video token award presenter, which needs only the path helper. Each get()
 * reads it from its provider and wraps it in a new RewardedVideoTokenAwardPresenterImpl typed as
 * the presenter interface.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardedVideoTokenAwardPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardedVideoTokenAwardPresenterImpl

class FragmentPresentersModule_ProvideRewardedVideoTokenAwardPresenterFactory(
    val module: FragmentPresentersModule,
    val pathHelper: Provider<ActionPathHelper>
) : Provider<RewardedVideoTokenAwardPresenter> {
    override fun get(): RewardedVideoTokenAwardPresenter {
        val helper = pathHelper.get()
        return RewardedVideoTokenAwardPresenterImpl(
            helper
        )
    }
}
