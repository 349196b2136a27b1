package pch.apps.pchslots.ui.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The halo star of the sweeps payoff: a many-pointed star in the sweeps colour with the total
 * multiplier written in its middle.
 */
class HalostarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val starPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val path = Path()
    private var multiplier = ""

    fun setColor(color: Int) {
        starPaint.color = color
        invalidate()
    }

    fun setMultiplier(multiplier: String) {
        this.multiplier = multiplier
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val outer = Math.min(width, height) / 2f
        val inner = outer * 0.55f
        path.reset()
        for (i in 0 until POINTS * 2) {
            val radius = if (i % 2 == 0) outer else inner
            val angle = Math.PI * i / POINTS - Math.PI / 2
            val x = cx + (Math.cos(angle) * radius).toFloat()
            val y = cy + (Math.sin(angle) * radius).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        canvas.drawPath(path, starPaint)
        textPaint.textSize = inner * 0.6f
        canvas.drawText(multiplier, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint)
    }

    companion object {
        private const val POINTS = 12
    }
}
