/*
 * Cycles through a list of ScoreboardItem entries by flipping between two stacked child views.
 * Subclasses name the layout and the two child ids, and only children that implement InnerView
 * receive items and styling. setup binds the first item to the top view; with two or more items it
 * also binds the second item to the bottom view and loads the flip animators, so it must run
 * before setupAnimations. A Timer then ticks every 3000 ms and uses post to reach the UI thread;
 * while animationEnabled is true each tick flips the pair and rebinds the hidden view with the
 * following item. Detaching cancels the timer and attaching restarts it.
 */
package pch.apps.libraries.slotcommons.component

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import pch.apps.libraries.slotcommons.R
import java.util.Date
import java.util.Timer
import java.util.TimerTask

abstract class FlipView(context: Context, attrs: AttributeSet?, defStyle: Int) : RelativeLayout(context, attrs, defStyle) {

    interface InnerView {
        fun reset()
        fun bind(item: ScoreboardItem, textSize: Int)
        fun getNameTextView(): TextView
        fun getScoreTextView(): TextView
    }

    /**
     * The init block reads layoutId, bottomViewId and topViewId to inflate the layout and find
     * both children.
     */
    abstract val layoutId: Int
    abstract val bottomViewId: Int
    abstract val topViewId: Int

    /**
     * Index of the item on the view that has just flipped in.
     */
    private var currentIndex: Int = 0
    /**
     * Index of the item bound to the hidden view; it wraps modulo data.size.
     */
    private var nextIndex: Int = 0
    /**
     * Gates the animators and the timer, so a single item is shown but never flips.
     */
    private var hasMultipleItems = false
    /**
     * The flip animators are set only by setup when there are several items; the timer tick, which
     * uses them, only exists in that case.
     */
    private lateinit var flipInAnimator: Animator
    private lateinit var flipOutAnimator: Animator
    /**
     * Null while no timer runs; a non-null value also stops setupAnimations from starting a second
     * timer.
     */
    private var animationTimer: Timer? = null
    /**
     * Set on detach only if a timer was running, so attaching restarts only a timer that was
     * stopped by the detach.
     */
    private var restartTimerOnAttach = false
    /**
     * False while the top view is visible and flips out next; true while the bottom view is
     * visible.
     */
    internal var nextFlipIsBottom: Boolean = false
    /**
     * Starts false, so ticks are skipped until a caller enables it, although the timer keeps
     * running.
     */
    var animationEnabled: Boolean = false

    internal var enabled: Boolean
        get() = animationEnabled
        set(value) {
            animationEnabled = value
        }

    internal var data: List<ScoreboardItem> = emptyList()
    lateinit var topView: View
    lateinit var bottomView: View

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates into this view; the !! calls throw a NullPointerException if either id is missing
     * from the layout.
     */
    init {
        val view = View.inflate(context, layoutId, this)
        bottomView = view.findViewById<View>(bottomViewId)!!
        topView = view.findViewById<View>(topViewId)!!

        animationEnabled = false
    }

    /**
     * Unstyled views hide the score (GONE) and centre the name; the styled case sets no gravity
     * and leaves the name view's current gravity as it is.
     */
    private fun styleInnerView(view: InnerView, styled: Boolean) {
        view.getNameTextView().visibility = View.VISIBLE
        view.getScoreTextView().visibility = if (styled) View.VISIBLE else View.GONE

        if (!styled) {
            view.getNameTextView().gravity = Gravity.CENTER
        }
    }

    private fun applyScoreHeightAndMargin(view: InnerView, height: Int, margin: Int) {
        // The cast throws if the score view's parent does not give it margin layout params;
        // assigning the params back requests a new layout.
        val params = view.getScoreTextView().layoutParams as ViewGroup.MarginLayoutParams

        params.topMargin = margin
        params.height = height
        view.getScoreTextView().layoutParams = params
    }

    /**
     * Both views get the same values, so the view that flips in matches the one that flips out.
     */
    fun setScoreHeightAndMargin(height: Int, margin: Int) {
        if (bottomView is InnerView) applyScoreHeightAndMargin(bottomView as InnerView, height, margin)
        if (topView is InnerView) applyScoreHeightAndMargin(topView as InnerView, height, margin)
    }

    /**
     * Sizes are raw pixels, and COMPLEX_UNIT_PX stops the TextView from scaling them again.
     */
    fun setTextSizes(nameTextSizePx: Float, scoreTextSizePx: Float) {
        if (bottomView is InnerView) {
            val innerView = bottomView as InnerView
            innerView.getNameTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSizePx)
            innerView.getScoreTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, scoreTextSizePx)
        }
        if (topView is InnerView) {
            val innerView = topView as InnerView
            innerView.getNameTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSizePx)
            innerView.getScoreTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, scoreTextSizePx)
        }
    }

    fun styleBothViews(styled: Boolean) {
        if (bottomView is InnerView) styleInnerView(bottomView as InnerView, styled)
        if (topView is InnerView) styleInnerView(topView as InnerView, styled)
    }

    /**
     * Runs only after setup has loaded several items; firstTime is the first tick, and a past date
     * makes it run at once.
     */
    fun setupAnimations(firstTime: Date) {
        if (hasMultipleItems && animationTimer == null) {
            animationTimer = Timer()

            val doAsynchronousTask = object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the Timer's own thread, so post moves the view and
                    // animator work onto the UI thread.
                    post {
                        // A disabled tick returns before any index changes, so the sequence picks
                        // up where it stopped once re-enabled.
                        if (!animationEnabled) return@post

                        // Flip the visible view out and the hidden one in
                        val outgoingView = if (nextFlipIsBottom) bottomView else topView
                        val incomingView = if (nextFlipIsBottom) topView else bottomView
                        flipOutAnimator.setTarget(outgoingView)
                        flipInAnimator.setTarget(incomingView)
                        flipOutAnimator.start()
                        flipInAnimator.start()
                        nextFlipIsBottom = !nextFlipIsBottom

                        // Prepare the now hidden view with the following item
                        currentIndex = nextIndex
                        // With three items, the first tick shows item 1 and binds item 2 to the
                        // top view; the second tick shows item 2 and binds item 0 to the bottom
                        // view.
                        nextIndex = (nextIndex + 1) % data.size
                        bindViewItem(outgoingView, data[nextIndex], nextIndex)
                    }
                }
            }
            // Timer.schedule with a period runs with a fixed delay of 3000 ms between ticks.
            animationTimer?.schedule(doAsynchronousTask, firstTime, DELAY_ANIM_IMAGE.toLong())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartTimerOnAttach) {
            restartTimerOnAttach = false
            // The restarted timer waits one full period before its first flip.
            setupAnimations(Date(System.currentTimeMillis() + DELAY_ANIM_IMAGE))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animationTimer != null) {
            animationTimer?.cancel()
            animationTimer = null
            restartTimerOnAttach = true
        }
    }

    /**
     * Returns the score view of the visible child, which follows nextFlipIsBottom, or null when
     * that child is not an InnerView.
     */
    fun getCurrentScoreTextView(): TextView? {
        if (nextFlipIsBottom && bottomView is InnerView) {
            return (bottomView as InnerView).getScoreTextView()
        }

        if (!nextFlipIsBottom && topView is InnerView) {
            return (topView as InnerView).getScoreTextView()
        }

        return null
    }

    /**
     * Unlike the other setters this casts without a check, so both views must implement InnerView.
     */
    fun setScoreColor(color: Int) {
        (topView as InnerView).getScoreTextView().setTextColor(color)
        (bottomView as InnerView).getScoreTextView().setTextColor(color)
    }

    fun setup(data: List<ScoreboardItem>) {
        // An empty list is ignored and any earlier data and bindings stay in place.
        if (data.isEmpty()) {
            return
        }
        this.data = data
        hasMultipleItems = data.size > 1
        currentIndex = DEFAULT_INDEX

        if (hasMultipleItems) {
            val flipInAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_view_in)
            flipInAnimator.duration = ANIMATION_DURATION.toLong()
            this.flipInAnimator = flipInAnimator

            val flipOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_view_out)
            flipOutAnimator.duration = ANIMATION_DURATION.toLong()
            this.flipOutAnimator = flipOutAnimator

            nextIndex = 1

            // The bottom view starts hidden and holds item 1, ready for the first flip.
            bindViewItem(bottomView, data[nextIndex], if (hasMultipleItems) nextIndex else -1)
        }

        // The integer passed to bind is the item's index when there are several items, or -1 for a
        // single item.
        bindViewItem(topView, data[currentIndex], if (hasMultipleItems) currentIndex else -1)

        nextFlipIsBottom = false
    }

    /**
     * Views that do not implement InnerView are skipped without an error.
     */
    private fun bindViewItem(view: View, item: ScoreboardItem, customNameTextSizeInDP: Int) {
        if (view is InnerView) {
            view.bind(item, customNameTextSizeInDP)
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val ANIMATION_DURATION = 400
        private const val DELAY_ANIM_IMAGE = 3000
    }
}
