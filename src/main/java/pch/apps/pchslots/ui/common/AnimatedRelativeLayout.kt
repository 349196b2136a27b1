/*
 * RelativeLayout that acts like a button: it scales up on press, scales back on release or cancel,
 * and clicks on release. The press and release animations come from AnimationFactory using
 * growthFactor, and subclasses may replace or null them. Background colour changes tint a
 * GradientDrawable background in place.
 */
package pch.apps.pchslots.ui.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.widgets.animations.AnimationFactory

open class AnimatedRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Setting either animation to null disables it, since startAnimation below ignores null.
     */
    open var pressAnimation: Animation? = AnimationFactory.createPressAnimation(growthFactor)
    open var releaseAnimation: Animation? = AnimationFactory.createReleaseAnimation(this, growthFactor)

    init {
        AnimationUtils.loadAnimation(context, R.anim.button_jiggle)
    }

    open val growthFactor: Float
        get() = 1.2f

    open fun setWaitAnimation(waitAnimation: Animation?) {
        // Intentionally does nothing.
    }

    final override fun startAnimation(animation: Animation?) {
        if (animation != null) {
            super.startAnimation(animation)
        }
    }

    /**
     * Returns true for down, up and cancel, so the view keeps receiving the gesture after a down;
     * other actions go to RelativeLayout. performClick fires only on up, never on cancel.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = true
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                startAnimation(releaseAnimation)
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> startAnimation(releaseAnimation)
            MotionEvent.ACTION_DOWN -> startAnimation(pressAnimation)
            else -> result = super.onTouchEvent(event)
        }
        return result
    }

    /**
     * Tints a GradientDrawable background and keeps its shape; with any other background the call
     * has no effect.
     */
    override fun setBackgroundColor(color: Int) {
        if (background is GradientDrawable) {
            val background = background as GradientDrawable
            background.setColor(color)
        }
    }

}
