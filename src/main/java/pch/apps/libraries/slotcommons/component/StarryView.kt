/*
 * Draws a row of tinted star images that rise, fade and spin or pulse, plus an overlay that can
 * blink over them. The constructor reads the animation type, star density, starting height and
 * rise distance from XML attributes, or uses defaults. animateStarryBackground creates the stars
 * once from the current width and height, then returns an AnimatorSet with one randomized,
 * repeating animator per star. createOverlayAnimation returns a separate set that pulses the
 * overlay's alpha. Neither set is started here, and the view should be laid out first, because
 * star count and positions come from its size.
 */
package pch.apps.libraries.slotcommons.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.applyDimension
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import pch.apps.libraries.slotcommons.R
import timber.log.Timber
import java.util.Random

/**
 * A star-filled [View].
 */
class StarryView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Shared source for the per-star start height, rotation angles and start-delay steps.
     */
    private val random: Random = Random()
    /**
     * Held at child index 0 so it sits behind the other children unless animateStarryBackground
     * brings it forward.
     */
    private val starContainer: FrameLayout
    /**
     * Starts at 0 by 0 and only gets a size and background in createOverlayAnimation.
     */
    private val overlay: View
    /**
     * Stays true after the first call, so later calls reuse the stars already in starContainer.
     */
    private var starsCreated: Boolean = false
    /**
     * Star edge length: 15dp in pixels, for example 45 px at a density of 3.
     */
    private val starSize: Int = applyDimension(COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()

    private var animationType: Int = 0
    private var starDensity: Int = 1
    private var starInitialY: Float = 0.5f
    /**
     * Upward travel in pixels: 100dp by default, or the starYTranslation dimension attribute.
     */
    private var starYTranslation: Int = 0

    init {
        starContainer = FrameLayout(context)
        addView(starContainer, 0)

        overlay = View(context)
        overlay.layoutParams = LayoutParams(0, 0)
        addView(overlay)
        animationType = DEFAULT_ANIMATION_TYPE
        starDensity = DEFAULT_STAR_DENSITY
        starInitialY = DEFAULT_STAR_INITIAL_Y
        starYTranslation = applyDimension(
            COMPLEX_UNIT_DIP,
            DEFAULT_STAR_Y_TRANSLATION_DP.toFloat(),
            resources.displayMetrics
        ).toInt()

        if (attrs != null) {
            // Each attribute falls back to its default when absent; recycle in finally frees the
            // TypedArray even if a read throws.
            context.theme.obtainStyledAttributes(attrs, R.styleable.StarryView, 0, 0).let {
                try {
                    animationType = it.getInt(R.styleable.StarryView_animationType, DEFAULT_ANIMATION_TYPE)
                    starDensity = it.getInt(R.styleable.StarryView_starDensity, DEFAULT_STAR_DENSITY)
                    starInitialY = it.getFloat(R.styleable.StarryView_starInitialY, DEFAULT_STAR_INITIAL_Y)
                    starYTranslation = it.getDimensionPixelSize(
                        R.styleable.StarryView_starYTranslation,
                        starYTranslation
                    )
                } finally {
                    it.recycle()
                }
            }
        }

        // Lets stars that move past this view's bounds keep drawing instead of being clipped.
        clipChildren = false
    }

    /**
     *  Return the correct animation parameters for each star, based on animation type
     */
    private val starAnimationPvh: Array<PropertyValuesHolder>
        get() {
            // Built again on each read, so every star gets its own random start offset and angles.
            val starPvhList = ArrayList<PropertyValuesHolder>()

            val startY = random.nextInt(10)
            // With a height of 200 px, starInitialY 0.5 and startY 4, the star starts at 96, rises
            // to -starYTranslation at 0.9 and returns to 96 at 1.0.
            val translationYBase = height * starInitialY - startY
            val translationYKeyframes = arrayOf(
                Keyframe.ofFloat(0.0f, translationYBase),
                Keyframe.ofFloat(0.9f, -starYTranslation.toFloat()),
                Keyframe.ofFloat(1f, height * starInitialY - startY)
            )
            starPvhList.add(
                PropertyValuesHolder.ofKeyframe(
                    View.TRANSLATION_Y,
                    *translationYKeyframes
                )
            )

            // Alpha reaches 0 at 0.9, the same fraction where the star reaches its highest point.
            val alphaKeyframes = arrayOf(
                Keyframe.ofFloat(0.0f, 0.2f),
                Keyframe.ofFloat(0.2f, 1.0f),
                Keyframe.ofFloat(0.75f, 0.5f),
                Keyframe.ofFloat(0.9f, 0f)
            )
            starPvhList.add(PropertyValuesHolder.ofKeyframe(View.ALPHA, *alphaKeyframes))

            // Any animationType other than flip or scale gets only the rise and fade.
            when (animationType) {
                // 3D flip
                ANIMATION_TYPE_FLIP -> {
                    // To create the 'flip' look, rotate X and Y separately from the same base angle

                    // Rotate to random base angle
                    val randomAngleY = random.nextInt(360).toFloat()
                    // Each axis makes a half turn by 0.5 and a full turn by 0.9 from its own
                    // random start, which gives the tumbling look.
                    val rotateYKevframes = arrayOf(
                        Keyframe.ofFloat(0.0f, randomAngleY),
                        Keyframe.ofFloat(0.5f, randomAngleY + 180f),
                        Keyframe.ofFloat(0.9f, randomAngleY + 360f)
                    )
                    starPvhList.add(PropertyValuesHolder.ofKeyframe(View.ROTATION_Y, *rotateYKevframes))

                    // Rotate to random base angle
                    val randomAngleX = random.nextInt(360).toFloat()
                    val rotateXKevframes = arrayOf(
                        Keyframe.ofFloat(0.0f, randomAngleX),
                        Keyframe.ofFloat(0.5f, randomAngleX + 180f),
                        Keyframe.ofFloat(0.9f, randomAngleX + 360f)
                    )
                    starPvhList.add(PropertyValuesHolder.ofKeyframe(View.ROTATION_X, *rotateXKevframes))
                }

                // Scaling
                ANIMATION_TYPE_SCALE -> {
                    // The same keyframes drive both axes, so the star grows to twice its size at
                    // mid-animation and shrinks back to 0.2.
                    val scaleKeyframes = arrayOf(
                        Keyframe.ofFloat(0.0f, 0.2f),
                        Keyframe.ofFloat(0.2f, 1f),
                        Keyframe.ofFloat(0.5f, 2f),
                        Keyframe.ofFloat(1f, 0.2f)
                    )
                    starPvhList.add(PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *scaleKeyframes))
                    starPvhList.add(PropertyValuesHolder.ofKeyframe(View.SCALE_X, *scaleKeyframes))
                }
            }


            return starPvhList.toTypedArray()
        }

    private val starCount: Int
        get() {
            // With a width of 600 px and 45 px stars, densities 0, 1 and 2 give 13, 26 and 66
            // stars by integer division; a zero width gives none.
            val containerWidth = width
            val starWidth = starSize
            return when (starDensity) {
                0 -> // Stars right next to each other
                    containerWidth / starWidth
                1 -> containerWidth * 2 / starWidth
                2 -> containerWidth * 5 / starWidth
                else -> containerWidth * 2 / starWidth
            }
        }

    /**
     * Creates the overlay animation to be played in conjunction with animateStarryBackground method
     */
    fun createOverlayAnimation(
        @DrawableRes backgroundResource: Int,
        duration: Long,
        startDelay: Long
    ): AnimatorSet {
        // Measures with unspecified specs so the overlay can be sized before a layout pass.
        measure(0, 0)
        overlay.layoutParams = LayoutParams(measuredWidth, measuredHeight)
        overlay.background = ContextCompat.getDrawable(context, backgroundResource)
        overlay.alpha = 0f
        // Puts the overlay above the stars and any other children.
        overlay.bringToFront()

        val animationSet = AnimatorSet()
        animationSet.startDelay = startDelay

        val boxOverlayAlpha = PropertyValuesHolder.ofFloat(
            View.ALPHA, 0f, 0.5f, 0.5f, 0f
        )

        // A 4000 ms duration gives a repeat count of 5, so the 800 ms pulse plays 6 times (4800
        // ms).
        val boxRepeatCount = (duration / BACKGROUND_DURATION).toInt()
        val backgroundOverlayAnimator = ObjectAnimator.ofPropertyValuesHolder(overlay, boxOverlayAlpha)
        backgroundOverlayAnimator.duration = BACKGROUND_DURATION
        backgroundOverlayAnimator.repeatCount = boxRepeatCount

        animationSet.playTogether(backgroundOverlayAnimator)

        return animationSet
    }

    /**
     * Creates a star animation from the bottom to the top of the [StarryView]
     */
    fun animateStarryBackground(
            duration: Long,
            startDelay: Long,
            withBorderUpdater: Boolean,
            listener: StarsAnimatorListener?
    ): AnimatorSet {
        // Stars are built only on the first call, using the width and height at that moment.
        if (!starsCreated) {
            if (starsCreated) {
                Timber.w("Stars are NOT going to be recreated! They have already been initialized")
            } else {
                val width = width
                val height = height

                val onTopOverlayParams = LayoutParams(width, height)
                starContainer.layoutParams = onTopOverlayParams

                val starCount = starCount
                val starSize = starSize
                // Spreads the stars so the last one still fits; 600 px wide with 45 px stars and
                // 26 stars gives a gap of about 21.3 px.
                val screenGap = (width - starSize).toFloat() / starCount.toFloat()

                for (i in 0 until starCount) {
                    val starView: Drawable?
                    val starParams = LayoutParams(starSize, starSize)
                    starView = ContextCompat.getDrawable(context, R.drawable.star)

                    val starBaseColor = ContextCompat.getColor(context, R.color.cyan)
                    // Animation
                    val innerStar = ImageView(context)
                    innerStar.setImageDrawable(starView)
                    innerStar.setColorFilter(starBaseColor)
                    innerStar.layoutParams = starParams
                    // Each star stays hidden until its own animator starts, so stars waiting on a
                    // start delay are not drawn.
                    innerStar.visibility = View.GONE
                    starContainer.addView(innerStar)
                    innerStar.x = i * screenGap
                }
                starsCreated = true
            }
        }

        // With the border updater the stars are drawn above the other children; otherwise the
        // container goes back to index 0, behind them.
        if (withBorderUpdater) {
            starContainer.bringToFront()
        } else {
            removeView(starContainer)
            addView(starContainer, 0)
        }

        val animationSet = AnimatorSet()
        animationSet.startDelay = startDelay

        // This local Random sets the speed ratio, while this.random sets the start delay and the
        // property values.
        val random = Random()
        val starsOverlayCount = starContainer.childCount
        for (i in 0 until starsOverlayCount) {
            val starView = starContainer.getChildAt(i)

            // The ratio is between 1.0 and 1.9, so one pass lasts between about 789 and 1500 ms.
            val starAnimationRatio = random.nextInt(10) * 0.1f + 1
            // The repeat count uses the 1500 ms base, so faster stars finish their repeats sooner
            // than the requested duration.
            val starRepeatCount = (duration / STAR_ANIMATION_DURATION).toInt()
            val starAnimationDuration = (STAR_ANIMATION_DURATION / starAnimationRatio).toInt()

            var starPvh: Array<PropertyValuesHolder> = starAnimationPvh
            val starAnimator = ObjectAnimator.ofPropertyValuesHolder(starView, *starPvh)
            starAnimator.duration = starAnimationDuration.toLong()
            // The delay is 0 to 4 tenths of the pass; a 1000 ms pass gives 0, 100, 200, 300 or 400
            // ms.
            starAnimator.startDelay = (starAnimationDuration / 10) * this.random.nextInt(5).toLong()
            starAnimator.repeatCount = starRepeatCount

            starAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    starView.visibility = View.VISIBLE
                }
            })

            // This will be used to signal the same moment the border and star animation starts
            // Set this starAnimator as the simultaneous animator to listen to
            // And set the listener to be called right when the animation starts
            if (i == 0 && listener != null) {
                // Hooked to star 0 only, so onStart fires once, when that star's animator starts
                // after its own delay.
                starAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        listener.onStart()
                    }
                })
            }

            animationSet.playTogether(starAnimator)
        }

        return animationSet
    }

    /**
     * Used to broadcast point in time when the star animation initializes
     */
    interface StarsAnimatorListener {
        fun onStart()
    }

    companion object {
        /**
         * Length in milliseconds of one overlay alpha pulse.
         */
        private const val BACKGROUND_DURATION: Long = 800
        /**
         * Base length in milliseconds of one star pass before the random speed ratio is applied.
         */
        private const val STAR_ANIMATION_DURATION: Long = 1500
        private const val ANIMATION_TYPE_FLIP: Int = 0
        private const val ANIMATION_TYPE_SCALE: Int = 1
        private const val DEFAULT_ANIMATION_TYPE: Int = ANIMATION_TYPE_FLIP
        private const val DEFAULT_STAR_DENSITY: Int = 1
        private const val DEFAULT_STAR_INITIAL_Y: Float = 0.5f
        private const val DEFAULT_STAR_Y_TRANSLATION_DP: Int = 100
    }
}
