/*
 * Builds three outlined rings in code, stacked to fill the frame, and animates them as a staggered
 * burst. The init block hands the rings to the binding in color order, and createBurstAnimator
 * reads them back in that order. Each ring stays hidden until its own animator starts, then grows
 * from 0.1 to 1.5 times the frame while fading out; the returned set is left for the caller to
 * start.
 */
package pch.apps.pchslots.ui.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import pch.apps.pchslots.databinding.BurstBinding

/**
 * Three rings bursting from the centre one after another, each growing past the view's edge while
 * it fades.
 */
class BurstView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: BurstBinding

    init {
        // Rings scale to 1.5 times the frame, so children must be allowed to draw past its bounds.
        clipChildren = false
        binding = BurstBinding(this, ring(RING_COLORS[0]), ring(RING_COLORS[1]), ring(RING_COLORS[2]))
    }

    private fun ring(color: Int): ImageView {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(Color.TRANSPARENT)
        // The stroke is 6 dp but at least 2 px; at density 2 it is 12 px.
        drawable.setStroke(Math.max(2, (6 * resources.displayMetrics.density).toInt()), color)
        val image = ImageView(context)
        image.setImageDrawable(drawable)
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.visibility = View.INVISIBLE
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        return image
    }

    /**
     * The rings start duration / 4 apart; each grows for half of duration.
     */
    fun createBurstAnimator(duration: Long, delay: Long): AnimatorSet {
        val set = AnimatorSet()
        val rings = listOf(binding.firstImage, binding.secondImage, binding.thirdImage)
        val animators = rings.mapIndexed { index, ring ->
            ObjectAnimator.ofPropertyValuesHolder(
                ring,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.1f, 1.5f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.1f, 1.5f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            ).apply {
                this.duration = duration / 2
                // Integer math: with duration 1000 the rings start at 0, 250 and 500 ms and each
                // runs 500 ms, so the last ends at 1000 ms after delay.
                startDelay = duration / 4 * index
                interpolator = DecelerateInterpolator()
                addListener(object : SimpleStartAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        ring.visibility = View.VISIBLE
                    }
                })
            }
        }
        set.playTogether(animators)
        // The set's delay postpones all three rings together, on top of their own offsets.
        set.startDelay = delay
        return set
    }

    companion object {
        private val RING_COLORS = intArrayOf(Color.rgb(0xFF, 0xD5, 0x4F), Color.WHITE, Color.rgb(0xFF, 0x8F, 0x00))
    }
}
