/*
 * Starts the fragment's spark sprite when the animator it is attached to begins, then removes all
 * listeners from that animator once it ends, so it reacts to a single run.
 */
package pch.apps.pchslots.ui.drop_down.level_up

import android.animation.Animator

class StartAnimationAnimatorListener(
    private val fragment: UserLevelUpDropDownFragment
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animator: Animator) {
        animator.removeAllListeners()
    }

    override fun onAnimationCancel(animator: Animator) {
        // no-op
    }

    override fun onAnimationStart(animator: Animator) {
        fragment.binding!!.sparkSprite.start()
    }

}
