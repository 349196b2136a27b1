/*
 * Animator listener that plays the balloon-opening sound once when its animation starts. Nothing
 * plays if the controller or its sound player is null, and the other callbacks are ignored.
 */
package pch.apps.pchslots.ui.splash

import android.animation.Animator

import pch.apps.pchslots.R

class OldSplashViewOpeningStartListener(private val splashView: OldSplashView) : Animator.AnimatorListener {
	override fun onAnimationStart(animator: Animator) {
		splashView.controller?.soundPlayer?.playOnce(R.raw.lobby_pops_loading_balloon_open_01_ug_02)
	}

	override fun onAnimationRepeat(animator: Animator) {}
	override fun onAnimationEnd(animator: Animator) {}
	override fun onAnimationCancel(animator: Animator) {}
}
