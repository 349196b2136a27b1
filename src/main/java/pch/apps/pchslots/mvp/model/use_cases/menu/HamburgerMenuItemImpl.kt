/*
 * Adapts a MenuLink to HamburgerMenuItem, with the link itself serving as the action.
 */
package pch.apps.pchslots.mvp.model.use_cases.menu

import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.menu_links.MenuLink

class HamburgerMenuItemImpl(menuLink: MenuLink) : HamburgerMenuItem {

    override val action: Action = menuLink

    /**
     * A null title becomes an empty string.
     */
    override val title = menuLink.title ?: ""

}
