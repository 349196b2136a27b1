package pch.apps.libraries.ui.widgets.animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object AnimationFactory {
    private const val PRESS_DURATION = 100L

    /**
     * Grows a pressed view about its centre to [growthFactor] and keeps it there.
     */
    fun createPressAnimation(growthFactor: Float): Animation =
        scale(1f, growthFactor)

    /**
     * Brings a released view back from [growthFactor] to its own size.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createReleaseAnimation(view: View, growthFactor: Float): Animation =
        scale(growthFactor, 1f)

    /**
     * Text coming in rises [offset] pixels into place while it fades in; text going out rises the
     * same distance while it fades out.
     */
    fun createTextTransition(view: View, duration: Long, appearing: Boolean, offset: Int): Animator {
        val translation = if (appearing) {
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, offset.toFloat(), 0f)
        } else {
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -offset.toFloat())
        }
        val alpha = if (appearing) {
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        } else {
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        }
        return ObjectAnimator.ofPropertyValuesHolder(view, translation, alpha).setDuration(duration)
    }

    private fun scale(from: Float, to: Float): Animation =
        ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = PRESS_DURATION
            fillAfter = true
        }
}
