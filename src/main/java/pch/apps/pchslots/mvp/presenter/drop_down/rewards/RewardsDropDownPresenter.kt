/*
 * Declares a rewards drop-down presenter that reloads its content and fetches the redeem-tokens
 * URL.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.rewards

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.drop_down.RewardsDropDownView

interface RewardsDropDownPresenter : Presenter<RewardsDropDownView> {
    fun refreshContent()
    fun getRedeemTokensUrl()
}
