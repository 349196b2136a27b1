package pch.apps.libraries.ui.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * An animator listener for callers that act only when the animation starts.
 */
abstract class SimpleStartAnimatorListener : AnimatorListenerAdapter() {
    abstract override fun onAnimationStart(animation: Animator)
}
