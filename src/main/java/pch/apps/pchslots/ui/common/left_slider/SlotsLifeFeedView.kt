/*
 * Adds round progress to the shared life feed view. A one-shot layout pass sizes the round
 * progress bar. getRoundUpdateAnimator builds an animation that highlights the progress box while
 * the round count text changes. ClockConfiguration hands a fixed duration and listener to a clock
 * countdown.
 */
package pch.apps.pchslots.ui.common.left_slider

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import pch.apps.libraries.ui.widgets.animations.StringEvaluator
import pch.apps.libraries.ui.widgets.animations.TextViewTextProperty
import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown
import pch.apps.libraries.ui.widgets.clock_countdown.SimpleClockCountdownConfiguration
import pch.apps.libraries.ui.widgets.clock_countdown.SimpleOnClockTimerListener
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener
import pch.apps.pchslots.ui.common.LifeFeedView
import kotlin.math.roundToInt

class SlotsLifeFeedView(context: Context) : LifeFeedView(context) {

    private val totalRounds = 3

    init {
        // The width is known only after layout, so this listener runs once and then removes
        // itself. For example, a 400 px view with a 16 px margin gets an inner width of 368 and a
        // left margin of 12.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val margin = resources.getDimensionPixelSize(R.dimen.lifefeed_default_margin)
                binding.roundProgressView.setInnerWidth(this@SlotsLifeFeedView.width - (2 * margin))
                (binding.roundProgressView.layoutParams as LinearLayout.LayoutParams).leftMargin = (0.75f * margin).roundToInt()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    class ClockConfiguration(
        private val duration: Long,
        private val timerListener: SimpleOnClockTimerListener
    ) : SimpleClockCountdownConfiguration() {
        override fun getTimeInMillis(): Long {
            return duration
        }

        override fun getTimerListener(): ClockCountdown.OnClockTimerListener {
            return timerListener
        }
    }

    fun getRoundUpdateAnimator(roundProgressCount: Int): AnimatorSet {
        val roundHighlightSet = AnimatorSet()
        roundHighlightSet.startDelay = 0

        val swipedTextRef = binding.roundProgressCountText
        // The property and the evaluator are shared instances, created on first use.
        if (TextViewTextProperty.instance == null) {
            TextViewTextProperty.instance = TextViewTextProperty()
        }
        val pText : TextViewTextProperty = TextViewTextProperty.instance!!
        if (StringEvaluator.instance == null) {
            StringEvaluator.instance = StringEvaluator()
        }
        val t : StringEvaluator = StringEvaluator.instance!!

        // Given one value, the animator reads the current text as its start and ends at the new
        // count.
        val swipedTextAnim = ObjectAnimator.ofObject(swipedTextRef, pText, t, roundProgressCount.toString())

        val fullAnimTime = 630L
        // The text changes in the second half of 630 ms, after a 315 ms delay and over a 315 ms
        // run. Meanwhile the overlay rises to half opacity, holds, and fades back over the full
        // 630 ms.
        swipedTextAnim.duration = fullAnimTime / 2
        swipedTextAnim.startDelay = swipedTextAnim.duration
        roundHighlightSet.playTogether(swipedTextAnim)

        val alphaAnim = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 0.5f, 0.5f, 0.0f)

        val highlightAnim = ObjectAnimator.ofPropertyValuesHolder(binding.progressBoxOverlay, alphaAnim)
        highlightAnim.duration = fullAnimTime

        highlightAnim.addListener(object : SimpleStartAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                binding.progressBoxOverlay.visibility = View.VISIBLE
            }
        })

        roundHighlightSet.playTogether(highlightAnim)

        // Returned unstarted; the caller starts it.
        return roundHighlightSet
    }

    fun setRoundProgressCount(roundCount: Int) {
        binding.roundProgressCountText.text = roundCount.toString()
    }

    fun setRoundProgressTotal(roundCount: Int) {
        binding.roundProgressTotalText.text = roundCount.toString()
    }
}
