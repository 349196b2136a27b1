/*
 * Shows a win's score as gold "+N" text centred in a layout of the given size, and animates it
 * when play is called. The constructor builds the hidden text view. play runs
 * getScoreNumbersAnimation, which chains a scale pop-in and a rise-and-fade in one AnimatorSet,
 * adds the set to animators when that list exists, and calls finishAnimation once the set ends. No
 * sounds are supplied.
 */
package pch.apps.pchslots.ui.slot_machine.paylines

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.ui.animation.Animation
import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener

/**
 * The score of a win over the machine: the number pops up in the middle, holds, then rises and
 * fades away.
 */
class ScoreNumbersAnimation(context: Context, size: Point, private val score: Int) : Animation(context) {

    private val scoreView = TextView(context)

    init {
        layoutParams = RelativeLayout.LayoutParams(size.x, size.y)
        scoreView.text = "+" + StringUtils.formatNumber(score.toLong())
        scoreView.setTextColor(Color.rgb(0xFF, 0xD5, 0x4F))
        scoreView.setShadowLayer(12f, 0f, 4f, Color.BLACK)
        scoreView.typeface = Typeface.DEFAULT_BOLD
        scoreView.gravity = Gravity.CENTER
        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        // Kept invisible until the pop-in starts, so the number doesn't appear at full size before
        // the animation begins.
        scoreView.visibility = View.INVISIBLE
        addView(scoreView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
    }

    /**
     * Builds the animation and starts it; the finish listeners are told when it ends.
     */
    fun getScoreNumbersAnimation() {
        // Scale keyframes over the pop-in's 1200 ms: 0.2 at 0 ms, an overshoot to 1.2 by 240 ms, a
        // settle to 1 by 360 ms, then 1 held until 1200 ms.
        val scale = arrayOf(
            Keyframe.ofFloat(0f, 0.2f),
            Keyframe.ofFloat(0.2f, 1.2f),
            Keyframe.ofFloat(0.3f, 1f),
            Keyframe.ofFloat(1f, 1f)
        )
        val popIn = ObjectAnimator.ofPropertyValuesHolder(
            scoreView,
            PropertyValuesHolder.ofKeyframe(View.SCALE_X, *scale),
            PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *scale)
        )
        popIn.duration = HOLD_DURATION
        popIn.addListener(object : SimpleStartAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                scoreView.visibility = View.VISIBLE
            }
        })
        // Rises RISE_DP dp while fading from opaque to transparent over 500 ms; for example, at
        // density 2 that is 120 px upward.
        val away = ObjectAnimator.ofPropertyValuesHolder(
            scoreView,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -resources.displayMetrics.density * RISE_DP),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        )
        away.duration = AWAY_DURATION
        val set = AnimatorSet()
        // Sequential play starts the rise only after the 1200 ms pop-in and hold, so the whole run
        // lasts 1700 ms.
        set.playSequentially(popIn, away)
        set.addListener(object : SimpleEndAnimatorListener() {
            override fun onEnd(animation: Animator) {
                finishAnimation()
            }
        })
        // When animators is null the set still starts but is not recorded there.
        animators?.add(set)
        set.start()
    }

    override fun getSoundResourceIds(): IntArray = intArrayOf()

    override fun play() {
        getScoreNumbersAnimation()
    }

    companion object {
        private const val TEXT_SIZE_SP = 48f
        private const val HOLD_DURATION = 1200L
        private const val AWAY_DURATION = 500L
        private const val RISE_DP = 60f
    }
}
