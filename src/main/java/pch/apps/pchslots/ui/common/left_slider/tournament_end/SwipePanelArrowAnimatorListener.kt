/*
 * Shows the panel's right arrow the moment an animation it is attached to starts, undoing
 * SwipePanelTokensRewardStartListener's hiding.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end

import android.animation.Animator
import android.view.View
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener

class SwipePanelArrowAnimatorListener(private val panel: SwipePanelView) : SimpleStartAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        panel.binding.goRight.visibility = View.VISIBLE
    }
}
