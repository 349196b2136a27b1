/*
 * When the animation it listens to ends, this starts the tournament page's flip timer and turns on
 * pager swiping, which SwipePanelView starts with disabled.
 */
package pch.apps.pchslots.ui.common.left_slider.round.round_end

import android.animation.Animator

import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener

internal class SwipePanelSlideCompleteListener(
    private val swipePanel: SwipePanelView
) : SimpleEndAnimatorListener() {

    override fun onEnd(animation: Animator) {
        swipePanel.run {
            adapter.tournamentStatusView.startFlipTimer()
            binding.pager.swipeEnabled = true
        }
    }
}
