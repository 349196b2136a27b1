/*
 * Draws a circular progress arc, clockwise from the top, over an optional faint full circle. It
 * shows either one ring or two side-by-side half-width rings with separate colors. XML attributes
 * fix the diameter, stroke width, margins, colors and alphas, and the constructor turns them into
 * radii once. Progress is held as an angle whose setter redraws the view. The setters and the
 * ValueAnimator factories change colors, alphas, width or progress; each factory returns an
 * unstarted animator whose frames go through those setters. Drawing is centered at diameter/2 on
 * both axes rather than at the view's measured size.
 */
package pch.apps.libraries.ui.common

import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.utils.ktx.parseDimension

@Suppress("MagicNumber")
class ProgressRingView : View {
    /**
     * Sets the arc alpha and the grayed-circle alpha to the same 0-255 value. The grayed alpha is
     * taken here as given, while the constructor converts its XML fraction to 0-255.
     */
    fun setRingAlpha(alpha: Int) {
        setRingStrokeAlpha(alpha)
        setGrayedRingAlpha(alpha)
    }

    /**
     * Sweep of the progress arc in degrees. Every assignment, including each animator frame,
     * triggers a redraw without a new layout.
     */
    private var currentProgressAngle = INITIAL_VALUE.toFloat()
        set(value) {
            field = value
            invalidateRing(false)
        }
    private var ringRadius = 0f
    private var grayedRingRadius = 0f
    private var internalRadius = 0f
    private var externalRadius = 0f
    /**
     * Progress value that maps to a full 360-degree sweep; with 100, progress 25 sweeps 90
     * degrees.
     */
    var MAX_PROGRESS_PERCENTAGE = 100
    /**
     * Keys accepted by createColorAnimator to choose which color an animation drives.
     */
    val singleRingType = "SINGLE_RING"
    internal val internalRingType = "INTERNAL_RING"
    internal val externalRingType = "EXTERNAL_RING"
    /**
     * Canvas angles start at 3 o'clock and run clockwise, so -90 starts the arc at 12 o'clock.
     */
    private val startAngle: Float = -90f
    /**
     * With one segment, the draw loops run once and each arc sweeps the whole progress angle.
     */
    private val ringCount: Int = 1

    lateinit var mContext: Context
    var defaultColor = 0
    internal var doubleRing = false
    val isDoubleRing: Boolean get() = doubleRing
    private var diameter = 0f
    private var ringStrokeWidth = 0f
    var ringStrokeColor = 0
        private set
    private var ringMargin = 0
    private var ringGlowingMargin = 0
    private var ringStrokeAlpha = 0
    val ringAlpha: Int get() = ringStrokeAlpha
    var ringWidth = 0f
    /**
     * Set in the constructor to the stroke width plus the glowing margin on both sides, e.g. 20 +
     * 2*3 = 26.
     */
    var glowingRingWidth = 0f
    var internalStrokeColor = 0
        private set
    var externalStrokeColor = 0
        private set
    private var grayedStrokeWidth = 0f
    private var grayedStrokeColor = 0
    /**
     * Held as 0-255 once set; 0 hides the grayed circle in onDraw.
     */
    private var grayedRingAlpha = 0f
    val ringMarginPx: Int get() = ringMargin
    val ringStrokeWidthPx: Float get() = ringStrokeWidth

    private val ringPaint = Paint()
    private val grayedPaint = Paint()
    private val internalPaint = Paint()
    private val externalPaint = Paint()
    private val ringBounds = RectF()
    private val internalBounds = RectF()
    private val externalBounds = RectF()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
        defaultColor = ContextCompat.getColor(mContext, R.color.white)
        if (attrs != null) {
            val typedArray = getContext().theme.obtainStyledAttributes(attrs, R.styleable.UIProgressRingView, 0, 0)
            this.doubleRing = typedArray.getBoolean(R.styleable.UIProgressRingView_double_ring, false)
            val ringDiameter = typedArray.getString(R.styleable.UIProgressRingView_ring_diameter)
            val ringStrokeWidth = typedArray.getString(R.styleable.UIProgressRingView_ring_stroke_width)
            this.diameter = parseDimension(context, ringDiameter)
            this.ringStrokeWidth = parseDimension(context, ringStrokeWidth)
            this.ringStrokeColor = typedArray.getInt(R.styleable.UIProgressRingView_ring_stroke_color, 0)
            val ringMarginDimension = typedArray.getString(R.styleable.UIProgressRingView_ring_margin)
            val ringGlowingMarginDimension = typedArray.getString(R.styleable.UIProgressRingView_ring_glowing_margin)
            this.ringMargin = parseDimension(context, ringMarginDimension).toInt()
            this.ringGlowingMargin = parseDimension(context, ringGlowingMarginDimension).toInt()
            this.ringStrokeAlpha = typedArray.getInt(R.styleable.UIProgressRingView_ring_stroke_alpha, resources.getInteger(R.integer.NO_ALPHA_VALUE))
            this.ringWidth = this.ringStrokeWidth
            this.glowingRingWidth = ringWidth + (ringGlowingMargin * 2)
            this.internalStrokeColor = typedArray.getInt(R.styleable.UIProgressRingView_internal_stroke_color, 0)
            this.externalStrokeColor = typedArray.getInt(R.styleable.UIProgressRingView_external_stroke_color, 0)
            val grayedRingWidthScale = typedArray.getFloat(R.styleable.UIProgressRingView_grayed_stroke_width_scale, 0f)
            // Only a scale strictly between 0 and 1 narrows the grayed stroke: 0.5 on a 20-wide
            // stroke gives 10. A scale of 0, 1 or more keeps the full width.
            this.grayedStrokeWidth = if (grayedRingWidthScale > 0 && grayedRingWidthScale < 1) this.ringStrokeWidth * grayedRingWidthScale else this.ringStrokeWidth
            this.grayedStrokeColor = typedArray.getInt(R.styleable.UIProgressRingView_grayed_stroke_color, 0)
            this.grayedRingAlpha = typedArray.getFloat(R.styleable.UIProgressRingView_grayed_stroke_alpha, 0f)
            // XML gives the grayed alpha as a fraction: 0.5 becomes 127.5 and is drawn as 127.
            // Values outside (0, 1] become 0, which hides the circle.
            this.grayedRingAlpha = if (grayedRingAlpha > 0 && grayedRingAlpha <= 1) 255 * grayedRingAlpha else 0f
            typedArray.recycle()
            // Radii are computed only here, from the values just read. Later calls to
            // setRingStrokeWidth change the paint width but leave these radii unchanged.
            updateRingGeometry()
        }
    }

    /**
     * Animates only the arc alpha. The caller must start the returned animator.
     */
    fun createStrokeAlphaAnimator(startValue: Int, endValue: Int, duration: Int): ValueAnimator {
        val alphaAnimation = ValueAnimator.ofObject(IntEvaluator(), startValue, endValue)
        alphaAnimation.duration = duration.toLong()
        alphaAnimation.addUpdateListener { valueAnimator ->
            setRingStrokeAlpha(valueAnimator.animatedValue as Int)
        }
        return alphaAnimation
    }

    fun createAlphaAnimator(startValue: Int, endValue: Int, duration: Int): ValueAnimator {
        val alphaAnimation = ValueAnimator.ofObject(IntEvaluator(), startValue, endValue)
        alphaAnimation.duration = duration.toLong()
        alphaAnimation.addUpdateListener { valueAnimator ->
            setRingAlpha(valueAnimator.animatedValue as Int)
        }
        return alphaAnimation
    }

    /**
     * ringId must equal one of the three type strings. Any other value, including null, lets the
     * animator run without changing a color.
     */
    fun createColorAnimator(startColor: Int, finalColor: Int, ringId: String?): ValueAnimator {
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, finalColor)
        colorAnimation.duration = 250
        colorAnimation.addUpdateListener { valueAnimator ->
            val color = valueAnimator.animatedValue as Int
            when (ringId) {
                singleRingType -> setRingStrokeColor(color)
                internalRingType -> setInternalStrokeColor(color)
                externalRingType -> setExternalStrokeColor(color)
            }
        }
        return colorAnimation
    }

    /**
     * If the ring is not already at currentProgress, it first jumps there so the animation starts
     * from the stated value. A newProgress above the maximum is clamped, and zero or negative
     * targets animate to 0 degrees. For example, 20 to 150 animates from 72 to 360 degrees.
     */
    fun animateProgress(currentProgress: Int, newProgress: Int, duration: Int): ValueAnimator {
        if (currentProgress * 360f / MAX_PROGRESS_PERCENTAGE != this.currentProgressAngle) {
            setCurrentProgress(currentProgress)
        }
        @Suppress("NAME_SHADOWING") val newProgress = if (newProgress > MAX_PROGRESS_PERCENTAGE) MAX_PROGRESS_PERCENTAGE else newProgress
        val fromAngle = currentProgressAngle
        val toAngle = if (newProgress > 0) {
            newProgress * 360f / MAX_PROGRESS_PERCENTAGE
        } else 0f
        val progressAnimationProperty = ValueAnimator.ofObject(FloatEvaluator(), fromAngle, toAngle)
        progressAnimationProperty.duration = duration.toLong()
        progressAnimationProperty.addUpdateListener { valueAnimator ->
            currentProgressAngle = valueAnimator.animatedValue as Float
        }
        return progressAnimationProperty
    }

    /**
     * Each frame goes through setRingStrokeWidth, so each frame also requests a layout.
     */
    fun animateRingWidth(fromValue: Float, toValue: Float): ValueAnimator {
        val widthProperty = ValueAnimator.ofObject(FloatEvaluator(), fromValue, toValue)
        widthProperty.duration = 250
        widthProperty.addUpdateListener { valueAnimator ->
            setRingStrokeWidth(valueAnimator.animatedValue as Float)
        }
        return widthProperty
    }

    private fun invalidateRing(needsLayout: Boolean) {
        invalidate()
        if (needsLayout) {
            requestLayout()
        }
    }

    /**
     * For a double ring, two half-width arcs sit side by side inside the single ring's band. With
     * diameter 200, stroke 20 and margin 4, the single radius is 100-10-4 = 86 (band 76-96). The
     * external radius is 100-5-4 = 91 and covers 86-96; the internal radius is 100-15-4 = 81 and
     * covers 76-86.
     */
    private fun updateRingGeometry() {
        if (doubleRing) {
            // Pulls the external ring in by 1 when the grayed stroke has a distinct nonzero width.
            var grayedDelta = 0
            if (grayedStrokeWidth != ringStrokeWidth && grayedStrokeWidth != 0.0f) {
                grayedDelta = 1
            }
            externalRadius = (diameter / 2 - ringStrokeWidth * 0.25f - ringMargin - grayedDelta)
            internalRadius = (diameter / 2.0f - (ringStrokeWidth * 0.75f) - ringMargin.toFloat())
        } else {
            ringRadius = (diameter / 2 - ringStrokeWidth * 0.5f - ringMargin)
        }
        // The two width terms add up to half the ring stroke, so the grayed circle is centered on
        // the single ring's radius (86 in the example above) whatever its own width.
        grayedRingRadius = diameter / 2 - (ringStrokeWidth - grayedStrokeWidth) / 2 - grayedStrokeWidth / 2 - ringMargin
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until both diameter and stroke width are positive. Paints are rebuilt
        // on every draw from the current fields, so setter changes show on the next frame.
        if (diameter > 0 && ringStrokeWidth > 0) {
            grayedPaint.isAntiAlias = true
            grayedPaint.strokeWidth = grayedStrokeWidth.toFloat()
            grayedPaint.style = Paint.Style.STROKE
            grayedPaint.color = grayedStrokeColor
            grayedPaint.alpha = grayedRingAlpha.toInt()
            ringPaint.isAntiAlias = true
            ringPaint.strokeWidth = ringStrokeWidth.toFloat()
            ringPaint.style = Paint.Style.STROKE
            ringPaint.color = ringStrokeColor
            ringPaint.alpha = ringStrokeAlpha.toInt()
            internalPaint.isAntiAlias = true
            // Internal and external arcs each use half the stroke, so together they fill the band
            // of one full ring.
            internalPaint.strokeWidth = (ringStrokeWidth / 2.0f)
            internalPaint.style = Paint.Style.STROKE
            internalPaint.color = internalStrokeColor
            internalPaint.alpha = ringStrokeAlpha.toInt()
            externalPaint.isAntiAlias = true
            externalPaint.strokeWidth = (ringStrokeWidth / 2.0f)
            externalPaint.style = Paint.Style.STROKE
            externalPaint.color = externalStrokeColor
            externalPaint.alpha = ringStrokeAlpha.toInt()
            if (grayedRingAlpha != 0.0f) {
                canvas.drawCircle(diameter / 2.0f, diameter / 2.0f, grayedRingRadius, grayedPaint)
            }
            // Zero progress draws no arc, only the optional grayed circle.
            if (currentProgressAngle > 0) {
                val ringAngle = currentProgressAngle / ringCount.toFloat()
                if (doubleRing) {
                    // Bounds are square, centered at (diameter/2, diameter/2), with the matching
                    // radius.
                    internalBounds[diameter / 2 - internalRadius, diameter / 2 - internalRadius, diameter / 2 + internalRadius] =
                            diameter / 2 + internalRadius
                    externalBounds[diameter / 2 - externalRadius, diameter / 2 - externalRadius, diameter / 2 + externalRadius] =
                            diameter / 2 + externalRadius
                    for (i in 0 until ringCount) {
                        canvas.drawArc(
                                internalBounds,
                                startAngle + i * ringAngle + 0,
                                ringAngle - 0,
                                false,
                                internalPaint
                        )
                        canvas.drawArc(
                                externalBounds,
                                startAngle + i * ringAngle + 0,
                                ringAngle - 0,
                                false,
                                externalPaint
                        )
                    }
                } else {
                    ringBounds[diameter / 2 - ringRadius, diameter / 2 - ringRadius, diameter / 2 + ringRadius] =
                            diameter / 2 + ringRadius
                    for (i in 0 until ringCount) {
                        canvas.drawArc(
                                ringBounds,
                                startAngle + i * ringAngle + 0,
                                ringAngle - 0,
                                false,
                                ringPaint
                        )
                    }
                }
            }
        }
    }

    fun setCurrentProgress(progress: Int) {
        // Positive progress maps to degrees without clamping, so 150 of 100 gives 540. Zero or
        // negative progress resets the angle to 0.
        currentProgressAngle = if (progress > 0) {
            progress * 360f / MAX_PROGRESS_PERCENTAGE
        } else {
            INITIAL_VALUE.toFloat()
        }
    }

    fun setExternalStrokeColor(color: Int) {
        this.externalStrokeColor = color
        invalidateRing(false)
    }

    /**
     * Expects 0-255 directly, unlike the XML fraction.
     */
    fun setGrayedRingAlpha(alpha: Int) {
        this.grayedRingAlpha = alpha.toFloat()
        invalidateRing(false)
    }

    fun setInternalStrokeColor(color: Int) {
        this.internalStrokeColor = color
        invalidateRing(false)
    }

    fun setRingStrokeAlpha(alpha: Int) {
        this.ringStrokeAlpha = alpha
        invalidateRing(false)
    }

    fun setRingStrokeColor(color: Int) {
        this.ringStrokeColor = color
        invalidateRing(false)
    }

    /**
     * Requests a layout as well as a redraw, but does not recompute the radii.
     */
    fun setRingStrokeWidth(width: Float) {
        this.ringStrokeWidth = width
        invalidateRing(true)
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
