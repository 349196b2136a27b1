package pch.apps.pchslots.ui.toolbar

import android.animation.ValueAnimator
import android.view.View

/**
 * A toolbar icon whose background lights up while the drop-down it opened is shown.
 */
interface BackgroundColorToggler {
    val offColor: Int
    val onColor: Int
    var currentColor: Int

    fun getAnimatedView(): View

    fun getIsToggledOn(): Boolean = currentColor == onColor

    fun toggleOn() {
        animateBackground(onColor)
    }

    fun toggleOff() {
        animateBackground(offColor)
    }

    /**
     * Fades the background from the current colour to color over 200 ms.
     */
    fun animateBackground(color: Int) {
        val view = getAnimatedView()
        val animator = ValueAnimator.ofArgb(currentColor, color)
        animator.duration = 200L
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            view.setBackgroundColor(value)
        }
        currentColor = color
        animator.start()
    }
}
