package pch.apps.pchslots.ui.drop_down.vip.progress_view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.CustomerProgressLayoutBinding

import timber.log.Timber

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Hosts the progress ring, the travelling indicator, the VIP badge and the explosion sprite. It
 * exposes the ring's geometry through CustomerProgressListener.
 */
class CustomerProgressView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : RelativeLayout(context, attrs),
        CustomerProgressListener {
        val binding: CustomerProgressLayoutBinding
        private var positioned = false
        private var spriteLoaded = false

        var onAnimationListener: OnAnimationListener? = null

        private var accelerationDurationMs = 0
        private var decelerationDurationMs = 0

        init {
            val layout = LayoutInflater.from(context).inflate(R.layout.customer_progress_layout, this, false)
            addView(layout)
            binding = CustomerProgressLayoutBinding.bind(layout)

            accelerationDurationMs = resources.getInteger(R.integer.vip_status_acceleration_progress_ms)
            decelerationDurationMs = resources.getInteger(R.integer.vip_status_deceleration_progress_ms)

            binding.vipStatusBadge.setCustomPadding(resources.getDimensionPixelSize(R.dimen.margin_10dp))

            val layoutParams = binding.progressIndicatorView.layoutParams as RelativeLayout.LayoutParams
            // The indicator is twice the ring stroke tall and 40% of that wide, e.g. a 20px stroke
            // gives 40x16px.
            layoutParams.height = (binding.progressRingView.getRingStrokeWidthPx() * 2).toInt()
            layoutParams.width = (layoutParams.height * 0.4f).toInt()
            binding.progressIndicatorView.setLayoutParams(layoutParams)
        }

        /**
         * View does not get its real width and height until the onLayout method is called.
         * When it is called we should set all the values of positioning according to its size, but only once.
         */
        override fun onLayout(
            changed: Boolean,
            l: Int,
            t: Int,
            r: Int,
            b: Int,
        ) {
            super.onLayout(changed, l, t, r, b)

            // Width is 0 before the first real layout, so positioning waits for it. The flags keep
            // each setup to a single run even though onLayout repeats.
            if (width > 0) {
                if (!positioned) {
                    positioned = true

                    val progressIndicator = binding.progressIndicatorView

                    val centerX = (width - progressIndicator.width) / 2f
                    // Centred horizontally and raised by 15% of its own height so it rides over
                    // the ring at the top.
                    val centerY = -progressIndicator.height * 0.15f

                    progressIndicator.x = centerX
                    progressIndicator.y = centerY

                    // Orbit radius is half the view width minus 35% of the indicator height, e.g.
                    // 400px wide and 40px tall gives 200 - 14 = 186px.
                    val indicatorRadiusPx = (width / 2 - progressIndicator.height * 0.35f).toInt()
                    progressIndicator.radius = indicatorRadiusPx
                    val leftCenterX = progressIndicator.x + progressIndicator.width / 2
                    // Zero degrees in radians. With sin 0 = 0 and cos 0 = 1, the stored centre
                    // lies one radius straight below the indicator. That is the ring centre when
                    // the indicator starts at the top.
                    val startingPoint = (0f * 2.0 * PI).toFloat() / 360f
                    progressIndicator.centerX = (leftCenterX - indicatorRadiusPx * sin(startingPoint.toDouble())).toFloat()

                    val leftCenterY = progressIndicator.y + progressIndicator.height / 2
                    progressIndicator.centerY = (leftCenterY + indicatorRadiusPx * cos(startingPoint.toDouble())).toFloat()
                }

                // The explosion view may get its size on a later pass than the container, so it
                // has its own flag.
                if (binding.explosionView.width > 0 && !spriteLoaded) {
                    spriteLoaded = true

                    // Scale the explosion up
                    binding.explosionView.scaleX = 2f
                    binding.explosionView.scaleY = 2f

                    // Frames vip_boom_1 to vip_boom_17 are looked up by name. getIdentifier
                    // returns 0 for a name that is not found.
                    val spritesCount = 17
                    val spritesDrawablesIds: MutableList<Int> =
                        (1..spritesCount)
                            .map { frameNumber ->
                                val extractedDrawableId =
                                    resources.getIdentifier(
                                        "vip_boom_$frameNumber",
                                        "drawable",
                                        context.packageName,
                                    )

                                extractedDrawableId
                            }.toMutableList()

                    binding.explosionView.spriteName = "DROPDOWN_VIP_PROGRESS_SPRITE"
                    binding.explosionView.setUpSource(spritesDrawablesIds)
                }
            }
        }

        override fun getRingMarginPx() = binding.progressRingView.ringMarginPx.toFloat()

        override fun getRingStrokeWidth() = binding.progressRingView.ringStrokeWidthPx

        // Builds one run of the indicator, with from and to as progress in percent. The timeline
        // is a scale bounce over 0-150ms, travel and ring fill over 150-1350ms, then a fade over
        // 1350-1500ms. The delays on the child sets set that order, since all three start
        // together.
        fun getRingProgressAnimator(
            from: Int,
            to: Int,
        ): AnimatorSet {
            val animation = AnimatorSet()

            val progressIndicator = binding.progressIndicatorView

            val bounceAnimatorSet = AnimatorSet()
            bounceAnimatorSet.startDelay = 0L

            val bounceAnimatorX = ObjectAnimator.ofFloat(progressIndicator, View.SCALE_X, 0f, 1.5f, 1f)
            bounceAnimatorX.duration = 150L
            bounceAnimatorX.addListener(
                object : Animator.AnimatorListener {
                    // Without this the indicator would flash at wherever the previous run left it.
                    override fun onAnimationStart(animation: Animator) {
                        // Put the indicator at the starting progress before it appears
                        placeIndicator(progressIndicator, from.toFloat())
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )

            val bounceAnimatorY = ObjectAnimator.ofFloat(progressIndicator, View.SCALE_Y, 0f, 1.5f, 1f)
            bounceAnimatorY.duration = 150L

            bounceAnimatorSet.playTogether(bounceAnimatorX)
            bounceAnimatorSet.playTogether(bounceAnimatorY)

            bounceAnimatorSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // A previous run's fade leaves alpha at 0, so both alpha and visibility
                        // are restored here.
                        binding.progressIndicatorView.visibility = VISIBLE
                        binding.progressIndicatorView.alpha = 1f
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )

            val runAnimatorSet = AnimatorSet()
            runAnimatorSet.startDelay = 150L

            val runProgressAnimator = ValueAnimator.ofObject(FloatEvaluator(), from, to)
            runProgressAnimator.duration = 1200L
            runProgressAnimator.startDelay = 0L
            runProgressAnimator.addUpdateListener { valueAnimator ->
                placeIndicator(progressIndicator, valueAnimator.animatedValue as Float)
            }

            val runRingProgressAnimator = binding.progressRingView.animateProgress(from, to, 1200)

            runAnimatorSet.playTogether(runProgressAnimator)
            runAnimatorSet.playTogether(runRingProgressAnimator)

            val disappearAnimator = ObjectAnimator.ofFloat(progressIndicator, View.ALPHA, 1f, 0f)
            disappearAnimator.duration = 150L
            disappearAnimator.startDelay = 1350L

            animation.playTogether(bounceAnimatorSet)
            animation.playTogether(runAnimatorSet)
            animation.playTogether(disappearAnimator)

            return animation
        }

        // Moves the indicator along the ring to the angle matching the given progress in percent
        private fun placeIndicator(
            progressIndicator: ProgressIndicatorView,
            progress: Float,
        ) {
            // Maps percent to radians clockwise from the top. At 0 the indicator is one radius
            // above the centre. At 25, sin = 1 and cos = 0, so it sits one radius to the right.
            // Subtracting half the size turns the point into the view's top-left corner.
            val angle = progress * 2.0 * PI / 100.0
            progressIndicator.x =
                (progressIndicator.centerX + progressIndicator.radius * sin(angle) - progressIndicator.width / 2.0).toFloat()
            progressIndicator.y =
                (progressIndicator.centerY - progressIndicator.radius * cos(angle) - progressIndicator.height / 2.0).toFloat()
        }

        // Returns the ring to 0 when an acceleration pass ends. Android also calls onAnimationEnd
        // after a cancel.
        class AccelerationResetListener(
            private val progressView: CustomerProgressView,
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                progressView.binding.progressRingView.setCurrentProgress(0)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        }

        class AccelerationEndListener(
            private val progressView: CustomerProgressView,
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                progressView.onAnimationListener?.onAccelerationEnd()
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}
        }

        // Shows a full ring as soon as deceleration starts.
        class DecelerationStartListener(
            private val progressView: CustomerProgressView,
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                progressView.binding.progressRingView.setCurrentProgress(100)
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        }

        class DecelerationEndListener(
            private val progressView: CustomerProgressView,
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                progressView.onAnimationListener?.onDecelerationEnd()
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}
        }

        // Starts the explosion when the badge flip begins. If the sprite frames are not loaded
        // yet, the error is logged under the sprite's tag and the flip carries on.
        class BadgeFlipListener(
            private val progressView: CustomerProgressView,
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                try {
                    progressView.binding.explosionView.start()
                } catch (e: SpriteNotLoadedException) {
                    Timber.tag(progressView.binding.explosionView.spriteName).e(e)
                }
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        }

        // Both callbacks come from onAnimationEnd, so they also fire when the animation is
        // cancelled.
        interface OnAnimationListener {
            fun onAccelerationEnd()

            fun onDecelerationEnd()
        }
    }
