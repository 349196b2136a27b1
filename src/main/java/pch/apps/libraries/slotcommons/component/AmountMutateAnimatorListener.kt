package pch.apps.libraries.slotcommons.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * The score's last pulse ends when it has taken the tokens.
 */
class AmountMutateAnimatorListener(private val listener: TokenEarnedAnimationListener?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener?.onTokensEarned()
    }
}
