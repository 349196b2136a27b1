/*
 * Extends the shared status badge with drop-down extras: custom padding, a short flip about the
 * vertical axis, a glow background whose alpha can be animated, and a reverse transition that
 * hides the badge, swaps its data and brings it back. Two listener classes apply new badge data
 * when an animation ends.
 */
package pch.apps.pchslots.ui.drop_down.vip.progress_view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import pch.apps.libraries.ui.common.StatusBadgeView
import pch.apps.libraries.ui.common.UserBadgeData
import pch.apps.pchslots.R

class DropDownStatusBadge(
    context: Context,
    attrs: AttributeSet,
) : StatusBadgeView(context, attrs, 0) {
    var customerProgressListener: CustomerProgressListener? = null
    val glowingDurationMs = 150
    val fadeInDurationMs = 300

    /**
     * Padding goes on badgeContainer, the same view that the rotation, glow and fade act on.
     */
    fun setCustomPadding(padding: Int) {
        badgeContainer.setPadding(padding, padding, padding, padding)
    }

    /**
     * Turns the badge about its vertical axis, from one angle to another; at 90 it is edge-on.
     */
    fun createRotationAnimator(from: Float, to: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(badgeContainer, View.ROTATION_Y, from, to).setDuration(FLIP_DURATION_MS)

    /**
     * The glow behind the badge that a full ring earns; createFadeAnimator fades it.
     */
    fun showGlowingBadge() {
        badgeContainer.setBackgroundResource(R.drawable.img_radiation_glow)
    }

    /**
     * Maps the 0..1 value onto the background's 0..255 alpha, e.g. 0.5 gives 127; with no
     * background set, the updates do nothing.
     */
    fun createFadeAnimator(from: Float, to: Float, duration: Int): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration.toLong()
            addUpdateListener { badgeContainer.background?.alpha = ((it.animatedValue as Float) * 255).toInt() }
        }

    /**
     * Plays in order a fade from alpha 1 to 0, a rotation to 15 with duration 0, and then a
     * rotation back to 0 with duration 500 together with a fade in. setUpBadge runs as that last
     * step starts, so the new data is in place before the badge shows again.
     */
    fun getReverseStatusTransitionAnimation(badgeData: UserBadgeData): AnimatorSet {
        val statusTransitionAnimation = AnimatorSet()

        val hide = getAlphaAnimator(1f, 0f)

        val rotateInAppearAnimation = getRotationAnimator(badgeContainer, 15f, 0)
        val showPrizeAnimation = AnimatorSet()
        val badgeRotateAnim = getRotationAnimator(badgeContainer, 0f, 500)
        val badgeAlphaAnim = getAlphaAnimator(0f, 1f)
        showPrizeAnimation.playTogether(badgeRotateAnim, badgeAlphaAnim)

        showPrizeAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Update badge Image before the badge prize appear on the screen
                setUpBadge(badgeData)
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        statusTransitionAnimation.playSequentially(
            hide,
            rotateInAppearAnimation,
            showPrizeAnimation,
        )

        return statusTransitionAnimation
    }

    /**
     * Applies the badge data fixed at construction when the animation ends; null data leaves the
     * badge as it is.
     */
    class SimpleStatusTransitionListener(
        private val badgeData: UserBadgeData?,
        private val badge: DropDownStatusBadge,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            badgeData?.let {
                badge.setUpBadge(it)
            }
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    class StatusTransitionListener(
        private val badge: DropDownStatusBadge,
    ) : Animator.AnimatorListener {
        /**
         * Read only in onAnimationEnd, so it can be set or changed after the listener is attached;
         * the last value assigned before the end is applied, and null skips the update.
         */
        var badgeData: UserBadgeData? = null

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            badgeData?.let {
                badge.setUpBadge(it)
            }
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    private companion object {
        /**
         * Used by createRotationAnimator for every flip.
         */
        const val FLIP_DURATION_MS = 150L
    }
}
