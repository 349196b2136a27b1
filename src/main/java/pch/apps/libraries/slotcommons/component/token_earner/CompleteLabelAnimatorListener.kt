/*
 * Animator listener that acts only at start; the other three callbacks do nothing.
 */
package pch.apps.libraries.slotcommons.component.token_earner

import android.animation.Animator
import android.view.View

// Shows the complete label when the animation starts
class CompleteLabelAnimatorListener(private val statusBar: ProgressStatusView) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animator: Animator) {
  }

  override fun onAnimationEnd(animator: Animator) {
  }

  override fun onAnimationCancel(animator: Animator) {
  }

  override fun onAnimationStart(animator: Animator) {
    // Needed because setProgress leaves the label INVISIBLE until progress reaches the maximum.
    statusBar.binding.tvComplete.visibility = View.VISIBLE
  }
}
