package pch.apps.pchslots.ui.common.left_slider

import android.animation.Animator

import kotlin.jvm.internal.Ref

/**
 * Calls onPlayAgain once when the set ends. Animator.cancel also triggers onAnimationEnd, so a
 * cancelled set sets the flag first and asks for no new game.
 */
class RoundEndAnimatorListener(
        private val playAgainCalled: Ref.BooleanRef,
        private val frameView: LeftSwipeView
): Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
        playAgainCalled.element = true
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
