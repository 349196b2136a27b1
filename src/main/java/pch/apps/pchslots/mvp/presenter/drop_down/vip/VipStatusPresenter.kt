/*
 * Declares the VIP status drop-down presenter's two entry points: a full pop-up display and a
 * status-only refresh.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.vip

import pch.apps.pchslots.mvp.presenter.drop_down.DropDownPresenter
import pch.apps.pchslots.mvp.view.drop_down.VipStatusView

interface VipStatusPresenter : DropDownPresenter<VipStatusView> {
    fun showVipStatus(animated: Boolean, updateDataEnabled: Boolean)

    fun refreshVipStatus()
}
