/*
 * Declares the presenter contract for ProcessingAnimationView: submitting a list of sweeps,
 * starting the animation with a message, and showing progress.
 */
package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.ProcessingAnimationView

interface ProcessingAnimationPresenter: Presenter<ProcessingAnimationView> {
    fun processSweeps(sweepsList: List<Int>)
    fun initAnimation(message: String)
    fun showProgress(value: Int)
}
