package pch.apps.pchslots.ui.slot_machine.reels

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

/**
 * One reel: a strip of symbols of which three show, one above the other. The reel stops with
 * stopIndex at the top row. A winning symbol can be made to pulse in its row.
 */
class Reel(context: Context) : View(context) {

    /**
     * The strip's symbols from top to bottom; a missing bitmap leaves its cell empty.
     */
    var strip: List<Bitmap?> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Index in the strip of the symbol in the top row.
     */
    var stopIndex: Int = 0
        set(value) {
            field = if (strip.isEmpty()) 0 else Math.floorMod(value, strip.size)
            invalidate()
        }

    var highlightColor: Int = Color.TRANSPARENT

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val source = Rect()
    private val target = RectF()

    /**
     * Row being pulsed, and how far the pulse has gone from 0 to 1; -1 when none is.
     */
    private var pulseRow = -1
    private var pulse = 0f
    private var pulseAnimator: ValueAnimator? = null

    /**
     * Drops any running pulse and shows the reel whole again.
     */
    fun reset() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        pulseRow = -1
        pulse = 0f
        alpha = 1f
        invalidate()
    }

    /**
     * The symbol in the given visible row grows and shrinks back over duration ms, on its
     * highlight.
     */
    fun animateSymbol(row: Int, duration: Long) {
        pulseAnimator?.cancel()
        pulseRow = row
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.addUpdateListener {
            pulse = it.animatedValue as Float
            invalidate()
        }
        pulseAnimator = animator
        animator.start()
    }

    /**
     * The name of the symbol shown in a visible row, for accessibility and logs.
     */
    fun symbolAt(row: Int): Bitmap? = if (strip.isEmpty()) null else strip[(stopIndex + row) % strip.size]

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (strip.isEmpty() || width == 0 || height == 0) {
            return
        }
        val cellHeight = height / VISIBLE_ROWS.toFloat()
        for (row in 0 until VISIBLE_ROWS) {
            val top = row * cellHeight
            target.set(0f, top, width.toFloat(), top + cellHeight)
            if (row == pulseRow && pulse > 0f) {
                // Up to 20 % larger halfway through the pulse, on the highlight colour.
                val grow = 0.2f * (1f - Math.abs(2f * pulse - 1f))
                target.inset(-target.width() * grow / 2f, -target.height() * grow / 2f)
                if (Color.alpha(highlightColor) != 0) {
                    paint.color = highlightColor
                    canvas.drawRect(target, paint)
                    paint.alpha = 255
                }
            }
            val bitmap = symbolAt(row) ?: continue
            source.set(0, 0, bitmap.width, bitmap.height)
            canvas.drawBitmap(bitmap, source, fit(bitmap, target), paint)
        }
    }

    /**
     * The largest rectangle of the bitmap's proportions centred in the cell.
     */
    private fun fit(bitmap: Bitmap, cell: RectF): RectF {
        val scale = Math.min(cell.width() / bitmap.width, cell.height() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        return RectF(cell.centerX() - w / 2f, cell.centerY() - h / 2f, cell.centerX() + w / 2f, cell.centerY() + h / 2f)
    }

    companion object {
        const val VISIBLE_ROWS = 3
    }
}
