/*
 * Presenter contract for the sweepstakes wall: loading, a midnight hook, paired pause and resume,
 * a tap log, and item selection.
 */
package pch.apps.pchslots.mvp.presenter.sweeps

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.sweeps.SweepstakesWallView

interface SweepstakesWallPresenter : Presenter<SweepstakesWallView> {

    fun init(pathName: String?)

    fun onMidnight()

    fun onPause()
    fun onResume()
    fun logUITap()

    fun onItemClicked(contentPathName: String)
}
