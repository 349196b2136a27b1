/*
 * Shows a fixed "BIG WIN!" label centred in a frame, and builds the animator that scales the whole
 * frame through a pop, a hold and a shrink. The frame stays invisible until that animator starts,
 * so the sign only appears outside the layout editor once its result is run.
 */
package pch.apps.pchslots.ui.slot_machine.win_animation.big

import android.animation.Animator
import android.animation.AnimatorSet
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
import android.widget.FrameLayout
import android.widget.TextView
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener

/**
 * The "BIG WIN" sign: it pops in, holds and shrinks away.
 */
class BigSignView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The label is the frame's only child, and the animator scales the frame, so the text and its
     * shadow grow and shrink together.
     */
    val textView: TextView = TextView(context)

    init {
        textView.text = SIGN_TEXT
        textView.setTextColor(Color.rgb(0xFF, 0xD5, 0x4F))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.gravity = Gravity.CENTER
        textView.setShadowLayer(8f, 0f, 4f, Color.rgb(0x8E, 0x24, 0xAA))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The sign is hidden at rest so nothing shows before its animator starts. The layout
        // editor still draws it for preview.
        if (!isInEditMode) {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Pops in over the first fifth of duration, holds, and shrinks away in the last fifth.
     */
    fun createShowAnimator(duration: Long, delay: Long): Animator {
        // For a duration of 3000 ms, the scale is 0 at 0 ms and overshoots to 1.2 at 450 ms. It
        // settles to 1 at 600 ms, holds until 2400 ms and is back at 0 at 3000 ms.
        val scale = arrayOf(
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.15f, 1.2f),
            Keyframe.ofFloat(0.2f, 1f),
            Keyframe.ofFloat(0.8f, 1f),
            Keyframe.ofFloat(1f, 0f)
        )
        // One keyframe array drives both axes, so the sign always scales evenly.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofKeyframe(View.SCALE_X, *scale),
            PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *scale)
        )
        animator.duration = duration
        return AnimatorSet().apply {
            play(animator)
            startDelay = delay
            addListener(object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = View.VISIBLE
                }
            })
        }
    }

    companion object {
        private const val SIGN_TEXT = "BIG WIN!"
        private const val TEXT_SIZE_SP = 56f
    }
}
