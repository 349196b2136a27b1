/*
 * Turns off child clipping on both the panel and its view pager while an animation runs, so
 * animated content can draw past their bounds, and turns it back on when the animation ends.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end

import android.animation.Animator

class SwipePanelTokensRewardAnimatorListener(private val panel: SwipePanelView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) { }

    override fun onAnimationEnd(animation: Animator) {
        panel.binding.viewPager.clipChildren = true
        panel.clipChildren = true
    }

    override fun onAnimationCancel(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) {
        panel.binding.viewPager.clipChildren = false
        panel.clipChildren = false
    }
}
