/*
 * Rx Action0 that hides the presenter's nav bar badge while a view is attached.
 */
package app.navbar

import pch.apps.pchslots.mvp.presenter.nav_bar.NavBarPresenterImpl
import rx.functions.Action0

class NavBarRefreshAction(val presenter: NavBarPresenterImpl) : Action0 {

    override fun call() {
        presenter.view?.hideBadge()
    }
}
