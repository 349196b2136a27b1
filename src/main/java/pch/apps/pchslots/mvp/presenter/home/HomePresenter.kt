/*
 * Contract the home view calls on resume, pause and readiness, on slot clicks and slot tab
 * selection with an isPartOfFtue flag, and to log analytics taps.
 */
package pch.apps.pchslots.mvp.presenter.home

import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.home.HomeView

interface HomePresenter : Presenter<HomeView> {
    fun onResume()
    fun onPause()
    fun onViewReady()
    fun onSlotClicked(index: Int)
    fun onSlotTabSelected(index: Int, isPartOfFtue: Boolean)
    fun logUITap(name: UITapLogService.UITapName)
}
