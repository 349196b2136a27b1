/*
 * Updates the left swipe view with one spin's values when run. It resets the view's content width,
 * then passes the reel index, symbol count, spin duration base, win counts and today's drawing
 * prize to showPauseScreen2, with 7 as the last argument. Last, it tells the presenter that the
 * left swipe view was updated.
 */
package app.scorepanel

import pch.apps.pchslots.ui.slot_machine.SlotMachineCustomView

class SpinStartRunnable : Runnable {
    private var aSlotMachine: SlotMachineCustomView
    /**
     * The -1 values are only initial; the constructor sets every field.
     */
    private var aReelIndex: Int = -1
    private var aSymbolCount: Int = -1
    private var aSpinDurationBase: Int = -1
    private var aWinCount : Int = -1
    private var aTodaysDrawingPrize : String
    private var aWinningCount : Int = -1
    // Fixed last argument of the left swipe view update.
    private val maxLines: Int = 7

    constructor
    (aSlotMachine: SlotMachineCustomView, aReelIndex: Int, aSymbolCount: Int,
     aSpinDurationBase: Int, aWinCount : Int,aTodaysDrawingPrize : String, aWinningCount : Int) {
        this.aSlotMachine = aSlotMachine
        this.aReelIndex = aReelIndex
        this.aSymbolCount = aSymbolCount
        this.aSpinDurationBase = aSpinDurationBase
        this.aWinCount = aWinCount
        this.aTodaysDrawingPrize = aTodaysDrawingPrize
        this.aWinningCount = aWinningCount

    }

    override fun run() {
        aSlotMachine.binding.leftSwipeView.resetContentWidth()
        aSlotMachine.binding.leftSwipeView.showPauseScreen2(
            aReelIndex, aSymbolCount, aSpinDurationBase, aWinCount, aTodaysDrawingPrize,
            aWinningCount, maxLines
        )
        // The presenter is notified only after the view has received its new content.
        aSlotMachine.mPresenter.onLeftSwipeViewUpdated()
    }
}
