package pch.apps.pchslots.ui.slot_machine.win_animation.epic

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener

/**
 * One firework: sparks fly out from the middle of the view in a ring, slow down, fall a little and
 * fade.
 */
class FireworkView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var color: Int = Color.rgb(0xFF, 0xD5, 0x4F)

    /**
     * How far the explosion has gone, from 0 to 1.
     */
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        if (!isInEditMode) {
            visibility = View.INVISIBLE
        }
    }

    fun createExplosionAnimator(duration: Long, delay: Long): Animator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.startDelay = delay
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
        animator.addListener(object : SimpleStartAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }
        })
        return animator
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress <= 0f) {
            return
        }
        val cx = width / 2f
        val cy = height / 2f
        val maxRadius = Math.min(width, height) / 2f
        val radius = maxRadius * progress
        val fall = maxRadius * 0.2f * progress * progress
        val sparkRadius = Math.max(2f, maxRadius / 20f) * (1f - progress * 0.5f)
        paint.color = color
        paint.alpha = ((1f - progress) * 255).toInt()
        for (i in 0 until SPARK_COUNT) {
            val angle = 2.0 * Math.PI * i / SPARK_COUNT
            val x = cx + (Math.cos(angle) * radius).toFloat()
            val y = cy + (Math.sin(angle) * radius).toFloat() + fall
            canvas.drawCircle(x, y, sparkRadius, paint)
        }
    }

    companion object {
        private const val SPARK_COUNT = 16
    }
}
