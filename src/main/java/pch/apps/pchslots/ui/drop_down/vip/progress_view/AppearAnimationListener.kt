/*
 * Jumps the progress indicator to its current angle when an animation starts; the other callbacks
 * do nothing.
 */
package pch.apps.pchslots.ui.drop_down.vip.progress_view

import android.animation.Animator

/***
 * Rotates indicator to show current progress when the animation starts
 */
class AppearAnimationListener(val indicatorView: ProgressIndicatorView, val progress: Float) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        val gradus =
            progress
        // Progress is read as a percentage of a full turn, so 25 gives 90 degrees.
        ProgressIndicatorView.rotateIndicator(indicatorView, 360 * gradus / 100)
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
