package pch.apps.pchslots.ui.slot_machine

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.scorepanel.PayLinesDismissListener
import app.scorepanel.ShowReelsRunnable
import app.scorepanel.SlotMachineRunnable
import app.scorepanel.SpinStartRunnable
import com.squareup.picasso.Picasso
import java.io.File
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.base.LifeCycleViewComposite
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.PCHSlots
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.databinding.SlotMachinesMainViewBinding
import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem
import pch.apps.pchslots.mvp.model.use_cases.game.DrasaTixUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinType
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake
import pch.apps.pchslots.mvp.presenter.slot_machine.SlotMachinesPresenter
import pch.apps.pchslots.mvp.view.slot_machine.ScoreAnimatorManager
import pch.apps.pchslots.mvp.view.slot_machine.SlotMachinesView
import pch.apps.pchslots.persistence.dao.slot_machine.model.SlotMachineBundle
import pch.apps.pchslots.persistence.dao.slot_machine.model.frames.FrameDefinition
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.PayLineDefinition
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.ReelDefinition
import pch.apps.pchslots.ui.animation.Animation
import pch.apps.pchslots.ui.common.left_slider.LeftSwipeViewEventListener
import pch.apps.pchslots.ui.slot_machine.popup.DrasaTix
import pch.apps.pchslots.ui.slot_machine.popup.InstaWinPopUp
import pch.apps.pchslots.ui.slot_machine.win_animation.SlotsWinAnimationDialog
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView
import timber.log.Timber

/**
 * The slot machine screen: the machine with its reels and score panel, the left slider with the
 * round and tournament results, and the buttons below. It is the view of the slot machine
 * presenter, which gets it from the fragment's component.
 */
class SlotMachineCustomView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    SlotMachinesView, LifeCycleView, ScoreAnimatorManager, SlotMachineView.AnalyticsListener,
    SlotMachineScorePanelView.SpinEventListener, LeftSwipeViewEventListener {

    lateinit var presenter: SlotMachinesPresenter
    override var soundPlayer: SoundPlayer? = null
    lateinit var resourceHandler: ResourceHandler
    var progressDialog: PCHAppProgressDialog? = null

    /**
     * The fragment showing this view; its component is the parent of this view's.
     */
    var fragment: Fragment? = null
    val viewInjector = ViewInjector()

    val mPresenter: SlotMachinesPresenter
        get() = presenter

    val mSoundPlayer: SoundPlayer
        get() = soundPlayer!!

    var timerCount = 0
    var isReady = false
    var winAnimationDialog: SlotsWinAnimationDialog? = null

    val binding: SlotMachinesMainViewBinding

    private val lifeCycleComposite = LifeCycleViewComposite()
    private val readyCallbacks = ArrayList<() -> Any>()
    private var spinTypeListener: ((AfterSpinType) -> Unit)? = null
    private var pendingSpinType: AfterSpinType? = null
    private var lastWin = 0
    private var roundNumber = 0

    override val cancelStatusCode: Int
        get() = CANCEL_STATUS_CODE

    init {
        LayoutInflater.from(context).inflate(R.layout.slot_machines_main_view, this)
        binding = SlotMachinesMainViewBinding.bind(this)
    }

    /**
     * Builds this view's component from the fragment's and injects it, then attaches the view to
     * its presenter.
     */
    inner class ViewInjector {
        fun inject(view: SlotMachineCustomView, parentKey: String) {
            val parent = PCHSlots.getInstance(context).getComponent<FragmentInjectorComponent>(parentKey)
                ?: throw IllegalStateException("Parent component for View not found!")
            parent.getFragmentViewInjectorComponent().injectSlotMachineCustomView(view)
            view.presenter.attachView(view)
        }
    }

    fun setMPchAppProgressDialog(dialog: PCHAppProgressDialog?) {
        progressDialog = dialog
    }

    fun registerLifecycleView(view: LifeCycleView?) {
        lifeCycleComposite.addChild(view)
    }

    fun removeLifeCycleView(view: LifeCycleView?) {
        lifeCycleComposite.removeChild(view)
    }

    override fun addAnimation(animation: Animation?) {
        registerLifecycleView(animation)
    }

    private val activity: Activity?
        get() {
            var c = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

    // region SlotMachinesView

    override fun showMessageResource(messageResId: Int) {
        errorForView(this, resourceHandler, messageResId).popup.show()
    }

    override fun showActionPrompt(messageResId: Int, actionLabel: String, action: () -> Unit) {
        errorWithOptionForView(this, resourceHandler, messageResId, actionLabel, action).popup.show()
    }

    override fun showLifeFeed(lifeFeed: LifeFeedManager) {
        Timber.d("Life feed ready for the slot machine")
    }

    /**
     * The reels stop at the given positions; without a result they stop where they are.
     */
    override fun showReels(frames: List<ReelDefinition>?, motion: List<Int>?, delayStop: Int, turboMode: String?, lifeFeedMode: String?) {
        val reels = binding.slotMachineView.binding.rlReelsContainer
        lastWin = if (frames == null) 0 else presenter.getBetAmount() ?: 0
        reels.stopReels(motion ?: reels.mReels.map { it.stopIndex })
    }

    /**
     * The server's standing after a spin: the left slider's pause screen shows it, then the
     * presenter checks for a sweep to offer.
     */
    override fun showSpinResult(tournamentScore: Int, tournamentTokens: Int, bonusLevel: Int, dailyTokens: Int, todayDrawingPrize: String, roundNumber: Int, rounds: Int) {
        this.roundNumber = roundNumber
        post(SpinStartRunnable(this, tournamentScore, tournamentTokens, sealFor(bonusLevel), dailyTokens, todayDrawingPrize, roundNumber))
    }

    /**
     * The standing when the machine opens, on the left slider's pause screen.
     */
    override fun showTournamentInfo(tournamentScore: Int, tournamentTokens: Int, bonusLevel: Int, dailyTokens: Int, todayDrawingPrize: String, roundNumber: Int) {
        this.roundNumber = roundNumber
        binding.leftSwipeView.showPauseScreen2(tournamentScore, tournamentTokens, sealFor(bonusLevel), dailyTokens, todayDrawingPrize, roundNumber, ROUNDS)
    }

    /**
     * The seal drawing of a multiplier, as the round end shows it; 0 when there is none.
     */
    private fun sealFor(multiplier: Int): Int = resourceHandler.getDrawableId("seal_" + multiplier + "x")

    /**
     * The spins left; the cancel code ends auto spin instead.
     */
    override fun setSpinCount(count: Int) {
        val panel = binding.slotMachineView.binding.scorePanel
        if (count == CANCEL_STATUS_CODE) {
            panel.resetToNormalState()
        } else {
            panel.setInitialSpinCounter(count)
        }
    }

    /**
     * A cash prize of the given value for the named user; closing the pop-up runs function.
     */
    override fun showDialog(code: Int, message: String, function: () -> Any) {
        val popUp = InstaWinPopUp(context, message, StringUtils.formatNumber(code))
        popUp.onCancelCallback = {
            popUp.dismiss()
            function()
        }
        popUp.show()
    }

    override fun showPrize(id: String, prizeText: String) {
        binding.slotMachineView.binding.scorePanel.label1 = id
        binding.slotMachineView.binding.scorePanel.label2 = prizeText
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun runAfterDelay(millis: Int, callback: (() -> Any)?) {
        postDelayed({ callback?.invoke() }, millis.toLong())
    }

    override fun runOnReady(callback: () -> Any) {
        if (isReady) {
            callback()
        } else {
            readyCallbacks.add(callback)
        }
    }

    override fun showBalance(tokens: Long) {
        Timber.d("Balance time %d", tokens)
    }

    /**
     * The content path shown after a game, such as its ads.
     */
    override fun showTitle(title: String) {
        presenter.executeActionPath(title)
    }

    /**
     * The win needs no animation, or its animation is over.
     */
    override fun hideReels() {
        winAnimationDialog?.dismiss(false)
    }

    /**
     * Sets the machine up from its sprite sheet once the machine has been laid out.
     */
    override fun showMachine(
        machineName: String,
        frames: List<ReelDefinition>,
        reelFrames: HashMap<String, FrameDefinition>,
        symbols: List<String>,
        id: String,
        sub: String,
        title: String,
        payTable: List<PayTableBaseItem>
    ) {
        binding.slotMachineView.visibility = View.VISIBLE
        post(ShowReelsRunnable(this, machineName, frames, reelFrames, symbols, id, sub, title, payTable))
    }

    override fun showSpinning() {
        binding.slotMachineView.binding.rlReelsContainer.spinStartTime = System.currentTimeMillis()
    }

    /**
     * Shows the win animation of the given type; the pay lines are cleared when it goes.
     */
    override fun setBet(bet: Int) {
        val host = activity ?: return
        removeLifeCycleView(winAnimationDialog)
        val dialog = SlotsWinAnimationDialog(host, PayLinesDismissListener(this), soundPlayer, bet)
        winAnimationDialog = dialog
        registerLifecycleView(dialog)
        dialog.show()
    }

    /**
     * tokens is the spins left, wins the round's score.
     */
    override fun showCoins(tokens: Int, wins: Int) {
        setSpinCount(tokens)
        binding.slotMachineView.binding.scorePanel.setInitialScore(wins)
    }

    override fun showResult(tokens: Int, wins: Int, loss: Int, loseCount: Int, code: String, tripleLineResult: Int) {
        showCoins(tokens, wins)
    }

    /**
     * Offers the sweepstake; the answer is logged, and an accepted one runs its content path.
     */
    override fun showSweepstake(sweepstake: Sweepstake) {
        DrasaTix(context, sweepstake,
            { path -> presenter.onPopupSweepEvent(DrasaTixUseCase.EventType.ACCEPT, path, false) },
            { path, checked -> presenter.onPopupSweepEvent(DrasaTixUseCase.EventType.REJECT, path, checked) }
        ).show()
    }

    /**
     * The content path of an accepted sweepstake.
     */
    override fun showMessage(s: String) {
        presenter.executeActionPath(s)
    }

    override fun showEvent(event: SlotMachineEvent, flag: Boolean) {
        handleEvent(event, flag)
    }

    /**
     * A finished round or tournament opens the left slider on its results.
     */
    override fun handleEvent(event: SlotMachineEvent, flag: Boolean) {
        when {
            event.tournamentEndEvent != null -> binding.leftSwipeView.showTournamentEnd(resourceHandler, event, flag)
            event.roundEndEvent != null -> binding.leftSwipeView.showRoundEnd(resourceHandler, event, flag)
        }
    }

    /**
     * A pending round or tournament end, resumed in a machine just opened, shows once the slider's
     * game info panel is built: the end screen is filled there, and its animation reads it.
     */
    override fun showEventWithFeed(slotMachineEvent: SlotMachineEvent, fullLifeFeed: Boolean, lifeFeed: LifeFeedManager?) {
        showLeftSlider { handleEvent(slotMachineEvent, fullLifeFeed) }
    }

    /**
     * A spin of a round still in progress: the presenter passes the drawing prize, the
     * tournament's score and tokens, its number of rounds and the day's tokens, for the pause
     * screen.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun showTournamentRound(todayDrawingPrize: String, tournamentScore: Int, tournamentTokens: Int, rounds: Int, dailyTokens: Int) {
        binding.leftSwipeView.showPauseScreen2(tournamentScore, tournamentTokens, 0, dailyTokens, todayDrawingPrize, roundNumber, rounds)
    }

    /**
     * Shows the machine's art and gives the reels their blur frames.
     */
    override fun loadBundle(bundle: SlotMachineBundle, stops: IntArray, motion: IntArray) {
        val machine = binding.slotMachineView
        Picasso.get().load(File(bundle.bgStatic)).into(machine.ivMachineBg)
        Picasso.get().load(File(bundle.slotFrameDir)).into(machine.ivMachineFrame)
        Picasso.get().load(File(bundle.promoHeader)).into(machine.ivSlotHeader)
        machine.setReelBlurResources(bundle.blurAnimFilePaths)
    }

    // endregion

    /**
     * Shows the symbols of the pay table in the panel below the machine.
     */
    fun showSymbolsInBottomPanel(slotMachineView: SlotMachineView) {
        slotMachineView.binding.scorePanel.visibility = View.VISIBLE
    }

    /**
     * Opens the game info panel in the left slider, then runs onEnd.
     */
    fun showLeftSlider(onEnd: () -> Unit) {
        post(SlotMachineRunnable(0, this, onEnd))
    }

    fun onScorePanelClick() {
        soundPlayer?.toggleSound()
        binding.slotMachineView.binding.scorePanel.updateSoundButton()
    }

    /**
     * Spins; the outcome goes to whoever asked for it with onSpinType, or waits for them.
     */
    fun onSpinAction() {
        presenter.incrementSpinCount()
        presenter.spin { type ->
            val listener = spinTypeListener
            if (listener != null) {
                spinTypeListener = null
                listener(type)
            } else {
                pendingSpinType = type
            }
        }
    }

    fun onInfoButtonClick() {
        if (isReady) {
            binding.slotMachineView.binding.scorePanel.showPayTable()
        }
    }

    /**
     * Once the machine is laid out the game is ready; waiting callbacks run.
     */
    class ReelsLayoutListener(private val slotMachine: SlotMachineCustomView) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val machineView = slotMachine.binding.slotMachineView
            if (machineView.width == 0) {
                return
            }
            machineView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            slotMachine.isReady = true
            val callbacks = ArrayList(slotMachine.readyCallbacks)
            slotMachine.readyCallbacks.clear()
            callbacks.forEach { it() }
            slotMachine.hideProgress()
        }
    }

    // region ScoreAnimatorManager

    /**
     * The drawable of a named frame, such as "cascade1"; null when there is none.
     */
    override fun scoreFor(line: String): Int? = resourceHandler.getDrawableId(line).takeIf { it != 0 }

    override val score: Int?
        get() = lastWin

    /**
     * The winning lines of the last spin.
     */
    override val payLines: List<PayLineDefinition>
        get() = presenter.getPayLines()

    override fun startAnimation() {
        presenter.onLogSlotAutoSpinActivated()
    }

    override fun stopAnimation() {
        presenter.onLogSlotAutoSpinDeactivated()
    }

    override fun animateNextLine() {
    }

    override fun resetScore() {
        lastWin = 0
    }

    /**
     * The spin's wins have been shown: a win is added to the score and celebrated, then func gets
     * the spin's outcome once the presenter has it.
     */
    override fun onSpinType(func: (type: AfterSpinType) -> Unit) {
        if (lastWin > 0) {
            binding.slotMachineView.binding.scorePanel.addWin(lastWin)
            presenter.chooseCorrespondingWinAnimation()
            lastWin = 0
        }
        val type = pendingSpinType
        if (type != null) {
            pendingSpinType = null
            func(type)
        } else {
            spinTypeListener = func
        }
    }

    /**
     * Each read takes one spin: the spins left after it, or -1 when none were left.
     */
    override val nextRemainingSpinNumber: Int
        get() = presenter.getSelectedPayLineCount()

    // endregion

    // region AnalyticsListener, SpinEventListener

    override fun onSpinStarted2() {
        Timber.d("Auto spin started")
    }

    override fun logUITap(name: UITapLogService.UITapName, type: UITapLogService.UITapType) {
        presenter.onUITap(name, type)
    }

    override fun onWinShown() {
        resetScore()
    }

    override fun onSpinStarted() {
    }

    override fun onSpinFinished() {
    }

    /**
     * True while the machine is busy: not yet set up, or spinning. The panel's pop-ups open only
     * when it is not.
     */
    override fun canSpin(): Boolean =
        !isReady || binding.slotMachineView.binding.scorePanel.spinState != SlotMachineScorePanelView.SPIN_STATE_NORMAL

    // endregion

    // region LeftSwipeViewEventListener

    override fun onSpinStart() {
        binding.leftSwipeView.resetContentWidth()
    }

    override fun onSliderClosed() {
        binding.leftSwipeView.resetMenuScroll()
    }

    override fun onTournamentEnd() {
        presenter.refreshTimerOnFinished()
    }

    override fun getUserFirstName(): String? = presenter.getUserFirstName()

    override fun onInfoClosed() {
        binding.leftSwipeView.resetMenuScroll()
    }

    /**
     * The round or tournament end has played out: the presenter looks for a sweep to offer.
     */
    override fun onPlayAgain() {
        presenter.onLeftSwipeViewUpdated()
    }

    // endregion

    // region LifeCycleView

    override fun onStarted() {
        lifeCycleComposite.onStarted()
    }

    override fun onResume() {
        lifeCycleComposite.onResume()
        presenter.onStart()
    }

    override fun onPause() {
        lifeCycleComposite.onPause()
    }

    override fun onStop() {
        lifeCycleComposite.onStop()
    }

    override fun onDestroy() {
        lifeCycleComposite.onDestroy()
        lifeCycleComposite.clearChildren()
        presenter.onDestroy()
    }

    // endregion

    companion object {
        /**
         * The spin count that stops auto spin.
         */
        const val CANCEL_STATUS_CODE = -1

        /**
         * The rounds of a tournament.
         */
        private const val ROUNDS = 7
    }
}
