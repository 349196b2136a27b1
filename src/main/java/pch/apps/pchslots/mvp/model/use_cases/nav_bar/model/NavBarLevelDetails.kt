/*
 * Holds whether the nav bar user is a guest, plus optional user details.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar.model

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails

data class NavBarLevelDetails(val isGuest: Boolean, val userDetails: UserDetails?)
