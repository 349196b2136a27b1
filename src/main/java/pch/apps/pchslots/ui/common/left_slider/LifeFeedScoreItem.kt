/*
 * Runs a live feed in a two-sided row: one side shows the current entry while the other is filled
 * with the next one. initAnimation fills the first side, loads three animator sets and starts a
 * Timer. On each tick the code hops to the main thread, bindFeedItem fills the side not on show
 * (chosen by isSwapped), and swapSides flips isSwapped and runs the colour, icon and container
 * animations. Detaching cancels the timer, and reattaching restarts it through feedRestart.
 */
package pch.apps.pchslots.ui.common.left_slider

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.ItemLifeFeedScoreBinding
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedItem
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager

/**
 * The constructor requires a non-null AttributeSet, such as the one layout inflation supplies.
 */
class LifeFeedScoreItem constructor(
    context: Context, attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    private val binding: ItemLifeFeedScoreBinding
    /**
     * Non-null only while a feed runs; onDetachedFromWindow nulls it, and onAttachedToWindow reads
     * null as a stopped feed.
     */
    private var feedTimer: Timer? = null
    /** Starts the feed again, one period on, once a detached item is attached again. */
    private var feedRestart: (() -> Unit)? = null
    private var leftSlideSet: AnimatorSet? = null
    private var rightSlideSet: AnimatorSet? = null
    private var iconFadeSet: AnimatorSet? = null
    /**
     * False after swapSides(true) and true after swapSides(false), so successive ticks fill the
     * first and second sides in turn.
     */
    private var isSwapped = false

    companion object {

        /**
         * Fills the second side when isSwapped is false and the first side when it is true, which
         * is the side the last swapSides call did not bring forward. A null user name becomes an
         * empty string before truncation, and Picasso shows the gold logo until the icon loads.
         */
        fun bindFeedItem(root: LifeFeedScoreItem, feedItem: LifeFeedItem, feedManager: LifeFeedManager) {
            val eventIconUrl = feedManager.getIconUrl(feedItem.eventName)

            val swapped = root.isSwapped
            val binding = root.binding

            if (!swapped) {
                binding.secondEventName.text = feedItem.eventName
                binding.secondUserName.text = StringUtils.truncateName(10, feedItem.userName ?: "")
                binding.secondAmount.text = feedManager.getFormattedAmount(feedItem)
                Picasso.get().load(eventIconUrl).placeholder(R.drawable.ic_logo_gold_new)
                    .into(binding.secondIcon)
            } else {
                binding.firstEventName.text = feedItem.eventName
                binding.firstUserName.text = StringUtils.truncateName(10, feedItem.userName ?: "")
                binding.firstAmount.text = feedManager.getFormattedAmount(feedItem)
                Picasso.get().load(eventIconUrl).placeholder(R.drawable.ic_logo_gold_new)
                    .into(binding.firstIcon)
            }
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.item_life_feed_score, this)
        binding = ItemLifeFeedScoreBinding.bind(this)

        val premiumTypeface =
            Typeface.createFromAsset(context.assets, context.getString(R.string.font_daksha_premium))
        val regularTypeface =
            Typeface.createFromAsset(context.assets, context.getString(R.string.font_daksha_regular))
        val boldTypeface =
            Typeface.createFromAsset(context.assets, context.getString(R.string.font_daksha_bold))

        binding.firstEventName.setTypeface(regularTypeface)
        binding.firstUserName.setTypeface(boldTypeface)
        binding.firstAmount.setTypeface(premiumTypeface)

        binding.secondEventName.setTypeface(regularTypeface)
        binding.secondUserName.setTypeface(boldTypeface)
        binding.secondAmount.setTypeface(premiumTypeface)
    }

    /**
     * Builds, but does not start, a black-to-dark-purple text colour animation; ArgbEvaluator
     * blends the ARGB ints, and each frame's value is set on the TextView.
     */
    private fun createColorAnimator(duration: Long, text: TextView): ValueAnimator {
        val colorFrom = ContextCompat.getColor(context, R.color.black)
        val colorTo = ContextCompat.getColor(context, R.color.pch_purple_dark)

        val colorAnimation = ValueAnimator()
        colorAnimation.setObjectValues(colorFrom, colorTo)
        colorAnimation.setEvaluator(ArgbEvaluator())
        colorAnimation.duration = duration
        colorAnimation.startDelay = 0
        colorAnimation.addUpdateListener { animator ->
            text.setTextColor(animator.animatedValue as Int)
        }

        return colorAnimation
    }


    /**
     * Does nothing for a null or empty feed, so no timer or restart is set up. firstTime is the
     * first tick and feedPeriod the gap in milliseconds; if firstTime has already passed, Timer
     * runs the first tick at once.
     */
    fun initAnimation(lifeFeedManager: LifeFeedManager, firstTime: Date, feedPeriod: Long) {
        val feed = lifeFeedManager.lifeFeed

        if(!feed.isNullOrEmpty()) {
            // The first side is filled now so that an entry shows before the first tick; a null
            // nextItem leaves it unchanged.
            val nextItem = lifeFeedManager.nextItem

            nextItem?.let {
                with(binding) {
                    firstEventName.text = it.eventName
                    firstUserName.text = StringUtils.truncateName(10, it.userName ?: "")
                    firstAmount.text = lifeFeedManager.getFormattedAmount(it)

                    val eventIconUrl = lifeFeedManager.getIconUrl(it.eventName)
                    Picasso.get().load(eventIconUrl).placeholder(R.drawable.ic_logo_gold_new)
                        .into(firstIcon)
                }
            }


            leftSlideSet =
                AnimatorInflater.loadAnimator(context, R.animator.anim_lifefeed_slide_left) as AnimatorSet
            rightSlideSet =
                AnimatorInflater.loadAnimator(context, R.animator.anim_lifefeed_slide_right) as AnimatorSet
            iconFadeSet =
                AnimatorInflater.loadAnimator(context, R.animator.anim_lifefeed_slide_fade) as AnimatorSet

            // Leaves isSwapped false, so the first tick fills the second side.
            swapSides(true)

            // Handler() binds to the calling thread's looper; the TimerTask runs on the Timer's
            // own thread and posts here before it touches views.
            val mainLooper = Handler()

            // A timer from an earlier call stops, so one timer feeds this item.
            feedTimer?.cancel()
            // A cancelled Timer cannot schedule again, so each call makes a new one.
            feedTimer = Timer()
            val doAsynchronousTask = object: TimerTask() {

                override fun run() {
                    mainLooper.post {
                        // Show the next feed entry on the currently hidden side, then bring it in
                        val item = lifeFeedManager.nextItem
                        if (item != null) {
                            bindFeedItem(this@LifeFeedScoreItem, item, lifeFeedManager)
                            swapSides(isSwapped)
                        }
                    }
                }
            }

            feedTimer?.schedule(doAsynchronousTask, firstTime, feedPeriod)
            // A restart waits one full period: with 5000 ms, the next tick comes 5 s after
            // reattaching. The first side is also refilled and the animators reloaded.
            feedRestart = { initAnimation(lifeFeedManager, Date(System.currentTimeMillis() + feedPeriod), feedPeriod) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A started feed whose timer is gone was stopped by a detach.
        if (feedTimer == null) {
            // feedRestart stays null until initAnimation runs with a non-empty feed, so an earlier
            // attach starts nothing.
            feedRestart?.invoke()
        }
    }

    // As FlipView's timer: a detached item stops its feed, so a closed screen holds no timer.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        feedTimer?.cancel()
        feedTimer = null
    }

    /**
     * When forward is true, the first side's texts and icon overlay animate, its container gets
     * leftSlideSet, and the second container gets rightSlideSet; false reverses the sides. All
     * three colour animators use the life_feed_on_side_animation duration.
     */
    fun swapSides(
        forward: Boolean
    ) {
        val eventName: TextView
        val userName: TextView
        val prizeValue: TextView
        val icon: ImageView
        val fadeView: LinearLayout
        val slideView: LinearLayout

        with(binding) {
            if (forward) {
                eventName = firstEventName
                userName = firstUserName
                prizeValue = firstAmount
                icon = firstIconOverlay
                fadeView = firstContainer
                slideView = secondContainer
                isSwapped = false
            } else {
                eventName = secondEventName
                userName = secondUserName
                prizeValue = secondAmount
                icon = secondIconOverlay
                fadeView = secondContainer
                slideView = firstContainer
                isSwapped = true
            }
        }

        val nameDurationFrom = resources.getInteger(R.integer.life_feed_on_side_animation).toLong()
        val valueAnim = createColorAnimator(nameDurationFrom, eventName)
        val nameAnim = createColorAnimator(nameDurationFrom, userName)
        val prizeAnim = createColorAnimator(nameDurationFrom, prizeValue)

        valueAnim.start()
        nameAnim.start()
        prizeAnim.start()

        iconFadeSet?.setTarget(icon)
        iconFadeSet?.start()

        leftSlideSet?.setTarget(fadeView)
        rightSlideSet?.setTarget(slideView)

        leftSlideSet?.start()
        rightSlideSet?.start()
    }
}
