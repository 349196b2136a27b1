/*
 * Configures the slot machine view when run. It passes the stored sprite sheet path, reel and
 * frame definitions, image names, three colors and pay table to setUpMachine, then fills the
 * bottom panel with symbols. It then registers a ReelsLayoutListener for global layout passes and
 * shows the machine's close image. All inputs are captured at construction and passed on
 * unchanged, so the runnable can be posted and run later.
 */
package app.scorepanel

import android.view.View
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem
import pch.apps.pchslots.persistence.dao.slot_machine.model.frames.FrameDefinition
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.ReelDefinition
import pch.apps.pchslots.ui.slot_machine.SlotMachineCustomView

class ShowReelsRunnable : Runnable {

    private var aSlotMachine: SlotMachineCustomView
    private var aSpriteSheetPath: String
    private var aReelDefinitions: List<ReelDefinition>
    private var aHmFrameDefinitions: HashMap<String, FrameDefinition>
    private var aImageNames: List<String>
    private var aDarkColor: String
    private var aMediumColor: String
    private var aLightColor: String
    private var aPayTable: List<PayTableBaseItem>

    constructor(
        aSlotMachine: SlotMachineCustomView,aSpriteSheetPath: String,aReelDefinitions: List<ReelDefinition>,aHmFrameDefinitions: HashMap<String, FrameDefinition>,aImageNames: List<String>,aDarkColor: String,aMediumColor: String,aLightColor: String,aPayTable: List<PayTableBaseItem>) {
        this.aSlotMachine = aSlotMachine
        this.aSpriteSheetPath = aSpriteSheetPath
        this.aReelDefinitions = aReelDefinitions
        this.aHmFrameDefinitions = aHmFrameDefinitions
        this.aImageNames = aImageNames
        this.aDarkColor = aDarkColor
        this.aMediumColor = aMediumColor
        this.aLightColor = aLightColor
        this.aPayTable = aPayTable

    }

    override fun run() {
        aSlotMachine.binding.slotMachineView.setUpMachine(
            aSpriteSheetPath,
            aReelDefinitions,
            aHmFrameDefinitions,
            aImageNames,
            aDarkColor,
            aMediumColor,
            aLightColor,
            aPayTable
        )
        val binding = aSlotMachine.binding
        aSlotMachine.showSymbolsInBottomPanel(
            binding.slotMachineView
        )
        val slotMachineView = binding.slotMachineView
        // The listener is added after setUpMachine, so it is called on global layout passes that
        // follow the reel setup.
        slotMachineView.getViewTreeObserver().addOnGlobalLayoutListener(
            SlotMachineCustomView.ReelsLayoutListener(aSlotMachine))
        // The close image becomes visible only after the reels and symbols have been set up.
        slotMachineView.binding.machineCloseImage.setVisibility(View.VISIBLE)
      
    }
}
