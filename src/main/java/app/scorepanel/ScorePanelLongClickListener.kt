/*
 * Turns a long press on the score panel into a LONG_CLICK spin event. Returning true consumes the
 * press, so Android fires no click after it.
 */
package app.scorepanel

import android.view.View
import pch.apps.pchslots.ui.slot_machine.SlotMachineScorePanelView

class ScorePanelLongClickListener : View.OnLongClickListener {

    private val scorePanel: SlotMachineScorePanelView

    constructor(scorePanel: SlotMachineScorePanelView) {
        this.scorePanel = scorePanel
    }

    override fun onLongClick(v: View): Boolean {
        scorePanel.handleSpinEvent(SlotMachineScorePanelView.Event.LONG_CLICK)
        return true
    }
}
