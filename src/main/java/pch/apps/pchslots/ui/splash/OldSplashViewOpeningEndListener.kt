/*
 * Animator listener for the splash opening animation. When the animation ends, it asks the
 * controller to show the splash and removes the spinner and shadow. It ignores the other
 * callbacks.
 */
package pch.apps.pchslots.ui.splash

import android.animation.Animator
import android.view.View

class OldSplashViewOpeningEndListener(private val splashView: OldSplashView) : Animator.AnimatorListener {
	override fun onAnimationEnd(animator: Animator) {
		splashView.controller?.showSplash()
		splashView.binding.spinner.visibility = View.GONE
		splashView.binding.shadow.visibility = View.GONE
	}

	override fun onAnimationRepeat(animator: Animator) {}
	override fun onAnimationStart(animator: Animator) {}
	override fun onAnimationCancel(animator: Animator) {}
}
