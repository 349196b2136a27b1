/*
 * Runs a toolbar overlay that fades in a backdrop, slides a token icon from its resting spot
 * toward the counter while the backdrop grows behind it, and reveals the counter digits; later it
 * slides the icon back and fades everything out. Each private animator getter builds a fresh
 * animator from the views' current positions and adds it to the inherited animators list, so the
 * getters must be read after layout has given the views real sizes. resetViews puts every child
 * back into a hidden starting state, both at construction and when the outro ends.
 * startIntroAnimation makes the views visible again as its set starts.
 */
package pch.apps.pchslots.ui.toolbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.ViewToolbarOverlayBinding
import pch.apps.pchslots.ui.animation.Animation
import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener
import pch.apps.pchslots.ui.toolbar.token.TokenIcon

class ToolbarOverlay : Animation {
    val binding: ViewToolbarOverlayBinding

    companion object {
        @JvmStatic
        fun startIntroAnimation(view: ToolbarOverlay) {
            with(AnimatorSet()) {
                addListener(object: SimpleStartAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        view.visibility = View.VISIBLE
                        with(view.binding) {
                            tokenIcon.visibility = View.VISIBLE
                            backdrop.visibility = View.VISIBLE
                            shade.visibility = View.VISIBLE
                        }
                    }
                })
                // This must run before playTogether's arguments are evaluated, because each
                // animator getter adds itself to animators as it is built.
                if (view.animators == null) {
                    view.animators = ArrayList()
                }
                view.animators.add(this)
                playTogether(
                    view.backgroundInAnimation,
                    view.iconOpeningAnimation,
                    view.counterCharactersOpeningAnimation
                )
                start()
            }
        }
    }

    /**
     * Inflates the layout into this view and binds it, then hides all parts through resetViews and
     * turns off the token icon's flash.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_toolbar_overlay, this)
        binding = ViewToolbarOverlayBinding.bind(this)
        resetViews()
        binding.tokenIcon.setFlashEnabled(false)

        // Consume the click so that clicks never pass through
        setOnClickListener(null)
    }

    fun setValue(value: Long) {
        binding.counter.value = value
    }

    /**
     * Builds the icon's opening slide as two steps in one set delayed by 1080 ms. First it moves
     * for 180 ms with acceleration from the icon's original x to the spacer. Then, starting 180 ms
     * in, it moves linearly for 360 ms from the spacer to the bottom spacer's x minus the image's
     * x. The icon arrives at 1080 + 180 + 360 = 1620 ms, the same length given to the counter's
     * intro. rightTarget and leftTarget hold the backdrop's full bounds as read at this moment.
     */
    private val iconOpeningAnimation: Animator get() = with(binding) {
        val rightTarget = backdrop.x + backdrop.width
        val leftTarget = backdrop.x
        val notifyingAnimationDuration = 1080f.roundToLong()
        val spacerXPosition = spacer.x
        val firstAnimationDuration = 180f.roundToLong()
        val secondAnimationDelay = firstAnimationDuration
        val secondAnimationDuration = 360f.roundToLong()
        val backdropWidth = backdrop.width

        tokenIcon.run {
            val spacerToCenter: ObjectAnimator =
                ObjectAnimator.ofFloat(
                    this,
                    View.X,
                    originalPosition.x,
                    spacerXPosition
                ).apply {
                    duration = firstAnimationDuration
                    interpolator = AccelerateInterpolator()
                }

            val centerToCounter: ObjectAnimator =
                ObjectAnimator.ofFloat(
                    this,
                    View.X,
                    spacerXPosition,
                    bottomSpacer.x - image.x
                ).apply {
                    duration = secondAnimationDuration
                    startDelay = secondAnimationDelay
                    interpolator = LinearInterpolator()
                    addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            // The backdrop widens with progress but stays at zero width until it
                            // is wider than the icon. For example, a 300 px backdrop at fraction
                            // 0.5 gives a mask of 150, while with a 48 px icon any mask below 48
                            // gives width 0.
                            val mask = animation.animatedFraction * backdropWidth
                            val visibleWidth = if (mask < this@run.iconSize) 0f else mask
                            // The backdrop's left edge follows the icon, shifted by
                            // backgroundOffsetX, and its right edge is clamped so it never passes
                            // the original right bound.
                            val startXPosition = this@run.x + backgroundOffsetX
                            var endXPosition = startXPosition + visibleWidth
                            if (endXPosition > rightTarget) {
                                endXPosition = rightTarget
                            }

                            backdrop.left = startXPosition.roundToInt()
                            backdrop.right = endXPosition.roundToInt()

                            // The shade's right edge is kept one third of the icon size past the
                            // backdrop's left edge.
                            shade.right = (startXPosition + (this@run.iconSize / 3)).roundToInt()

                            // Removes itself on the last frame so it stops driving the backdrop
                            // and shade bounds.
                            if (animation.animatedFraction >= 1f) {
                                animation.removeUpdateListener(this)
                            }
                        }
                    })
                }

            return AnimatorSet().apply {
                playTogether(spacerToCenter, centerToCounter)
                startDelay = notifyingAnimationDuration
                addListener(object: SimpleEndAnimatorListener() {
                    // When the set ends, the backdrop gets back the full bounds captured when the
                    // getter ran, and the shade is hidden.
                    override fun onEnd(animation: Animator) {
                        backdrop.left = leftTarget.roundToInt()
                        backdrop.right = rightTarget.roundToInt()

                        shade.visibility = View.INVISIBLE
                    }
                })
                animators.add(this)
            }
        }
    }

    /**
     * Builds the reverse slide: over 360 ms the icon moves linearly from the counter position back
     * to its original x, while the backdrop and counter shrink from the icon's side. The counter's
     * own left and right are saved first so they can be restored after clipping.
     */
    private val iconClosingAnimation: Animator get() = with(binding) {
        val rightTarget = backdrop.x + backdrop.width
        val counterLeft = counter.left
        val counterRight = counter.right
        val notifyingAnimationDuration = 360f.roundToLong()
        val bottomSpacerXPosition = bottomSpacer.x
        val backdropWidth = backdrop.width
        val spacerToCenterDelay = 0L
        val centerToSpacerDelay = spacerToCenterDelay

        tokenIcon.run {
            val counterToCenter: ObjectAnimator =
                ObjectAnimator.ofFloat(
                    this,
                    View.X,
                    bottomSpacerXPosition - image.x,
                    originalPosition.x
                ).apply {
                    addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            // The width falls twice as fast as the progress, so it reaches zero by
                            // halfway. For example, a 300 px backdrop at fraction 0.25 gives 300 ×
                            // (1 − 0.5) = 150, and at fraction 0.6 the mask is negative and clamps
                            // to 0.
                            val mask = backdropWidth * (1 - animation.animatedFraction * 2)
                            val visibleWidth = if (mask < 0) 0f else mask
                            val startXPosition = this@run.x + backgroundOffsetX
                            var endXPosition = startXPosition + visibleWidth
                            if (endXPosition > rightTarget) {
                                endXPosition = rightTarget
                            }

                            backdrop.left = startXPosition.roundToInt()
                            backdrop.right = endXPosition.roundToInt()

                            // The counter is clipped to the same bounds as the backdrop so its
                            // digits vanish along with it.
                            counter.left = startXPosition.roundToInt()
                            counter.right = endXPosition.roundToInt()

                            // In the closing slide the shade's right edge sits two thirds of the
                            // icon size past the left edge.
                            shade.right =
                                (startXPosition + (this@run.iconSize.toFloat() * 2) / 3).roundToInt()

                            if (animation.animatedFraction >= 1f) {
                                animation.removeUpdateListener(this)
                            }
                        }
                    })
                    duration = notifyingAnimationDuration
                    interpolator = LinearInterpolator()
                    startDelay = centerToSpacerDelay
                    addListener(object : SimpleStartAnimatorListener() {
                        override fun onAnimationStart(animator: Animator) {
                            shade.visibility = View.VISIBLE
                        }
                    })
                    // At the end the backdrop and counter are hidden and the counter gets its
                    // saved bounds back, ready for the next opening.
                    addListener(object : SimpleEndAnimatorListener() {
                        override fun onEnd(animator: Animator) {
                            backdrop.visibility = View.INVISIBLE
                            counter.visibility = View.INVISIBLE
                            counter.left = counterLeft
                            counter.right = counterRight
                        }
                    })
                    animators.add(this)
                }

            return counterToCenter
        }
    }

    /**
     * Asks the counter for its intro animator with a 1620 ms total (1620.0001 rounds to 1620) and
     * a 36 ms fade, and registers it.
     */
    private val counterCharactersOpeningAnimation: Animator get() {
        val duration = 1620.0001f.roundToLong()
        val fadeDuration = 36f.roundToLong()
        return binding.counter.getIntroAnimation(duration, fadeDuration)
            .apply {
                animators.add(this)
            }
    }

    /**
     * Fades the container from fully clear to opaque over 612 ms with no delay, making it visible
     * as the fade starts.
     */
    private val backgroundInAnimation: Animator get() {
        val duration = 612f.roundToLong()
        val delay = 0f.roundToLong()


        return ObjectAnimator.ofFloat(binding.container, View.ALPHA, 0f, 1f)
            .apply {
                this.duration = duration
                startDelay = delay
                addListener(object : SimpleStartAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        binding.container.visibility = View.VISIBLE
                    }
                })
                animators.add(this)
            }
    }

    /**
     * Fades the container back out over 612 ms. At the end, the shade's right edge is matched to
     * the backdrop's, and the backdrop and container are hidden.
     */
    private val backgroundOutAnimation: Animator get() {
        val duration = 612f.roundToLong()

        return ObjectAnimator.ofFloat(binding.container, View.ALPHA, 1f, 0f).apply {
            this.duration = duration
            addListener(object: SimpleEndAnimatorListener() {
                override fun onEnd(animation: Animator) {
                    with(binding) {
                        shade.right = backdrop.right
                        backdrop.visibility = View.INVISIBLE
                        container.visibility = View.INVISIBLE
                    }
                }
            })
        }.also {
            animators.add(it)
        }
    }

    /**
     * Wraps the closing slide in a set and starts it at once, with no start delay and no change to
     * the overlay's own visibility.
     */
    fun startIconClosingAnimation() {
        val tokenAnimatorSet = AnimatorSet()
        tokenAnimatorSet.playTogether(iconClosingAnimation)
        animators.add(tokenAnimatorSet)
        tokenAnimatorSet.start()
    }

    /**
     * Fades the background out and then calls resetViews, leaving the whole overlay hidden and
     * repositioned for the next intro.
     */
    fun startOutroAnimation() {
        val animator = backgroundOutAnimation
        animator.addListener(object : SimpleEndAnimatorListener() {
            override fun onEnd(animation: Animator) {
                resetViews()
            }
        })
        animators.add(animator)
        animator.start()
    }

    /**
     * Left empty; the intro is started through startIntroAnimation instead.
     */
    override fun play() {}

    /**
     * Puts every part back in its starting state. The icon and counter return to their original x,
     * and counter characters return to their initial position where one is set. All parts and the
     * overlay itself become invisible.
     */
    fun resetViews() {
        with(binding) {
            with(tokenIcon) {
                x = originalPosition.x
            }
            with(counter) {
                x = originalPosition.x
            }

            container.visibility = View.INVISIBLE
            tokenIcon.visibility = View.INVISIBLE
            counter.visibility = View.INVISIBLE

            counter.characters?.forEach {
                it.visibility = View.INVISIBLE
                it.initialPosition?.let { position ->
                    it.x = position.x
                    it.y = position.y
                }
            }
            backdrop.visibility = View.INVISIBLE

            // New MATCH_PARENT params make the next layout size the shade to its parent again,
            // undoing the right edge set by the animators.
            shade.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            shade.visibility = View.INVISIBLE

            visibility = View.INVISIBLE
        }
    }

    /**
     * The overlay plays no sounds, so the list is empty.
     */
    override fun getSoundResourceIds(): IntArray {
        return intArrayOf()
    }
}
