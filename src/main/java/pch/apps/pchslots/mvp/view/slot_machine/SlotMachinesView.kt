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
     * The reels and their stopping positions may be null (a failed spin passes nulls and 5);
     * stopCount is always given. The two icon arguments are set only for a cash prize.
     */
    fun showReels(
        reelDefinitions: List<ReelDefinition>?,
        stoppingPositions: List<Int>?,
        stopCount: Int,
        spriteIconName: String?,
        instaWinIconUrl: String?
    )

    /**
     * The score panel after a spin; the prize comes already formatted and rounds is the number
     * of rounds in a tournament.
     */
    fun showSpinResult(
        tournamentScore: Int,
        tournamentTokens: Int,
        bonusLevel: Int,
        dailyTokens: Int,
        todayDrawingPrize: String,
        roundNumber: Int,
        rounds: Int
    )

    /**
     * The same score panel when the machine opens, before any spin.
     */
    fun showTournamentInfo(
        tournamentScore: Int,
        tournamentTokens: Int,
        bonusLevel: Int,
        dailyTokens: Int,
        todayDrawingPrize: String,
        roundNumber: Int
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
        reelSprite: String,
        reelDefinitions: List<ReelDefinition>,
        frames: HashMap<String, FrameDefinition>,
        imageNames: List<String>,
        reelColor1: String,
        reelColor2: String,
        reelColor3: String,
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
     * The two delays are the current action's left and right reel animation delays.
     */
    fun loadBundle(bundle: SlotMachineBundle, leftAnimationDelay: IntArray, rightAnimationDelay: IntArray)

}
