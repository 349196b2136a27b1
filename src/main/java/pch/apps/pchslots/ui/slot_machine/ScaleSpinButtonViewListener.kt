/*
 * Hides the view it was given once the animation it listens to ends; start and repeat do nothing.
 */
package pch.apps.pchslots.ui.slot_machine

import android.view.View
import android.view.animation.Animation

class ScaleSpinButtonViewListener(private val circleView: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        circleView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
