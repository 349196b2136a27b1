package pch.apps.pchslots.mvp.view.slot_machine

import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.persistence.dao.slot_machine.model.SlotMachineBundle
import pch.apps.pchslots.persistence.dao.slot_machine.model.frames.FrameDefinition
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.ReelDefinition

interface SlotMachinesView : View {

    fun showLifeFeed(lifeFeed: LifeFeedManager)
    /**
     * Frames and motion may be null; delayStop is always given.
     */
    fun showReels(
        frames: List<ReelDefinition>?,
        motion: List<Int>?,
        delayStop: Int,
        turboMode: String?,
        lifeFeedMode: String?
    )

    fun showSpinResult(
        money: Int,
        win: Int,
        multiplier: Int,
        lines : Int,
        winLineChar: String,
        tripleLineResult: Int,
        jackpot: Int
    )

    fun setSpinCount(count: Int)
    /**
     * The callback's result type is Any, so a caller may return any value.
     */
    fun showDialog(code: Int, message: String, function: () -> Any)
    fun showPrize(id: String, prizeText: String)
    fun hideProgress()
    /**
     * The delay is in milliseconds; the callback may be null.
     */
    fun runAfterDelay(millis: Int, callback: (() -> Any)?)
    fun runOnReady(callback: () -> Any)
    /**
     * The balance is a Long here but an Int in showCoins and showResult.
     */
    fun showBalance(tokens: Long)
    fun showTitle(title: String)
    fun hideReels()
    fun showMachine(
        machineName: String,
        frames: List<ReelDefinition>,
        reelFrames: HashMap<String, FrameDefinition>,
        symbols: List<String>,
        id: String,
        sub: String,
        title: String,
        payTable: List<PayTableBaseItem>
    )

    fun showSpinning()
    fun setBet(bet: Int)
    fun showCoins(tokens: Int, wins: Int)
    fun showResult(tokens: Int, wins: Int, loss: Int, loseCount : Int, code: String, tripleLineResult : Int)
    fun showSweepstake(sweepstake: Sweepstake)
    fun showMessage(s: String)
    fun showEvent(event: SlotMachineEvent, flag: Boolean)
    fun handleEvent(event: SlotMachineEvent, flag: Boolean)
    fun showEventWithFeed(slotMachineEvent: SlotMachineEvent, fullLifeFeed: Boolean, lifeFeed: LifeFeedManager?)

    val cancelStatusCode : Int

    /**
     * Tournament progress: a round finished, still running, or the whole tournament finished.
     */
    enum class TournamentStatus {
        ROUND_DONE, INPROGRESS, TOURNAMENT_DONE
    }

    fun showTournamentRound(tournamentKeyId: String, roundNumber: Int, rounds: Int, score: Int, rank: Int)

    /**
     * Stops and motion are primitive IntArrays, unlike the List<Int> motion taken by showReels.
     */
    fun loadBundle(bundle: SlotMachineBundle, stops: IntArray, motion: IntArray)

}
