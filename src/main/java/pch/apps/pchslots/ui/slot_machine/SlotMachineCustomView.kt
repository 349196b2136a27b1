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
import com.squareup.picasso.Picasso
import java.io.File
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.base.LifeCycleViewComposite
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.PCHSlots
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.databinding.SlotMachinesMainViewBinding
import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem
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
    private var currentScore = 0
    private var lastWin = 0
    private var remainingSpins = 0
    private var winningLines: List<PayLineDefinition> = emptyList()
    private var nextLine = 0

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
        errorForView(this, resourceHandler, messageResId).show()
    }

    override fun showActionPrompt(messageResId: Int, actionLabel: String, action: () -> Unit) {
        errorWithOptionForView(this, resourceHandler, messageResId, actionLabel, action).show()
    }

    override fun showLifeFeed(lifeFeed: LifeFeedManager) {
        Timber.d("Life feed ready for the slot machine")
    }

    /**
     * The reels stop at the given positions; without a result they stop where they are.
     */
    override fun showReels(frames: List<ReelDefinition>?, motion: List<Int>?, delayStop: Int, turboMode: String?, lifeFeedMode: String?) {
        val reels = binding.slotMachineView.binding.rlReelsContainer
        reels.stopReels(motion ?: reels.mReels.map { it.stopIndex })
    }

    override fun showSpinResult(money: Int, win: Int, multiplier: Int, lines: Int, winLineChar: String, tripleLineResult: Int, jackpot: Int) {
        Timber.d("Spin result: score %d, tokens %d", money, win)
    }

    /**
     * The spins left; the cancel code ends auto spin instead.
     */
    override fun setSpinCount(count: Int) {
        val panel = binding.slotMachineView.binding.scorePanel
        if (count == CANCEL_STATUS_CODE) {
            panel.resetToNormalState()
        } else {
            remainingSpins = count
            panel.setInitialSpinCounter(count)
        }
    }

    /**
     * Shows the win animation of the given type; the pay lines are cleared when it goes.
     */
    override fun showDialog(code: Int, message: String, function: () -> Any) {
        val host = activity ?: return
        removeLifeCycleView(winAnimationDialog)
        val dialog = SlotsWinAnimationDialog(host, PayLinesDismissListener(this), soundPlayer, code)
        winAnimationDialog = dialog
        registerLifecycleView(dialog)
        dialog.show()
        function()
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

    override fun showTitle(title: String) {
        binding.infoText.text = title
    }

    override fun hideReels() {
        binding.slotMachineView.visibility = View.INVISIBLE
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

    override fun setBet(bet: Int) {
        showDialog(bet, "", {})
    }

    /**
     * tokens is the spins left, wins the round's score; the rise in score is the spin's win.
     */
    override fun showCoins(tokens: Int, wins: Int) {
        setSpinCount(tokens)
        lastWin = Math.max(0, wins - currentScore)
        currentScore = wins
        binding.slotMachineView.updateWin(lastWin)
    }

    override fun showResult(tokens: Int, wins: Int, loss: Int, loseCount: Int, code: String, tripleLineResult: Int) {
        showCoins(tokens, wins)
    }

    override fun showSweepstake(sweepstake: Sweepstake) {
        presenter.executeActionPath(sweepstake.contentPathName)
    }

    override fun showMessage(s: String) {
        binding.infoText.text = s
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

    override fun showEventWithFeed(slotMachineEvent: SlotMachineEvent, fullLifeFeed: Boolean, lifeFeed: LifeFeedManager?) {
        handleEvent(slotMachineEvent, fullLifeFeed)
    }

    override fun showTournamentRound(tournamentKeyId: String, roundNumber: Int, rounds: Int, score: Int, rank: Int) {
        currentScore = score
        binding.slotMachineView.binding.scorePanel.setInitialScore(score)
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
        presenter.showPayTable()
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

    override val payLines: List<PayLineDefinition>
        get() = winningLines

    override fun startAnimation() {
        @Suppress("UNCHECKED_CAST")
        winningLines = presenter.payLines as List<PayLineDefinition>
        nextLine = 0
    }

    override fun stopAnimation() {
        winningLines = emptyList()
    }

    override fun animateNextLine() {
        if (winningLines.isNotEmpty()) {
            nextLine = (nextLine + 1) % winningLines.size
        }
    }

    override fun resetScore() {
        lastWin = 0
    }

    override fun onSpinType(func: (type: AfterSpinType) -> Unit) {
        val type = pendingSpinType
        if (type != null) {
            pendingSpinType = null
            func(type)
        } else {
            spinTypeListener = func
        }
    }

    override val nextRemainingSpinNumber: Int
        get() = Math.max(0, remainingSpins - 1)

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
        startAnimation()
    }

    override fun onSpinFinished() {
        stopAnimation()
    }

    override fun canSpin(): Boolean = isReady && remainingSpins > 0

    // endregion

    // region LeftSwipeViewEventListener

    override fun onSpinStart() {
        binding.leftSwipeView.resetContentWidth()
    }

    override fun onSliderClosed() {
        binding.leftSwipeView.resetMenuScroll()
    }

    override fun onTournamentEnd() {
        presenter.showTournamentDialog()
    }

    override fun getUserFirstName(): String? = presenter.userFirstName

    override fun onInfoClosed() {
        binding.leftSwipeView.resetMenuScroll()
    }

    override fun onPlayAgain() {
        presenter.refreshBalance()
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
        presenter.onStop()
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
    }
}
