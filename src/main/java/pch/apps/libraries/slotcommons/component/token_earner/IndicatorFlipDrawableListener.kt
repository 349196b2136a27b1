/*
 * Animator listener for the second half of the indicator flip; only the start callback acts.
 */
package pch.apps.libraries.slotcommons.component.token_earner

import android.animation.Animator

// Switches the indicator to the complete drawable
class IndicatorFlipDrawableListener(private val statusBar: ProgressStatusView) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animator: Animator) {
  }

  override fun onAnimationEnd(animator: Animator) {
  }

  override fun onAnimationCancel(animator: Animator) {
  }

  override fun onAnimationStart(animator: Animator) {
    // Swapped while scaleX is zero, so the new drawable appears as the indicator turns back.
    statusBar.binding.indicator.setImageDrawable(statusBar.completeDrawable)
  }
}
