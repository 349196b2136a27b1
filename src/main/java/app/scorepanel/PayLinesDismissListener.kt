package app.scorepanel

import android.content.DialogInterface
import pch.apps.pchslots.ui.slot_machine.SlotMachineCustomView

class PayLinesDismissListener : DialogInterface.OnDismissListener {
    private var aSlotMachine: SlotMachineCustomView
    
    constructor(aSlotMachine: SlotMachineCustomView) {
        this.aSlotMachine = aSlotMachine
    }
    
    /**
     * The dialog is removed from lifecycle tracking before its reference is cleared; any pay lines
     * still shown are released.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        aSlotMachine.removeLifeCycleView(aSlotMachine.winAnimationDialog)
        aSlotMachine.winAnimationDialog = null
        val slotMachineView = aSlotMachine.binding.slotMachineView
        val payLinesAnimation = slotMachineView.payLinesAnimation
        if (payLinesAnimation != null) {
            payLinesAnimation.releaseResources()
        }
    }
}
