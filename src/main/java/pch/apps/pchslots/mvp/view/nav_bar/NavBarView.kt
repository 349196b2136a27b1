/*
 * Navigation-bar view contract: it switches between the home and slots tabs, hides the bar, shows,
 * hides or updates a badge, and takes user and VIP badge details.
 */
package pch.apps.pchslots.mvp.view.nav_bar

import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus
import pch.apps.pchslots.mvp.view.View

interface NavBarView : View {

    fun showHomeTab()
    fun showSlotsTab()
    fun hideNavBar()
    fun showBadge()
    fun hideBadge()
    fun setUserInfo(userName: String, emailMasked: String, showSweepstakesBadge: Boolean, loggedIn: Boolean)
    fun updateBadge()

    /**
     * The VIP badge is set in one call from its title, a VipBadgeStatus, an availability flag and
     * a url.
     */
    fun setVipBadge(title: String, state: VipBadgeStatus, isAvailable: Boolean, url: String)
}
