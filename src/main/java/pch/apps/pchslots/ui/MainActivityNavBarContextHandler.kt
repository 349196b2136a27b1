/*
 * Lets the navigation bar find, open and clear drop-down fragments in the activity's pop_up_frame
 * container.
 */
package pch.apps.pchslots.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import pch.apps.pchslots.R
import pch.apps.pchslots.ui.common.NavBar

class MainActivityNavBarContextHandler(
    private val activity: MainActivity
) : NavBar.NavBarContextHandler {

    override fun getFragment(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.pop_up_frame)

    override fun openDropDown(fragmentTag: String?, bundle: Bundle?) {
        // A null tag returns before showFragment is called, so nothing opens.
        activity.showFragment(R.id.pop_up_frame,
                null,
                fragmentTag ?: return,
                false,
                bundle)
    }

    override fun resetDropDown() {
        // The !! throws if pop_up_frame holds no fragment, so this must only run while a drop-down
        // is shown. State loss is allowed, so the commit can run after state was saved.
        activity.supportFragmentManager
                .beginTransaction()
                .remove(activity.supportFragmentManager.findFragmentById(R.id.pop_up_frame)!!)
                .commitAllowingStateLoss()
    }
}
