/*
 * When the animation it is attached to starts, makes the board visible and plays the token sound,
 * so the board appears with its first slide.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end

import android.animation.Animator
import android.view.View
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener

internal class BoardViewStartListener(
    private val board: BoardView
) : SimpleStartAnimatorListener() {

    override fun onAnimationStart(animator: Animator) {
        board.apply {
            visibility = View.VISIBLE
            playSound(R.raw.token_sound)
        }
    }
}
