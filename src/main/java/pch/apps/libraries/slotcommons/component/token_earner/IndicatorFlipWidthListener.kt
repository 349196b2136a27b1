/*
 * Animator listener, attached to the flip-in half, that acts only at start.
 */
package pch.apps.libraries.slotcommons.component.token_earner

import android.animation.Animator
import android.view.ViewGroup

// Expands the progress view width to MATCH_PARENT
class IndicatorFlipWidthListener(private val statusBar: ProgressStatusView) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animator: Animator) {
  }

  override fun onAnimationEnd(animator: Animator) {
  }

  override fun onAnimationCancel(animator: Animator) {
  }

  override fun onAnimationStart(animator: Animator) {
    // Params are edited then reassigned so the view relayouts with the fill spanning its parent.
    val layoutParams = statusBar.binding.progressView.layoutParams
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    statusBar.binding.progressView.layoutParams = layoutParams
  }
}
