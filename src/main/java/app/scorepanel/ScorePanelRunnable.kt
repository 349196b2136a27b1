/*
 * Runs one score panel step on a slot machine view, chosen by mode: mode 0 starts auto spin with
 * false, mode 1 fades in the auto-spin remaining text, and any other mode shows the spin button
 * circles with a staggered scale animation. Modes other than 0 act only while the view's spinState
 * equals "AUTO_SPIN_STATE", so a run that comes after the state has changed does nothing.
 */
package app.scorepanel

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import pch.apps.pchslots.R
import pch.apps.pchslots.ui.slot_machine.SlotMachineScorePanelView
import pch.apps.pchslots.ui.slot_machine.ScaleSpinButtonCircleListener
import pch.apps.pchslots.ui.slot_machine.ScaleSpinButtonViewListener

import timber.log.Timber

class ScorePanelRunnable(val view: SlotMachineScorePanelView, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                view.startAutoSpin(false)
            }
            1 -> {
                Timber.d("startAutoSpin runnable...")
                if (view.spinState == "AUTO_SPIN_STATE") {
                    val binding = view.binding
                    val autoSpinRemainingText = binding.autoSpinRemainingText
                    autoSpinRemainingText.visibility = View.VISIBLE
                    val animation = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
                    autoSpinRemainingText.startAnimation(animation)
                }
            }
            else -> {
                // With no circle children the loop body never runs, so the container becomes
                // visible but no listener is attached.
                if (view.spinState == "AUTO_SPIN_STATE") {
                    val binding = view.binding
                    val spinButtonCircles = binding.spinButtonCircles
                    spinButtonCircles.visibility = View.VISIBLE
                    val childCount = spinButtonCircles.childCount

                    for (i in 0 until childCount) {
                        val child = spinButtonCircles.getChildAt(i)
                        // Each circle loads its own Animation, because one shared instance would
                        // carry a single start offset and a single listener for every circle.
                        val spinButtonCirclesAnimation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.slot_machine_scale_press_spin_button_circles)
                        // The offset is in milliseconds, so circle 0 starts at once, circle 1
                        // after 100 ms and circle 3 after 300 ms.
                        spinButtonCirclesAnimation.startOffset = (i * 100).toLong()
                        child.startAnimation(spinButtonCirclesAnimation)
                        // The last circle gets the listener that finishes the whole sequence
                        if (i == spinButtonCircles.childCount - 1) {
                            spinButtonCirclesAnimation.setAnimationListener(ScaleSpinButtonCircleListener(view))
                        } else {
                            spinButtonCirclesAnimation.setAnimationListener(
                                    ScaleSpinButtonViewListener(child)
                            )
                        }

                    }
                }
            }
        }
    }
}
