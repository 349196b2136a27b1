/*
 * What the menu view renders: a header, ordered items and a test-menu flag.
 */
package pch.apps.pchslots.mvp.view.hamburger_menu

interface MenuConfig {
    val header: MenuHeader
    val items: List<MenuItem>
    val isTestMenu: Boolean
}
