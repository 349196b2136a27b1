/*
 * Decides what the score panel does once a spin's wins have been handled, choosing by the outcome
 * type first and by the panel's spin state second.
 */
package pch.apps.pchslots.ui.slot_machine

import app.scorepanel.ScorePanelRunnable

import pch.apps.libraries.ui.utils.AnimateUtils
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinType

internal class ManageSpinFunction(private val scorePanel: SlotMachineScorePanelView) : Function1<AfterSpinType, Unit> {
    override fun invoke(afterSpinCheck: AfterSpinType) {
        when {
            // Any outcome other than NORMAL ends the run, auto spin included, without calling
            // onSpinFinished.
            afterSpinCheck !=  AfterSpinType.NORMAL -> {
                scorePanel.resetToNormalState()
            }
            // Auto spin goes on, with the next spin scheduled 1500 ms later.
            scorePanel.spinState == SlotMachineScorePanelView.SPIN_STATE_AUTO_SPIN -> {
                AnimateUtils.runDelayed(scorePanel,
                    ScorePanelRunnable(scorePanel, 0), 1500L)
            }
            // A single spin ends here; in NORMAL state nothing happens.
            scorePanel.spinState == SlotMachineScorePanelView.SPIN_STATE_SPINNING -> {
                scorePanel.resetToNormalState()
                scorePanel.spinEventListener?.onSpinFinished()
            }
        }
    }
}
