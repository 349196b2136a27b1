/*
 * Builds the hamburger-menu configuration: a header of sign-in, account and version details, plus
 * the loaded menu links filtered by the user's permission level. The links are filtered once, in
 * the constructor.
 */
package pch.apps.pchslots.mvp.model.use_cases.menu

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.view.hamburger_menu.MenuConfig
import pch.apps.pchslots.mvp.view.hamburger_menu.MenuHeader
import pch.apps.pchslots.mvp.view.hamburger_menu.MenuItem
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.menu_links.MenuLink

class MenuConfigImpl(
    isUserSigned: Boolean,
    userFullName: String,
    email: String,
    version: String,
    menuLinks: List<MenuLink>,
    userTypePermission: UserTypePermission,
    isTestAccount: Boolean
) : MenuConfig {
    override val isTestMenu: Boolean = isTestAccount
    override val header: MenuHeader = MenuHeaderImpl(isUserSigned, userFullName, email, version)
    /**
     * Each read returns a new list copied from mItems, so callers cannot add or remove items.
     */
    override val items: List<MenuItem>
        get() = mItems.map { it }

    private val mItems = mutableListOf<MenuItemImpl>()

    /**
     * This block must stay below the mItems declaration; placed above it, mItems would still be
     * null when items are added. A link whose permission maps to null is shown to every user.
     */
    init {
        menuLinks.forEach {
            val itemUserTypePermission = UserTypePermission.fromMenuItem(it._userTypePermission)
            val canAccess = itemUserTypePermission == null || // there is no permissions assign to this item
                userTypePermission.isEqualOrGreater(itemUserTypePermission) // has permission to have access

            if (canAccess) {
                mItems.add(MenuItemImpl(it))
            }
        }
    }
}
