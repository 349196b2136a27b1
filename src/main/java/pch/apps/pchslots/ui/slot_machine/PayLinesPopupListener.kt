/*
 * Handles the paylines popup's result: code 1 swaps it for the pay table, and any other code
 * closes both, since the pay table may still be open beneath it.
 */
package pch.apps.pchslots.ui.slot_machine

import pch.apps.libraries.ui.widgets.dialogs.GenericDlgCompleteListener

class PayLinesPopupListener(private val scorePanel: SlotMachineScorePanelView) : GenericDlgCompleteListener {
    override fun onComplete(result: Int) {
        when (result) {
            1 -> {
                scorePanel.paylinesPopup?.dismiss()
                scorePanel.showPayTable()
            }
            else -> {
                scorePanel.paylinesPopup?.dismiss()
                scorePanel.payTablesPopup?.dismiss()
            }
        }
    }
}
