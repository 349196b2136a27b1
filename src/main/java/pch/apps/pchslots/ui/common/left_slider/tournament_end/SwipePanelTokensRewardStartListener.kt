/*
 * Hides the panel's right arrow when an animation starts, using INVISIBLE so the arrow keeps its
 * space and the layout does not shift.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end

import android.animation.Animator
import android.view.View
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener

class SwipePanelTokensRewardStartListener(private val panel: SwipePanelView) : SimpleStartAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        panel.binding.goRight.visibility = View.INVISIBLE
    }
}
