/*
 * At the end of the animation it is attached to, this moves the panel's pager to the second page,
 * the tournament status view.
 */
package pch.apps.pchslots.ui.common.left_slider.round.round_end

import android.animation.Animator

import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener

internal class SwipePanelSlideEndListener(
    private val swipePanel: SwipePanelView
) : SimpleEndAnimatorListener() {

    override fun onEnd(animation: Animator) {
        swipePanel.binding.pager.currentItem = 1
    }
}
