/*
 * Hosts the splash balloon layout and builds, for each balloon, a looping two-second animation
 * that lifts the balloon in two 75-pixel steps while it briefly fades in and out. The balloon
 * index picks which of nine evenly spaced keyframes starts the rise, so balloons with different
 * indices rise one after another when their animators run side by side. The start Y is read when
 * the animator is built, so the view must already be laid out.
 */
package pch.apps.pchslots.ui.splash

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchslots.databinding.SplashOldBallonsBinding

class SplashBalloonsView(context: Context,
                         attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this view as parent attaches the layout's children directly to it.
     */
    val binding: SplashOldBallonsBinding = SplashOldBallonsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // With clipping off, balloons lifted above their laid-out position are still drawn outside
        // this view's bounds.
        clipChildren = false
        clipToPadding = false
    }

    companion object {

        /**
         * Nine keyframes over 2000 ms give eight 250 ms steps. For balloonIndex 1 (start Y s) the
         * Y frames are s, s, s-75, then s-150 from frame 3 on. Alpha is 1 only at frame 2, so the
         * balloon shows at 500 ms and is transparent again by 750 ms. An index of 7 never reaches
         * s-150, and an index of 8 or more changes no frame, so that balloon stays still and
         * transparent.
         */
        fun balloonAnimator(balloonIndex: Int, balloonView: ImageView, animateCallback: () -> Unit = {}): AnimatorSet {
            val startY = balloonView.y
            val keyFrameY2 = startY - 75f
            val keyFrameY3 = startY - 150f

            // Balloon moving animation
            val yValues = listOf(startY, startY, startY, startY, startY, startY, startY, startY, startY).mapIndexed { i, k ->
                when {
                    i == balloonIndex + 1 -> keyFrameY2
                    i >= balloonIndex + 2 -> keyFrameY3
                    else -> k
                }
            }.toFloatArray()

            val balloonAnimation = ObjectAnimator.ofFloat(balloonView, View.Y, *yValues).apply {
                repeatCount = ValueAnimator.INFINITE
                addListener(object : Animator.AnimatorListener {
                    // The callback runs each time the position animator restarts a cycle. On start
                    // the view only becomes VISIBLE, and its first alpha frame is still 0.
                    override fun onAnimationRepeat(animation: Animator) = animateCallback()
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {
                        balloonView.visibility = View.VISIBLE
                    }
                })
            }
            // Balloon alpha animation
            val aValues = listOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f).mapIndexed { i, k ->
                when {
                    i == balloonIndex + 1 -> 1f
                    else -> k
                }
            }.toFloatArray()
            val alphaAnimation = ObjectAnimator.ofFloat(balloonView, View.ALPHA, *aValues).apply {
                repeatCount = ValueAnimator.INFINITE
            }
            return AnimatorSet().apply {
                // A duration set on the AnimatorSet is applied to both child animators, which
                // keeps their keyframes in step.
                duration = 2000L
                playTogether(balloonAnimation, alphaAnimation)
            }
        }

    }


}
