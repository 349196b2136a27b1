package pch.apps.pchslots.mvp.presenter.nav_bar

import pch.apps.pchslots.mvp.model.vip.VipStatus
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.nav_bar.NavBarView

interface NavBarPresenter : Presenter<NavBarView> {
    fun onViewReady()
    /**
     * expandDropDown and notifyRequired are stored only after the VIP click event emits.
     */
    fun onVipIconClicked(expandDropDown: Boolean, notifyRequired: Boolean)
    fun onRewardsIconClicked()
    fun onLevelIconClicked()
    fun performInitialCheck()
    fun onTokensIconClicked()
    val vipStatus: VipStatus?

    /**
     * The user's level name, whose color stands in for a level that has none.
     */
    val defaultUserLevel: String
}
