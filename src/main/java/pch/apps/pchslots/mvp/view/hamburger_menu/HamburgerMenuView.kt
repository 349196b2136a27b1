/*
 * Side-menu view contract: it renders a MenuConfig, carries out an Action passed to it, and can
 * clear, close or refresh the menu.
 */
package pch.apps.pchslots.mvp.view.hamburger_menu

import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action

interface HamburgerMenuView : View {
    fun showMenu(menu: MenuConfig)
    fun handleAction(action: Action)
    fun clearMenu()
    fun closeMenu()
    fun refresh()
}
