package pch.apps.pchslots.ui.animation

import android.animation.Animator

/**
 * An animator listener that only needs the start.
 */
abstract class SimpleStartAnimatorListener : Animator.AnimatorListener {
    abstract override fun onAnimationStart(animation: Animator)

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
