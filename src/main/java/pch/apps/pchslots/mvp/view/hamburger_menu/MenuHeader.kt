/*
 * Header data for the menu: user name, email, version and sign-in state.
 */
package pch.apps.pchslots.mvp.view.hamburger_menu

interface MenuHeader {
    val userFullName: String
    val email: String
    val version: String
    val isUserSigned: Boolean
}
