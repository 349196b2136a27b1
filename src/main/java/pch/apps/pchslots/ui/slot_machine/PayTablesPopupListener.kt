/*
 * Handles the pay table popup's result: code 1 opens the paylines popup on top, creating it on
 * first use, and any other code closes the pay table.
 */
package pch.apps.pchslots.ui.slot_machine

import pch.apps.libraries.ui.widgets.dialogs.GenericDlgCompleteListener
import pch.apps.pchslots.ui.slot_machine.popup.PaylinesSlotMachineInfoPopUp

class PayTablesPopupListener(private val scorePanel: SlotMachineScorePanelView) :
    GenericDlgCompleteListener {
    override fun onComplete(result: Int) {
        when (result) {
            1 -> {
                if (scorePanel.paylinesPopup == null) {
                    scorePanel.paylinesPopup = PaylinesSlotMachineInfoPopUp(scorePanel.context)
                }
                // Attached on every open, because onStop nulls the popup and the listener and
                // onStarted makes a new listener.
                scorePanel.paylinesPopup?.completeListener = scorePanel.payLinesListener
                scorePanel.paylinesPopup?.show()
            }
            else -> {
                scorePanel.payTablesPopup?.dismiss()
            }
        }
    }
}
