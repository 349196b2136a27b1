package app.authentication.listeners

import android.animation.ValueAnimator
import pch.apps.pchslots.ui.authentication.AuthenticationActivity

/**
 * Index 0 moves overlayContainer, and any other index moves fragmentContainer. The animator must
 * yield Float values, or the cast throws.
 */
class AuthAnimatorUpdateListener(val activity: AuthenticationActivity, val index: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (index) {
            0 -> {
                activity.binding.overlayContainer.x = valueAnimator.animatedValue as Float
            }

            else -> {
                activity.binding.fragmentContainer.x = valueAnimator.animatedValue as Float
            }
        }
    }
}
