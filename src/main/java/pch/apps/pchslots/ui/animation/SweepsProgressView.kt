package pch.apps.pchslots.ui.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The sweeps progress ring of the processing animation: a track, the progress reached (0 to 100)
 * in the counter colour, and the flash that runs ahead to the new progress in the mask colour. The
 * counter in the middle shows the progress and the total multiplier.
 */
class SweepsProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    class ContentBinding(val progressCounter: TextView)

    val contentBinding = ContentBinding(TextView(context))

    var maskColor: Int = Color.WHITE

    /**
     * The progress (0 to 100) the flash has reached; the activity animates it and invalidates.
     */
    var flashFraction = 0f

    private var progress = 0
    private var multiplier = ""
    private var counterColor = Color.WHITE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val ring = RectF()

    init {
        setWillNotDraw(false)
        contentBinding.progressCounter.gravity = Gravity.CENTER
        addView(contentBinding.progressCounter, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        updateCounter()
    }

    fun setMultiplier(multiplier: String) {
        this.multiplier = multiplier
        updateCounter()
    }

    fun setProgressCounterColor(color: Int) {
        counterColor = color
        contentBinding.progressCounter.setTextColor(color)
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        flashFraction = progress.toFloat()
        updateCounter()
        invalidate()
    }

    private fun updateCounter() {
        contentBinding.progressCounter.text = "$progress%\n$multiplier"
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val min = (MIN_SIZE_DP * resources.displayMetrics.density).toInt()
        setMeasuredDimension(Math.max(measuredWidth, min), Math.max(measuredHeight, min))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = Math.min(width, height) / 12f
        paint.strokeWidth = stroke
        ring.set(stroke, stroke, width - stroke, height - stroke)
        paint.color = Color.argb(80, 255, 255, 255)
        canvas.drawArc(ring, 0f, 360f, false, paint)
        paint.color = maskColor
        canvas.drawArc(ring, -90f, 3.6f * flashFraction, false, paint)
        paint.color = counterColor
        canvas.drawArc(ring, -90f, 3.6f * progress, false, paint)
    }

    companion object {
        private const val MIN_SIZE_DP = 160
    }
}
