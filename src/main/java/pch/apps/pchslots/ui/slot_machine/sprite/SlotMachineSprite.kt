package pch.apps.pchslots.ui.slot_machine.sprite

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import pch.apps.libraries.ui.base.LifeCycleView

/**
 * A column of marquee lights beside the machine: the bulbs chase up the column while the game
 * runs. A win makes a curtain of light sweep from the bottom to the top, more times for bigger
 * wins.
 */
class SlotMachineSprite(context: Context, attrs: AttributeSet?) : View(context, attrs), LifeCycleView {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Position of the chase, in bulbs.
     */
    private var phase = 0f

    /**
     * Height of the curtain from the bottom, 0 to 1; below 0 there is none.
     */
    private var curtain = -1f

    private val chaseAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, CHASE_PERIOD.toFloat()).apply {
        duration = CHASE_DURATION
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    private var curtainAnimator: ValueAnimator? = null

    /**
     * Sweeps the curtain up once for every 1,000 points of score, at least once and at most three
     * times.
     */
    fun switchCurtainFromBottomToTop(score: Int) {
        curtainAnimator?.cancel()
        val sweeps = Math.max(1, Math.min(MAX_SWEEPS, score / SCORE_PER_SWEEP))
        curtainAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SWEEP_DURATION
            repeatCount = sweeps - 1
            addUpdateListener {
                curtain = it.animatedValue as Float
                invalidate()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    curtain = -1f
                    invalidate()
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) {
            return
        }
        val radius = width / 4f
        val step = radius * 3f
        val count = (height / step).toInt()
        for (i in 0 until count) {
            val y = height - (i + 0.5f) * step
            val lit = (i - phase.toInt()) % CHASE_PERIOD == 0
            val inCurtain = curtain >= 0f && (height - y) <= curtain * height
            paint.color = when {
                inCurtain -> Color.WHITE
                lit -> LIT_COLOR
                else -> DIM_COLOR
            }
            canvas.drawCircle(width / 2f, y, radius, paint)
        }
    }

    override fun onStarted() {}

    override fun onResume() {
        if (!chaseAnimator.isStarted) {
            chaseAnimator.start()
        } else {
            chaseAnimator.resume()
        }
    }

    override fun onPause() {
        chaseAnimator.pause()
    }

    override fun onStop() {
        chaseAnimator.cancel()
        curtainAnimator?.cancel()
    }

    override fun onDestroy() {
        chaseAnimator.removeAllUpdateListeners()
        curtainAnimator?.removeAllUpdateListeners()
    }

    companion object {
        private const val CHASE_PERIOD = 3
        private const val CHASE_DURATION = 900L
        private const val SWEEP_DURATION = 600L
        private const val MAX_SWEEPS = 3
        private const val SCORE_PER_SWEEP = 1000
        private val LIT_COLOR = Color.rgb(0xFF, 0xD5, 0x4F)
        private val DIM_COLOR = Color.rgb(0x8D, 0x6E, 0x63)
    }
}
