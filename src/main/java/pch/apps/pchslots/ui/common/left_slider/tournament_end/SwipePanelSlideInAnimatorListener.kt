/*
 * Makes the given text view visible when the animation it is attached to starts; nothing is read
 * from the animator itself.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end

import android.animation.Animator
import android.view.View
import android.widget.TextView
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener

class SwipePanelSlideInAnimatorListener(private val target: TextView) : SimpleStartAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        target.visibility = View.VISIBLE
    }
}
