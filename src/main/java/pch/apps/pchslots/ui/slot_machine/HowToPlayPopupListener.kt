/*
 * Closes the score panel's how-to-play popup whenever its dialog reports completion, whatever the
 * result code.
 */
package pch.apps.pchslots.ui.slot_machine

import pch.apps.libraries.ui.widgets.dialogs.GenericDlgCompleteListener

class HowToPlayPopupListener(private val scorePanel: SlotMachineScorePanelView) :
    GenericDlgCompleteListener {
    override fun onComplete(result: Int) {
        scorePanel.howToPlayInfoPopUp?.dismiss()
    }
}
