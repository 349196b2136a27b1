package app.authentication.listeners

import android.animation.ValueAnimator
import pch.apps.pchslots.ui.authentication.AuthenticationActivity

/**
 * Index 0 moves rootClone, and any other index moves rootContainer. The animator must
 * yield Float values, or the cast throws.
 */
class AuthAnimatorUpdateListener(val activity: AuthenticationActivity, val index: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (index) {
            0 -> {
                activity.binding.rootClone.x = valueAnimator.animatedValue as Float
            }

            else -> {
                activity.binding.rootContainer.x = valueAnimator.animatedValue as Float
            }
        }
    }
}
