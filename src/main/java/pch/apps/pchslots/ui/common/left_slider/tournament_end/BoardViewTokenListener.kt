/*
 * Maps each token-earned animation event to one board sound: moved to swipe_forward, shown to
 * swipe_back and earned to round_status_swipe_forward. There is no delegate to forward events to.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end

import pch.apps.libraries.slotcommons.component.TokenEarnedAnimationListener
import pch.apps.pchslots.R

internal class BoardViewTokenListener(private val board: BoardView) : TokenEarnedAnimationListener {

    override fun onTokensMoved() {
        board.playSound(R.raw.swipe_forward)
    }

    override fun onTokensShown() {
        board.playSound(R.raw.swipe_back)
    }

    override fun onTokensEarned() = board.playSound(R.raw.round_status_swipe_forward)
}
