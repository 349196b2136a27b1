/*
 * Declares a presenter for a token award view, started with the awarded token amount, an Android
 * context and a resource handler.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.rewards

import android.content.Context
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.drop_down.RewardedVideoTokenAwardView

interface RewardedVideoTokenAwardPresenter : Presenter<RewardedVideoTokenAwardView> {
    fun onRewardedVideoTokenAwardAnimInit(tokenAwardAmount: Int, context: Context, resourceHandler: ResourceHandler)
}
