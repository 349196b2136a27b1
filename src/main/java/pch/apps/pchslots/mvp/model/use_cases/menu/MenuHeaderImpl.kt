/*
 * Value holder for the menu header's sign-in state, name, email and version, compared by value.
 */
package pch.apps.pchslots.mvp.model.use_cases.menu

import pch.apps.pchslots.mvp.view.hamburger_menu.MenuHeader

data class MenuHeaderImpl(
    override val isUserSigned: Boolean,
    override val userFullName: String,
    override val email: String,
    override val version: String
) : MenuHeader
