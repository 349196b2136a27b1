package pch.apps.pchslots.ui.animation

import android.animation.Animator

/**
 * An animator listener that only needs the end. A cancelled animator ends too, so onEnd also runs
 * after a cancel.
 */
abstract class SimpleEndAnimatorListener : Animator.AnimatorListener {
    abstract fun onEnd(animation: Animator)

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        onEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
