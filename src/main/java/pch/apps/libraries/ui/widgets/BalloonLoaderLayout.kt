/*
 * Builds a centred row of three coloured oval dots in its constructor and bobs them on the main
 * looper while the view is attached to a window. Attaching posts the first round; each round
 * starts three staggered AnimatorSets and posts the next round through animationHandler, and
 * detaching removes the pending round. Because every post goes through animationHandler, setting
 * it to null also ends the chain after the round in progress.
 */
package pch.apps.libraries.ui.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The loading indicator: three balloons that bob up one after another, again and again, until
 * the dialog holding it is dismissed.
 */
class BalloonLoaderLayout(context: Context) : FrameLayout(context) {

    class Binding(val root: LinearLayout, val dot1: View, val dot2: View, val dot3: View)

    val binding: Binding

    /**
     * The views animating; the dialog stops them before it goes.
     */
    var animatedViews: MutableList<View>? = ArrayList()

    /**
     * Runs the rounds of bobbing; null once the dialog has stopped it.
     */
    var animationHandler: Handler? = Handler(Looper.getMainLooper())

    var firstAnimatorSet: AnimatorSet? = null
    var secondAnimatorSet: AnimatorSet? = null
    var thirdAnimatorSet: AnimatorSet? = null

    private val bobRunnable = Runnable { bob() }

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER
        val size = dp(20f)
        val dots = BALLOON_COLORS.map { color ->
            View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(color)
                }
                // Each dot is size wide and 1.2 times as tall, with a third of size as margin on
                // both sides; at a density of 2, size is 40px, so a dot is 40 by 48px with 13px
                // margins.
                row.addView(this, LinearLayout.LayoutParams(size, (size * 1.2f).toInt()).apply {
                    leftMargin = size / 3
                    rightMargin = size / 3
                })
            }
        }
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // One dot is made per entry in BALLOON_COLORS, so that list needs at least three colours
        // or this indexing fails.
        binding = Binding(row, dots[0], dots[1], dots[2])
        animatedViews?.addAll(dots)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animationHandler?.post(bobRunnable)
    }

    override fun onDetachedFromWindow() {
        // Only the pending round is removed; AnimatorSets already started run on until they end.
        animationHandler?.removeCallbacks(bobRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * One round: each balloon rises and falls, a third of a round after the one before it; the
     * next round follows.
     */
    private fun bob() {
        val rise = -dp(12f).toFloat()
        firstAnimatorSet = bobSet(binding.dot1, rise, 0L)
        // The three sets start 0, 200 and 400 ms into the round.
        secondAnimatorSet = bobSet(binding.dot2, rise, ROUND / 3)
        thirdAnimatorSet = bobSet(binding.dot3, rise, 2 * ROUND / 3)
        // The next round starts after 900 ms, so each dot has finished before its next set begins:
        // the third dot ends at 400 + 600 = 1000 ms and starts again at 900 + 400 = 1300 ms.
        animationHandler?.postDelayed(bobRunnable, ROUND + ROUND / 2)
    }

    private fun bobSet(view: View, rise: Float, delay: Long): AnimatorSet = AnimatorSet().apply {
        // Keyframes 0, rise, 0 bring the dot back to rest at the end of every round; rise is
        // negative because upward translationY is negative.
        playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, rise, 0f))
        duration = ROUND
        startDelay = delay
        interpolator = AccelerateDecelerateInterpolator()
        start()
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        private const val ROUND = 600L
        private val BALLOON_COLORS = listOf(
            Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0xFD, 0xD8, 0x35), Color.rgb(0x1E, 0x88, 0xE5)
        )
    }
}
