/*
 * Styles itself as white 12sp text on a rounded coloured background and, outside the layout
 * editor, starts GONE. setMessage and setTokenTitle each replace the whole text. Each read of
 * showAnimation or hideAnimation builds a fresh 250 ms animator that scales X, Y and alpha
 * together; the caller must start it, and its listener makes the view appear as it grows and leave
 * the layout once it has shrunk.
 */
package pch.apps.libraries.slotcommons.component.token_earner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The token earner's pop-up bubble: how many tokens make an entry and what the entry can win. It
 * grows in from its bottom edge and shrinks back.
 */
class TokenEarnerPopUpView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            setColor(Color.rgb(0x4A, 0x14, 0x8C))
            cornerRadius = padding.toFloat()
        }
        // In the layout editor it stays visible so it can be previewed.
        if (!isInEditMode) {
            visibility = View.GONE
        }
    }

    /**
     * price is the prize an entry can win, amount the tokens an entry takes.
     */
    fun setMessage(price: String, amount: String) {
        text = "Earn $amount tokens for an entry to win $price!"
    }

    /**
     * score is the user's score that earned the tokens.
     */
    fun setTokenTitle(price: String, score: String) {
        text = "$score tokens earned towards $price!"
    }

    /**
     * Starts from scale and alpha 0, so making the view VISIBLE at the start does not flash it at
     * full size.
     */
    val showAnimation: Animator
        get() = scaleAnimator(0f, 1f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = View.VISIBLE
                }
            })
        }

    val hideAnimation: Animator
        get() = scaleAnimator(1f, 0f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                }
            })
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the pivot at the bottom centre: a 200 by 80 px bubble pivots at (100, 80), so it
        // grows up from its bottom edge.
        pivotX = w / 2f
        pivotY = h.toFloat()
    }

    private fun scaleAnimator(from: Float, to: Float): Animator {
        // Width and height are 0 before the first layout, so this pivot is only right once the
        // view has been sized; onSizeChanged sets it again then.
        pivotX = width / 2f
        pivotY = height.toFloat()
        return ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to),
            PropertyValuesHolder.ofFloat(View.ALPHA, from, to)
        ).setDuration(DURATION)
    }

    companion object {
        private const val DURATION = 250L
    }
}
