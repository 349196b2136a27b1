/*
 * Draws a button with a line along its top edge, and setEnabled switches both the text and line
 * colors between the enabled and disabled pink resources. The paint starts with the enabled color
 * and a stroke of 2dp converted to pixels.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import pch.apps.pchslots.R

/**
 * A null context throws here because of the !!.
 */
class PchAppCompatButton(context: Context?, attrs: AttributeSet?) :
    AppCompatButton(context!!, attrs) {

    private val enabledColor = ContextCompat.getColor(this.context, R.color.pink_1)
    private val disabledColor = ContextCompat.getColor(this.context, R.color.pink_disabled)
    /**
     * The value is converted to pixels by display density; at density 3 it becomes 6px.
     */
    private val strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        2f,
        resources.displayMetrics
    )

    private val paint = Paint()

    init {
        paint.apply {
            color = enabledColor
            strokeWidth = this@PchAppCompatButton.strokeWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centered on the line, so drawing at half its width keeps it inside the top
        // edge; with a 6px stroke, y is 3 and the stroke covers 0 to 6.
        val y = strokeWidth / 2
        canvas.drawLine(0f, y, x + canvas.width, y, paint)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabled.let { enabled ->
            val color = if (enabled) enabledColor else disabledColor
            setTextColor(color)
            // The paint change appears on the next draw.
            paint.color = color
        }
    }
}
