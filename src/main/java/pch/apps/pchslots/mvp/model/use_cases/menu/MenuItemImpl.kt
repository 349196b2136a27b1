/*
 * Menu entry with a fixed id and label, plus show and enabled flags that can be changed after
 * creation. Items built from a link keep that link's permission and start with both flags false.
 * Items from the other constructor have no permission and take their flags as given.
 */
package pch.apps.pchslots.mvp.model.use_cases.menu

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.view.hamburger_menu.MenuItem
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.menu_links.MenuLink

class MenuItemImpl private constructor(override val id: Int, override val label: String, val userTypePermission: UserTypePermission?, private var mToggleShow: Boolean, private var mToggleEnabled: Boolean) :
    MenuItem {
    /**
     * A null link title becomes an empty label.
     */
    constructor(menuLink: MenuLink):this(menuLink._id, menuLink.title ?: "", UserTypePermission.fromMenuItem(menuLink._userTypePermission), false, false) {
    }

    constructor(id: Int, label: String?, toggleShow: Boolean, toggleEnabled: Boolean):this(id, label ?: "", null, toggleShow, toggleEnabled) {
    }

    override fun toggleEnable(enable: Boolean) {
        mToggleEnabled = enable
    }

    override fun toggleIsEnabled(): Boolean {
        return mToggleEnabled
    }

    override fun toggleShow(): Boolean {
        return mToggleShow
    }

    fun toggleShow(show: Boolean) {
        mToggleShow = show
    }

}
