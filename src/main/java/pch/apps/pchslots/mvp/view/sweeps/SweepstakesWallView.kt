/*
 * View contract for a wall of Sweepstake items, with loading, error and refresh states and a hook
 * that runs work when ready.
 */
package pch.apps.pchslots.mvp.view.sweeps

import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake
import pch.apps.pchslots.mvp.view.View

interface SweepstakesWallView : View {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showSweepstakes(sweeps: List<Sweepstake>)
    fun refresh()
    fun runWhenReady(function: (() -> Unit)?)
}
