package tasks

import pch.apps.pchslots.ui.slot_machine.popup.paytable.PayTableSlotMachineInfoPopUp

/**
 * Posted once the pay table has its items. PayTableRecyclerView scales itself to its parent and
 * becomes visible only in a measure pass that follows a layout, so this asks for that pass.
 */
class PayTableSetupTask(private val popUp: PayTableSlotMachineInfoPopUp) : Runnable {
    override fun run() {
        popUp.binding.payTable.requestLayout()
    }
}
