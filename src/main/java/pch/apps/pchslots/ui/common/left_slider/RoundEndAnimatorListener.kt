package pch.apps.pchslots.ui.common.left_slider

import android.animation.Animator

import kotlin.jvm.internal.Ref

/**
 * Calls onPlayAgain when the set ends. Animator.cancel also triggers onAnimationEnd, so the flag
 * keeps this to a single call.
 */
class RoundEndAnimatorListener(
        private val playAgainCalled: Ref.BooleanRef,
        private val frameView: LeftSwipeView
): Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        if (!playAgainCalled.element) {
            playAgainCalled.element = true
            frameView.eventListener?.onPlayAgain()
        }
    }
}
