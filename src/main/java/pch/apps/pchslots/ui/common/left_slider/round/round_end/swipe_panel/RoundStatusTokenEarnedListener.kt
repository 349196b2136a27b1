/*
 * Adapts token-earned animation callbacks for a RoundStatusView. For each of the three events it
 * first asks the status view to play the matching sound, then forwards the same event to the
 * optional delegate, which may be null.
 */
package pch.apps.pchslots.ui.common.left_slider.round.round_end.swipe_panel

import pch.apps.libraries.slotcommons.component.TokenEarnedAnimationListener
import pch.apps.pchslots.R

internal class RoundStatusTokenEarnedListener(
    private val statusView: RoundStatusView,
    private val delegate: TokenEarnedAnimationListener?
) : TokenEarnedAnimationListener {

    override fun onTokensMoved() {
        statusView.playSound(R.raw.swipe_forward)
        delegate?.apply { onTokensMoved() }
    }

    override fun onTokensShown() {
        statusView.playSound(R.raw.swipe_back)
        delegate?.apply { onTokensShown() }
    }

    override fun onTokensEarned() {
        statusView.playSound(R.raw.round_status_swipe_forward)
        delegate?.apply { onTokensEarned() }
    }
}
