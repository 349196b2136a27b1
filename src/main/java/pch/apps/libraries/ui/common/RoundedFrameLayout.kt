/*
 * Clips everything this layout and its children draw to a rounded rectangle of its own size,
 * rebuilding the clip path on each draw so size and radius changes take effect at once.
 */
package pch.apps.libraries.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

/**
 * A FrameLayout that clips itself and its children to rounded corners.
 */
class RoundedFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * In pixels; defaults to 10 dp, and setting it redraws with the new radius.
     */
    var cornerRadius: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP, resources.displayMetrics
    )
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Reused on every draw instead of allocated per frame.
     */
    private val clipPath = Path()
    private val bounds = RectF()

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        // Restoring to the saved count removes the clip, so the parent's later drawing on this
        // canvas is not cut.
        canvas.restoreToCount(save)
    }

    companion object {
        private const val DEFAULT_RADIUS_DP = 10f
    }
}
