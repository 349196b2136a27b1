/*
 * Animator start listener that makes the given TextView visible as soon as the animation begins,
 * so the view can stay hidden until its slide-in starts.
 */
package pch.apps.pchslots.ui.common.left_slider.round.round_end.swipe_panel

import android.animation.Animator
import android.view.View
import android.widget.TextView
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener

internal class TournamentStatusSlideInListener(private val target: TextView) :
    SimpleStartAnimatorListener() {

    override fun onAnimationStart(animation: Animator) {
        target.visibility = View.VISIBLE
    }
}
