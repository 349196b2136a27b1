package pch.apps.pchslots.ui.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * One balloon of a balloon show. Without an image from the layout it draws a plain balloon: an
 * oval with a knot and a string. While it rises its width wobbles by up to widthStretch pixels.
 */
class BalloonView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * How many pixels wider the balloon gets at the height of its wobble.
     */
    var widthStretch = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    init {
        if (!isInEditMode) {
            visibility = View.INVISIBLE
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (drawable != null) {
            super.onDraw(canvas)
            return
        }
        val w = width.toFloat()
        val h = height.toFloat()
        // The body takes the top 80 %, the string the rest.
        oval.set(0f, 0f, w, h * 0.8f)
        paint.style = Paint.Style.FILL
        paint.color = BALLOON_COLORS[(id and 0x7fffffff) % BALLOON_COLORS.size]
        canvas.drawOval(oval, paint)
        paint.color = Color.WHITE
        paint.strokeWidth = Math.max(1f, w / 60f)
        canvas.drawLine(w / 2f, h * 0.8f, w / 2f, h, paint)
    }

    /**
     * Shows the balloon while it rises and hides it again when it is gone.
     */
    class BalloonAlphaAnimatorListener(private val balloon: BalloonView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            balloon.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            balloon.visibility = View.INVISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Takes values from -1 to 1: the balloon is at its own width at both ends and widest, by
     * widthStretch, in the middle.
     */
    class BalloonWidthAnimatorListener(private val balloon: BalloonView) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            val width = balloon.width
            if (width > 0) {
                balloon.scaleX = 1f + balloon.widthStretch * (1f - value * value) / width
            }
        }
    }

    /**
     * Detaches the width updates once the wobble ends, so nothing moves the balloon afterwards.
     */
    class BalloonWidthStopAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            (animation as? ValueAnimator)?.removeAllUpdateListeners()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        private val BALLOON_COLORS = intArrayOf(
            Color.rgb(0xE5, 0x39, 0x35),
            Color.rgb(0x1E, 0x88, 0xE5),
            Color.rgb(0xFD, 0xD8, 0x35),
            Color.rgb(0x43, 0xA0, 0x47),
            Color.rgb(0x8E, 0x24, 0xAA)
        )
    }
}
