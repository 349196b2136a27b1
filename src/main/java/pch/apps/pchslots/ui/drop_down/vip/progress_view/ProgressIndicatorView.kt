/*
 * Moves itself around a circle of the given radius about centerX, centerY and rotates to match,
 * turning progress into a point on a ring. Animators drive it through the companion functions: one
 * scales an animated value by maxProgress, the other takes degrees directly.
 */
package pch.apps.pchslots.ui.drop_down.vip.progress_view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.cos
import kotlin.math.sin

class ProgressIndicatorView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    var centerX = 0f
    var centerY = 0f
    var radius = 0
    var maxProgress = 0
    private fun setIndicatorPositionAndRotation(degree: Float) {
        val radians = degree * Math.PI / 180f
        val result =
            centerX - width / 2 + (sin(radians) * radius).toFloat()
        val y =
            centerY - height / 2 + (cos(radians) * -radius).toFloat()
        x = result
        setY(y)
        setRotation(degree)
    }

    init {
        setClipChildren(false)
    }

    companion object {
        /***
         * Invoked by ValueAnimator.AnimatorUpdateListener to update position and rotation of
         * indicator
         * @param indicatorView
         * @param valueAnimator
         */
        fun updatePositionFromAnimator(
            indicatorView: ProgressIndicatorView,
            valueAnimator: ValueAnimator
        ) {
            val nextMilestone = valueAnimator.animatedValue as Float
            // Needs an animator that yields Float values; maxProgress 200 and a value of 50 give
            // 90 degrees.
            indicatorView.setIndicatorPositionAndRotation(360 * nextMilestone / indicatorView.maxProgress)
        }

        fun rotateIndicator(indicatorView: ProgressIndicatorView, degree: Float) {
            indicatorView.setIndicatorPositionAndRotation(degree)
        }
    }
}
