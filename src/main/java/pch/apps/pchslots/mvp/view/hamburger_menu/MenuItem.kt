/*
 * One menu entry with an id, a label and enable and show toggles.
 */
package pch.apps.pchslots.mvp.view.hamburger_menu

interface MenuItem {
    fun toggleEnable(enable: Boolean)
    val label: String
    val id: Int
    fun toggleIsEnabled(): Boolean
    fun toggleShow(): Boolean
}
