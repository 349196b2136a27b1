/*
 * Hosts a content view in a horizontal swipe menu that slides from partly open to fully open, and
 * plays round-end and tournament-end summaries in that menu. With the side menu attribute it also
 * shows a top panel with a life feed. The fraction listener turns the swipe position into a menu
 * state and positions the top panel and dimming track from it. The switch listener reacts to the
 * resulting state: a full open runs the queued end-of-round animation once and notifies the
 * listener. Widths and listeners are applied only after the first layout with a real width, and
 * any open requested earlier is replayed then. Started animators are tracked so that pause, resume
 * and destroy reach them.
 */
package pch.apps.pchslots.ui.common.left_slider

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings

import com.tubb.smrv.SwipeHorizontalMenuLayout
import com.tubb.smrv.SwipeMenuLayout
import com.tubb.smrv.listener.SwipeFractionListener
import com.tubb.smrv.listener.SwipeSwitchListener

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.LeftSliderBinding
import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.SpinResultWinner
import pch.apps.pchslots.ui.MainActivity

import slider.SwipeRunnable

import timber.log.Timber

/**
 * A container whose content sits in a horizontal swipe menu,
 * optionally with a side panel that shows the life feed.
 */
class LeftSwipeView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), LifeCycleView {

    /**
     * Two-argument form used when the view is inflated from XML; it passes a default style
     * attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Fixed part of the swipe menu's width; every width computed below adds the visible content
     * width or the panel width to it.
     */
    private val baseWidth: Int = context.resources.getDimensionPixelSize(R.dimen.bottom_button_panel_width)
    /**
     * Width of the top panel in pixels, also the swipe distance at which the panel counts as
     * shown.
     */
    internal val panelWidth: Float = context.resources.getDimensionPixelSize(R.dimen.top_panel_width).toFloat()
    /**
     * Set by resetContentWidth and cleared by the fraction listener after it resizes the menu, so
     * the resize happens once per swipe and not on every fraction update.
     */
    private var widthDirty: Boolean = true
    /**
     * Written by the fraction listener and showPanel, and read by the switch listener to decide
     * what a completed swipe means.
     */
    private var menuState: OpenMenuStates = OpenMenuStates.CLOSE
    /**
     * With no listener, a full open logs a UI tap through MainActivity instead of calling
     * onSpinStart.
     */
    var eventListener: LeftSwipeViewEventListener? = null
        private set
    /**
     * Reused instance, so onDestroy can remove exactly this runnable from the handler.
     */
    private val openRunnable: Runnable = SwipeRunnable(this, 1)
    /**
     * Created lazily on the first postOpenAfter once listeners are bound.
     */
    private var handler: Handler? = null
    /**
     * Delay stored by postOpenAfter before bindInteractions has run; bindInteractions replays it
     * and postOpenAfter clears it.
     */
    private var pendingOpenDelay: Int? = null
    var isPending: Boolean = false
    // runs once the menu has been fully opened
    private var pendingAction: () -> Unit = { }
    /**
     * Assigned from outside; every use here is null-safe, so without it the round, tournament and
     * pause screens are skipped but the menu still opens.
     */
    var gameInfoView: GameInfoView? = null
    /**
     * Becomes null in onDestroy, so animators added afterwards through the safe call are neither
     * tracked nor affected by pause or resume.
     */
    private var runningAnimators: ArrayList<Animator>? = ArrayList()
    /**
     * Becomes true on the first layout with a nonzero width; bindInteractions does nothing until
     * then.
     */
    var laidOut: Boolean = false
    /**
     * Read once from the view's styled attributes in init.
     */
    var sideMenuEnabled: Boolean = false
    /**
     * When true, swipe fractions and widths use the whole view width; otherwise they use PARTIAL
     * (0.9) of it. openFullMenu sets it.
     */
    var expanded: Boolean = false
    /**
     * Tells postOpenAfter whether it can post now or must store the delay.
     */
    var listenersBound: Boolean = false
    lateinit var binding: LeftSliderBinding
    private var lifeFeedView: SlotsLifeFeedView? = null

    /**
     * PARTIAL and FULL serve both as swipe-fraction thresholds and as multipliers of the view
     * width.
     */
    enum class OpenMenuStates(val value: Float) {
        CLOSE(0f),
        PANEL(-1f),
        PARTIAL(.9f),
        FULL(1f)
    }

    /**
     * Finds each required child in turn and builds the binding only if all are present; id always
     * holds the last id looked up, so a failure names the first missing view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.left_slider, this)
        var id = R.id.slots_frame

        val frame = ViewBindings.findChildViewById<FrameLayout>(this, id)
        if (frame != null) {
            id = R.id.top_panel
            val panel = ViewBindings.findChildViewById<RelativeLayout>(this, id)
            if (panel != null) {
                id = R.id.progress
                val pbl = ViewBindings.findChildViewById<FrameLayout>(this, id)
                if (pbl != null) {
                    id = R.id.score_slider
                    val sl = ViewBindings.findChildViewById<SwipeHorizontalMenuLayout>(this, id)
                    if (sl != null) {
                        id = R.id.play_again
                        val pg = ViewBindings.findChildViewById<View>(this, id)
                        if (pg != null) {
                            id = R.id.play_again_confirmation
                            val pc = ViewBindings.findChildViewById<View>(this, id)
                            if (pc != null) {
                                id = R.id.root
                                val r = ViewBindings.findChildViewById<View>(this, id)
                                if (r != null) {
                                    binding = LeftSliderBinding(this, frame, panel, pbl, sl, pg, pc, r)
                                    sl.setSwipeListener(getSwipeSwitchListener())
                                    sl.setSwipeFractionListener(getSwipeFractionListener())
                                    // Reads index 0 of the LeftSwipeView styleable, defaulting to
                                    // false, and recycles the array even if the read throws.
                                    val a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LeftSwipeView, 0, 0)
                                    try {
                                        sideMenuEnabled = a.getBoolean(0, false)
                                    } finally {
                                        a.recycle()
                                    }
                                    if (sideMenuEnabled) {
                                        val feed = SlotsLifeFeedView(context)
                                        lifeFeedView = feed
                                        // Replaces whatever the frame held with the life feed,
                                        // matching the parent in both dimensions (-1).
                                        frame.removeAllViews()
                                        frame.addView(feed, ViewGroup.LayoutParams(-1, -1))
                                    }
                                    // Gives accessibility users a way to open the panel without
                                    // swiping; returning true reports the action as handled.
                                    ViewCompat.addAccessibilityAction(panel,
                                        context.getString(R.string.open_lifelines)) { _, _ ->
                                        showPanel()
                                        true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached with no binding only when a lookup above returned null.
        if (!this::binding.isInitialized) {
            val desc = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $desc")
        }
    }

    override fun onStarted() {

    }

    override fun onStop() {

    }

    /**
     * Builds a new listener on each call, so showPanel can later reinstall it fresh.
     */
    private fun getSwipeFractionListener(): SwipeFractionListener {
        return object : SwipeFractionListener {
            override fun a(
                swipeMenuLayout: SwipeMenuLayout,
                fraction: Float
            ) {
                // Only logs the fraction; this override changes no state.
                Timber.e("Swipe Menu layout right menu swipe fraction: $fraction", *arrayOfNulls<Any>(0))
            }

            /**
             * Maps the swipe fraction onto the menu states and positions the top panel and dimming
             * track to match.
             */
            override fun b(
                swipeMenuLayout: SwipeMenuLayout,
                rawFraction: Float
            ) {
                // unless expanded, the menu only opens up to the partial width
                val fraction =
                    if (expanded)
                        // When not expanded, the raw fraction is divided by 0.9, so a raw 0.45
                        // becomes 0.5 and a raw 0.9 already counts as 1.
                        rawFraction
                    else
                        rawFraction / OpenMenuStates.PARTIAL.value
                val w =
                    if (expanded)
                        width
                    else
                        (OpenMenuStates.PARTIAL.value * width.toFloat()).toInt()
                val wD = w.toFloat()
                // Fraction at which the panel is fully out: with a width of 1000 (so w = 900) and
                // a panel of 180, pc = 0.2.
                val pc = panelWidth / wD
                // Widens the menu to the open width plus the base once per swipe, for example 900
                // + baseWidth when not expanded.
                if (widthDirty) {
                    widthDirty = false
                    val w2 =
                        if (expanded)
                            width
                        else
                            (OpenMenuStates.PARTIAL.value * width.toFloat()).roundToInt()
                    val layoutParams = binding.swipeMenu.layoutParams
                    layoutParams.width = w2 + baseWidth
                    binding.swipeMenu.layoutParams = layoutParams
                }
                // Below pc the menu counts as closed, and the panel keeps following the scroll.
                if (fraction < pc) {
                    if (menuState != OpenMenuStates.CLOSE) {
                        menuState = OpenMenuStates.CLOSE
                        if (sideMenuEnabled) {
                            val swipeMenu = binding.swipeMenu
                            // With a side menu, repeats the two assignments that open
                            // resetMenuScroll on the swipe menu.
                            swipeMenu.z = swipeMenu.d(0f)
                            swipeMenu.y = swipeMenu.d(swipeMenu.z.toFloat())
                        }
                    }
                    // Keeps the panel's right edge at the scroll position: with scrollX = -100 and
                    // a panel width of 180 it sits at x = -80.
                    binding.topPanel.x = (abs(binding.swipeMenu.scrollX) - binding.topPanel.width).toFloat()
                } else if (fraction >= pc && fraction < OpenMenuStates.PARTIAL.value) {
                    // With a side menu this enters PANEL once; without one the state stays CLOSE
                    // throughout this band.
                    if (if (sideMenuEnabled) menuState != OpenMenuStates.PANEL else menuState != OpenMenuStates.CLOSE) {
                        if (sideMenuEnabled) {
                            menuState = OpenMenuStates.PANEL
                            // Passes the panel width as a whole percentage of the view width, for
                            // example 100 * 180 / 1000 = 18.
                            binding.swipeMenu.setCloseOffset((100 * panelWidth / width).toInt())
                        } else {
                            menuState = OpenMenuStates.CLOSE
                        }
                    }
                    // The track starts to show once the raw fraction passes 0.2; a raw 0.5 gives
                    // an alpha of 0.3.
                    setBlackMask(rawFraction - .2f)
                    binding.topPanel.x = 0f
                } else if (fraction >= OpenMenuStates.PARTIAL.value && fraction < OpenMenuStates.FULL.value) {
                    if (menuState != OpenMenuStates.PARTIAL) {
                        menuState = OpenMenuStates.PARTIAL
                    }
                    setBlackMask(rawFraction - .2f)
                    binding.topPanel.x = 0f
                } else if (fraction > OpenMenuStates.PARTIAL.value) {
                    if (menuState != OpenMenuStates.FULL) {
                        menuState = OpenMenuStates.FULL
                    }
                    binding.topPanel.x = 0f
                }
            }
        }
    }

    private fun getSwipeSwitchListener(): SwipeSwitchListener {
        return object : SwipeSwitchListener {

            /**
             * resetContentWidth runs first, and it only acts in CLOSE or PANEL. A full open then
             * consumes the queued action.
             */
            override fun a(swipeMenuLayout: SwipeMenuLayout) {
                resetContentWidth()
                when (menuState) {
                    OpenMenuStates.FULL -> {
                        pendingAction()
                        // Replaced by a no-op so a later full open does not replay the same
                        // end-of-round animation.
                        pendingAction = { }
                        val listener = eventListener
                        if (listener == null) {
                            val activity = context as? MainActivity
                            if (activity != null) {
                                activity.mainPresenter.onUITap(
                                    UITapLogService.UITapName.SCORE_SLIDER,
                                    UITapLogService.UITapType.HOME
                                )
                            }
                        } else {
                            listener.onSpinStart()
                        }
                        Timber.d("onMenuOpened INVOKED", *arrayOfNulls<Any>(0))
                    }
                    else -> {
                    }
                }
            }

            /**
             * Swiping was turned off by openFullMenu; this callback turns it back on when the
             * state is FULL.
             */
            override fun b(swipeMenuLayout: SwipeMenuLayout) {
                resetContentWidth()
                when (menuState) {
                    OpenMenuStates.FULL -> {
                        setSwipeEnable(true)
                    }
                    else ->
                        kotlin.Unit
                }
            }

            override fun c(swipeMenuLayout: SwipeMenuLayout) {

            }

            override fun d(swipeMenuLayout: SwipeMenuLayout) {
            }

        }
    }

    /**
     * Collects the round-end numbers, with 0, an empty string or an empty list when roundEndEvent
     * is null. It shows the round-end screen, queues its animation and opens the menu fully.
     */
    fun showRoundEnd(resourceHandler: ResourceHandler, event: SlotMachineEvent, expanded: Boolean) {
        val roundTokens = event.roundEndEvent?.roundTokens ?: 0
        val roundTokensWithBonus = event.roundEndEvent?.roundTokensWithBonus ?: 0
        // Bonus part only: 120 tokens with bonus and 100 without give 20.
        val roundBonusTokens = roundTokensWithBonus - roundTokens
        val roundNumber = event.roundEndEvent?.completedRoundNumber ?: 0
        val entriesCount = event.roundEndEvent?.tokensForEntry ?: 0
        val dailyTokens = event.roundEndEvent?.dailyTokens ?: 0
        val cashPrize = event.roundEndEvent?.todayDrawingPrize ?: ""
        val sealMultiplierRes =
            resourceHandler.getDrawableId("seal_" + event.roundEndEvent?.sealRoundMultiplierValue + "x")

        gameInfoView?.showRoundEndScreen2(
            roundScore = event.roundEndEvent?.roundScore ?: 0,
            roundTokens = roundTokens,
            roundMultiplierDrawableRes = sealMultiplierRes,
            tournamentMultiplierValue = event.roundEndEvent?.sealTournamentMultiplierValue
                ?: 0,
            tournamentScore = event.roundEndEvent?.tournamentScore ?: 0,
            leaderboard = event.roundEndEvent?.dailyLeaderBoard ?: mutableListOf(),
            todayWinners = event.roundEndEvent?.numberOfWinnersToday ?: 0,
            todayCashPrize = StringUtils.formatNumber(
                event.roundEndEvent?.todayCashPrize ?: 0L
            ),
            todayEntries = entriesCount,
            todayTokens = dailyTokens - roundTokensWithBonus,
            todayDrawings = cashPrize,
            expanded = expanded
        )

        // Runs only when the switch listener sees a full open, so the animation starts after the
        // menu is in place; the set is tracked so pause, resume and destroy reach it.
        pendingAction = {
            val set = AnimatorSet()
            set.playTogether(lifeFeedView?.getRoundUpdateAnimator(roundNumber))
            val entriesAnimator = gameInfoView?.binding?.roundInfo
                ?.getRoundEndScreenAnimation(roundBonusTokens, entriesCount, dailyTokens, cashPrize)
            val slideAnimator = gameInfoView?.binding?.roundInfo?.getSlideAnimation()
            set.playTogether(entriesAnimator)
            set.playTogether(slideAnimator)
            set.addListener(RoundEndAnimatorListener(Ref.BooleanRef(), this))
            runningAnimators?.add(set)
            set.start()
        }

        // Must come after pendingAction is set, or the open could complete before the animation is
        // queued.
        openFullMenu()
    }

    /**
     * expanded must be set before updateLayoutWidths, which uses the full width. The open is
     * posted to run after the current pass, and swiping stays off until the switch listener sees
     * FULL.
     */
    fun openFullMenu() {
        expanded = true
        updateLayoutWidths()
        post(SwipeRunnable(this, 0))
        setSwipeEnable(false)
    }

    /**
     * Same flow as showRoundEnd for a tournament end, with 0, empty strings or empty lists
     * standing in for missing fields.
     */
    fun showTournamentEnd(resourceHandler: ResourceHandler, event: SlotMachineEvent, expanded: Boolean) {
        val r =
            event.tournamentEndEvent?.roundScore ?: 0
        val i =
            event.tournamentEndEvent?.roundTokens ?: 0
        val t_ =
            event.tournamentEndEvent?.tournamentTokensWithBonus ?: 0
        // Tournament tokens with bonus minus this round's tokens; handed to the round-info
        // animation.
        val t =
            t_ - i
        val d =
            event.tournamentEndEvent?.completedRoundNumber ?: 0
        val tA =
            event.tournamentEndEvent?.tokensForEntry ?: 0
        val dT =
            event.tournamentEndEvent?.dailyTokens ?: 0
        val cP =
            event.tournamentEndEvent?.todayDrawingPrize ?: ""
        val tS =
            event.tournamentEndEvent?.tournamentScore ?: 0
        val tT =
            event.tournamentEndEvent?.tournamentTokens ?: 0
        // Bonus part of the tournament tokens, handed to the board animation.
        val tB =
            (event.tournamentEndEvent?.tournamentTokensWithBonus ?: 0) - tT
        val bS =
            event.tournamentEndEvent?.dailyHighScore ?: 0
        val bA =
            event.tournamentEndEvent?.allTimeHighSore ?: 0
        val daily =
            event.tournamentEndEvent?.leaderBoard ?: mutableListOf<SpinResultWinner>()
        val yesterday =
            event.tournamentEndEvent?.yesterdayWinners ?: mutableListOf<SpinResultWinner>()
        val drawings =
            event.tournamentEndEvent?.yesterdaysDrawingWinners ?: mutableListOf<SpinResultWinner>()
        val allTime =
            event.tournamentEndEvent?.allTimeLeaderBoard ?: mutableListOf<SpinResultWinner>()
        val tL =
            event.tournamentEndEvent?.todayCashPrize ?: 0L
        val yT =
            event.tournamentEndEvent?.yesterdayCashPrize ?: 0
        val yD =
            event.tournamentEndEvent?.yesterdayDrawingPrize ?: 0
        val rS =
            event.tournamentEndEvent?.sealRoundMultiplierValue ?: 0
        val tS2 =
            event.tournamentEndEvent?.sealTournamentMultiplierValue ?: 0
        val rSD =
            resourceHandler.getDrawableId("seal_" + rS + "x")
        val tSD =
            resourceHandler.getDrawableId("seal_" + tS2 + "x")
        val dW =
            event.tournamentEndEvent?.numberOfWinnersToday ?: 0

        // The today-tokens argument removes both the bonus and the tournament tokens with bonus:
        // 1000 - 50 - 300 = 650.
        gameInfoView?.showTournamentEndScreen(
            r, i, rSD, tS2, tSD, tS, tT, bS, daily, yesterday, drawings, allTime, bA, tL,
            yT, yD, dW, tA,
            dT - tB - t_, cP, expanded
        )

        // Chains two phases: the round-info animation runs for 9000 ms, and its end callback
        // starts a 6000 ms board animation that asks for a new game when it finishes.
        pendingAction = {
            val set = AnimatorSet()
            val gameInfo = gameInfoView
            val tournamentEndAnimator: Animator? = if (gameInfo != null) {
                // once the round info part is over, the board takes the rest of the time
                val animTournamentEnd = {
                    val boardInfo = gameInfoView
                    val boardAnimator = boardInfo
                        ?.getBoardScreenAnimation((15000L * 0.4f).toLong(), tB, expanded)
                        ?.apply {
                            // Animator.cancel also fires end callbacks, so this flag stops a
                            // cancelled board animation from calling onPlayAgain.
                            var cancelled = false
                            doOnCancel { cancelled = true }
                            doOnEnd { if (!cancelled) eventListener?.onPlayAgain() }
                        }
                    if (boardAnimator != null) {
                        // Started from the callback, so it is tracked separately from the set
                        // below.
                        runningAnimators?.add(boardAnimator)
                        boardAnimator.start()
                    }
                }
                val duration = (15000L * 0.6f).toLong()
                gameInfo.binding.roundInfo
                    .getTournamentEndAnimation(duration, t, tA, dT, cP, animTournamentEnd)!!
            } else {
                null
            }
            set.playTogether(tournamentEndAnimator)
            set.playTogether(lifeFeedView?.getRoundUpdateAnimator(d))
            runningAnimators?.add(set)
            set.start()
        }

        openFullMenu()
    }

    /**
     * A positive progress shows the track with that alpha; zero or less hides it. Visibility is
     * only written when it changes.
     */
    private fun setBlackMask(progress: Float) {
        val sliderTrack = binding.sliderTrack
        if (progress > 0) {
            if (sliderTrack.visibility == View.GONE) {
                sliderTrack.visibility = View.VISIBLE
            }
            sliderTrack.alpha = (progress)
        } else {
            if (sliderTrack.visibility == View.VISIBLE) {
                sliderTrack.visibility = View.GONE
            }
            sliderTrack.alpha = 0f
        }
    }

    /**
     * Before bindInteractions runs, only stores the delay; bindInteractions later posts a call
     * back here, which then schedules openRunnable.
     */
    fun postOpenAfter(delay: Int) {
        if (listenersBound) {
            val temp = handler ?: Handler().also {
                handler = it
            }
            temp.postDelayed(openRunnable, delay.toLong())
            pendingOpenDelay = null
        } else {
            pendingOpenDelay = delay
        }
    }

    /**
     * Does nothing when closed; it resets the menu's scroll values but leaves menuState as it is.
     */
    fun resetMenuScroll() {
        val menu = binding.swipeMenu
        if (menuState != LeftSwipeView.OpenMenuStates.CLOSE) {
            menu.z = menu.d(0f)
            val w = menu.d(menu.z.toFloat())
            menu.y = w
            menu.g(menu.c, w)
        }
    }

    /**
     * Shows the pause summary if the game info view is initialized and warns otherwise; the life
     * feed progress is updated either way.
     */
    fun showPauseScreen2(tokens: Int, cash: Int, roundMultiplierRes: Int, tournamentMultiplier: Int, cashPrize: String, round: Int, totalRounds: Int) {
        // The feed gets one less than the round passed in, so round 3 shows a progress count of 2.
        val roundNumber = round - 1
        val gameInfo = gameInfoView
        if (gameInfo != null) {
            val tokensText = StringUtils.formatNumber(tokens.toLong())
            val cashText = StringUtils.formatNumber(cash.toLong())
            if (!gameInfo.initialized) {
                Timber.w("Trying to call showPauseScreen() without initializing first!", *arrayOfNulls<Any>(0))
            } else {
                val roundInfo = gameInfo.binding.roundInfo
                roundInfo.visibility = View.VISIBLE
                roundInfo.showPauseScreen(roundMultiplierRes, tournamentMultiplier, tokensText, cashText, cashPrize)
            }
        }
        lifeFeedView?.also {
            it.setRoundProgressCount(roundNumber)
            it.setRoundProgressTotal(totalRounds)
        }
    }

    /**
     * Sizes the menu, the content and, with a side menu, the top panel from the current view width
     * and state.
     */
    private fun updateLayoutWidths() {
        val multiplier = if (expanded) OpenMenuStates.FULL else OpenMenuStates.PARTIAL
        val w = width * multiplier.value
        val swipeMenuLayout = binding.swipeMenu
        val layoutParams = swipeMenuLayout.layoutParams
        // Closed menu width is the base plus 20 pixels; PANEL adds the panel width on top.
        layoutParams.width = baseWidth + 20
        if (menuState == OpenMenuStates.PANEL) {
            layoutParams.width += panelWidth.toInt()
        }
        swipeMenuLayout.layoutParams = layoutParams
        var temp: View = binding.bottomPanel
        var layoutParams2 = temp.layoutParams
        // Content width is the view width times 0.9 or 1, for example 900 for a width of 1000 when
        // not expanded.
        layoutParams2.width = w.roundToInt()
        temp.layoutParams = layoutParams2
        if (sideMenuEnabled) {
            temp = binding.topPanel
            layoutParams2 = temp.layoutParams
            layoutParams2.width = panelWidth.toInt()
            temp.layoutParams = layoutParams2
            // Parks the panel just off the left edge until a swipe pulls it in.
            binding.topPanel.x = (-panelWidth)
        }
    }

    /**
     * Needs a completed layout, so onLayout calls it after sizing. It initializes the game info
     * view, wires the board's navigation, then replays any open requested earlier.
     */
    fun bindInteractions() {
        if (!laidOut) {
            return
        }

        val seriesInterface = object : SlideLeftViewInterface {
            override fun onSliderClosed() {
                eventListener?.onSliderClosed()
            }

            override fun closeMenu() {
                resetMenuScroll()
            }

            override fun onTournamentEnd() {
                eventListener?.onTournamentEnd()
            }

            override fun getUserFirstName(): String? {
                return eventListener?.getUserFirstName()
            }

            override fun goBack() {
                eventListener?.onInfoClosed()
            }
        }
        gameInfoView?.initialize(seriesInterface)
        // The tournament board's links: its pages are the tokens panel's pager; play on returns to
        // the machine, leave goes home.
        gameInfoView?.binding?.board?.binding?.let { board ->
            val pager = board.tokensReward.binding.viewPager
            // Previous and next move the tokens pager by one page, animated; the primary action
            // closes the slider and the secondary one goes home.
            val navigator = object : NavigationHandler {
                override fun onPreviousClicked() = slideToPage(pager.currentItem - 1, true)
                override fun onNextClicked() = slideToPage(pager.currentItem + 1, true)
                override fun onPrimaryAction() { eventListener?.onSliderClosed() }
                override fun onSecondaryAction() { (context as? MainActivity)?.showHome() }
                override fun goBack() = seriesInterface.goBack()
                override fun slideToPage(index: Int, animated: Boolean) = pager.setCurrentItem(index, animated)
            }
            board.story.navigator = navigator
            board.tokensReward.navigator = navigator
        }

        // Set before the replay so the posted postOpenAfter schedules the open instead of storing
        // the delay again.
        listenersBound = true
        (pendingOpenDelay)?.let { delay ->
            post { postOpenAfter(delay) }
        }
    }

    /**
     * Removes a scheduled open and cancels every tracked animator. Cancelling marks the round-end
     * listener's flag and the board animation's flag, so neither asks for a new game.
     */
    override fun onDestroy() {
        handler?.removeCallbacks(openRunnable)
        if (runningAnimators == null) {
            return
        }
        runningAnimators!!.forEach(Animator::cancel)
        runningAnimators = null
    }

    /**
     * Keeps only the animators already started and pauses them; animators not yet started stop
     * being tracked.
     */
    override fun onPause() {
        @Suppress("UNCHECKED_CAST")
        val started = ArrayList(runningAnimators?.filter(Animator::isStarted) as ArrayList<Animator>)
        runningAnimators = started
        started.forEach(Animator::pause)
    }

    /**
     * Resumes whatever onPause kept.
     */
    override fun onResume() {
        runningAnimators?.forEach(Animator::resume)
    }

    /**
     * Widths are applied once, on the first layout with a nonzero width, and the game info panel
     * is bound then. Later size changes do not reapply them here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (width > 0 && !laidOut) {
            laidOut = true
            // Widths go first because bindInteractions can replay a pending open that relies on
            // them.
            updateLayoutWidths()
            bindInteractions()
        }
    }

    /**
     * Replaces the content view, matching the parent in both dimensions.
     */
    fun setContent(view: View) {
        binding.bottomPanel.removeAllViews()
        binding.bottomPanel.addView(view, ViewGroup.LayoutParams(-1, -1))
    }

    fun setLeftSliderViewEventListener(listener: LeftSwipeViewEventListener) {
        eventListener = listener
    }

    /**
     * Shrinks the menu back to its resting width, base + 20 when closed or panel + base + 20 in
     * PANEL (180 + 200 + 20 = 400). It marks the width dirty so the next swipe widens it again.
     */
    fun resetContentWidth() {
        val menu = binding.swipeMenu
        if (this.menuState === LeftSwipeView.OpenMenuStates.CLOSE || this.menuState === LeftSwipeView.OpenMenuStates.PANEL) {
            val w = if (this.menuState === LeftSwipeView.OpenMenuStates.CLOSE) 0 else this.panelWidth.toInt()
            val temp = menu.getLayoutParams()
            temp.width = w + this.baseWidth + 20
            menu.setLayoutParams(temp)
            this.widthDirty = true
        }
    }

    fun setSwipeEnable(enabled: Boolean) {
        binding.swipeMenu.setSwipeEnable(enabled)
    }

    /**
     * Opens the top panel by script, only from CLOSE. It sizes the content and menu to the panel,
     * swaps in a listener that only moves the panel, and restores the regular listeners once the
     * slide completes.
     */
    fun showPanel() {
     if (menuState != OpenMenuStates.CLOSE) {
         return
     }
     menuState = OpenMenuStates.PANEL
     val panelWidthRound = panelWidth.toInt()
     with(binding) {
         val panelLayout = bottomPanel
         panelLayout.layoutParams = panelLayout.layoutParams.apply { width = panelWidthRound }
         val menu = swipeMenu
         menu.layoutParams = menu.layoutParams.apply {
             width = panelWidthRound + baseWidth
         }
         with(menu) {
             // Removing the switch listener keeps this scripted slide from triggering the
             // full-open handling.
             setSwipeListener(null)
             setSwipeFractionListener(object : SwipeFractionListener {
                 override fun a(swipeMenuLayout: SwipeMenuLayout?, fraction: Float) {
                 }

                 override fun b(swipeMenuLayout: SwipeMenuLayout?, fraction: Float) {
                     @Suppress("NAME_SHADOWING")
                     with(this@LeftSwipeView) {
                         with(binding) {
                             // Same positioning as the closed band of the regular listener.
                             topPanel.x = (abs(swipeMenu.scrollX) - topPanel.width).toFloat()
                             // once fully slid in, the regular listeners take over again
                             if (fraction == 1f) {
                                 swipeMenu.setSwipeListener(getSwipeSwitchListener())
                                 swipeMenu.setSwipeFractionListener(getSwipeFractionListener())
                                 // Posted half a second later, after the regular listeners are
                                 // back in place.
                                 postDelayed(SwipeRunnable(this@LeftSwipeView, 2), 500L)
                             }
                         }
                     }
                 }
             })
         }
         menu.a()
     }
    }

}
