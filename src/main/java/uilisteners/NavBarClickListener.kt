/*
 * Routes a nav bar icon click to the NavBar presenter, chosen by the fixed action code. Actions 0
 * and 2 call onTokensIconClicked, 1 and 3 call onLevelIconClicked, 4 calls onRewardsIconClicked,
 * and 5 calls onVipIconClicked with both flags false. Every branch needs toolbarContent present
 * with iconsEnabled set and a non-null mPresenter. Clicks made while icons are disabled or before
 * a presenter is set are ignored.
 */
package uilisteners

import android.view.View

import pch.apps.pchslots.ui.common.NavBar

class NavBarClickListener(private val navBar: NavBar, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // The action is fixed at construction, so each instance always triggers the same presenter
        // call. Codes outside 0 to 5 do nothing.
        when (action) {
            0 -> {
                if (navBar.toolbarContent != null && navBar.toolbarContent!!.iconsEnabled) {
                    if (navBar.mPresenter != null) navBar.mPresenter!!.onTokensIconClicked()
                }
            }
            1 -> {
                if (navBar.toolbarContent != null && navBar.toolbarContent!!.iconsEnabled) {
                    if (navBar.mPresenter != null) navBar.mPresenter!!.onLevelIconClicked()
                }
            }
            2 -> {
                if (navBar.toolbarContent != null && navBar.toolbarContent!!.iconsEnabled) {
                    if (navBar.mPresenter != null) navBar.mPresenter!!.onTokensIconClicked()
                }
            }
            3 -> {
                if (navBar.toolbarContent != null && navBar.toolbarContent!!.iconsEnabled) {
                    if (navBar.mPresenter != null) navBar.mPresenter!!.onLevelIconClicked()
                }
            }
            4 -> {
                if (navBar.toolbarContent != null && navBar.toolbarContent!!.iconsEnabled) {
                    if (navBar.mPresenter != null) navBar.mPresenter!!.onRewardsIconClicked()
                }
            }
            5 -> {
                if (navBar.toolbarContent != null && navBar.toolbarContent!!.iconsEnabled) {
                    if (navBar.mPresenter != null) navBar.mPresenter!!.onVipIconClicked(
                        false,
                        false
                    )
                }
            }
        }
    }
}
