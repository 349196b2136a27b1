/*
 * Presenter contract for the full-screen sweep view, with a single call that starts the screen.
 */
package pch.apps.pchslots.mvp.presenter.sweeps

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.sweeps.FullScreenSweepView

interface FullScreenSweepPresenter: Presenter<FullScreenSweepView> {
    fun initSweepScreen()
}
