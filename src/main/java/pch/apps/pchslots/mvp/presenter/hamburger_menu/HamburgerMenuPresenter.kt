/*
 * Contract the hamburger menu view calls to load or refresh the menu, report item and link taps or
 * presses, and select an item by id.
 */
package pch.apps.pchslots.mvp.presenter.hamburger_menu

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.hamburger_menu.HamburgerMenuView

interface HamburgerMenuPresenter : Presenter<HamburgerMenuView> {
    fun loadMenu()
    fun onMenuItemTapped(buttonLabel: String)
    fun onMenuLinkPressed(buttonLabel: String)
    fun onMenuLinkTapped(buttonLabel: String)
    fun selectMenuItem(menuItemId: Int)
    fun onRefresh()
}
