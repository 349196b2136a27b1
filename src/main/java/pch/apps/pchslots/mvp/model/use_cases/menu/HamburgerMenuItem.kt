/*
 * Read-only view of a menu entry: its action and its title.
 */
package pch.apps.pchslots.mvp.model.use_cases.menu

import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action

interface HamburgerMenuItem {

    val action: Action

    val title: String
}
