package pch.apps.pchslots.ui.slot_machine.win_animation.epic

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener

/**
 * One letter of the epic sign. It drops in and then twinkles: its brightness flickers while it
 * holds.
 */
class TwinklingLetterView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        setTextColor(Color.rgb(0xFF, 0xD5, 0x4F))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
        setShadowLayer(10f, 0f, 0f, Color.rgb(0xFF, 0x6F, 0x00))
        if (!isInEditMode) {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Drops in over the first tenth of duration, then twinkles until the end.
     */
    fun createTwinkleAnimator(duration: Long, delay: Long): Animator {
        val scale = arrayOf(
            Keyframe.ofFloat(0f, 3f),
            Keyframe.ofFloat(0.1f, 1f),
            Keyframe.ofFloat(1f, 1f)
        )
        val alpha = arrayOf(
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, 1f),
            Keyframe.ofFloat(0.3f, 0.5f),
            Keyframe.ofFloat(0.45f, 1f),
            Keyframe.ofFloat(0.6f, 0.6f),
            Keyframe.ofFloat(0.75f, 1f),
            Keyframe.ofFloat(0.9f, 0.7f),
            Keyframe.ofFloat(1f, 1f)
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofKeyframe(View.SCALE_X, *scale),
            PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *scale),
            PropertyValuesHolder.ofKeyframe(View.ALPHA, *alpha)
        )
        animator.duration = duration
        animator.startDelay = delay
        animator.addListener(object : SimpleStartAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }
        })
        return animator
    }

    companion object {
        private const val TEXT_SIZE_SP = 44f
    }
}
