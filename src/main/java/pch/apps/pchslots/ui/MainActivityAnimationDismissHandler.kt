package pch.apps.pchslots.ui

import pch.apps.pchslots.ui.common.NavBar

class MainActivityAnimationDismissHandler(
    private val activity: MainActivity
) : NavBar.AnimationDismissHandler {
    /**
     * A null selection name skips the step. Any other name continues the content path with status 3.
     */
    override fun onDismissAnimation(navBarSelectionName: String?) {
        navBarSelectionName?.let {
            activity.mainPresenter.updateStatusAndExecutePath(3)
        }
    }
}
