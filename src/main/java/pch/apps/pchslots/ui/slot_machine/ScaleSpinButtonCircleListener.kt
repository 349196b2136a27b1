/*
 * Hides the score panel's spin button circles once the animation it listens to ends; start and
 * repeat are ignored.
 */
package pch.apps.pchslots.ui.slot_machine

import android.view.View
import android.view.animation.Animation

class ScaleSpinButtonCircleListener(private val scorePanel: SlotMachineScorePanelView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        scorePanel.binding.spinButtonCircles.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
