/*
 * A RelativeLayout that shows a titled score box with a factor seal, a score number and an
 * optional token earner, and configures all of it from XML attributes in its constructor.
 * createScoreAnimation wraps createAppearAnimation, which builds one unstarted AnimatorSet for the
 * seal, starry background, overlay, counting score, pulse, colour flash and radiation; every
 * timing in it is a fraction of a single duration. The score TextView's text is shared state:
 * addScore and the counting animation both parse it by stripping every character except digits and
 * dots. Callers therefore need it to hold a number before either runs.
 */
package pch.apps.libraries.slotcommons.component

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.callbacks.DispatchRunnable
import kotlin.math.roundToLong
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout
import pch.apps.libraries.slotcommons.databinding.PartialSlotsComponentBoxTitleBinding
import pch.apps.libraries.slotcommons.databinding.SlotsComponentSwipeBoxItemBinding
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.utils.Utility
import pch.apps.libraries.ui.widgets.animations.ImageViewTintProperty
import pch.apps.libraries.ui.widgets.animations.StringEvaluator
import pch.apps.libraries.ui.widgets.animations.TextViewTextProperty

/**
 * Only the attribute-taking constructor exists, so the view is built by layout inflation or by
 * code that passes an AttributeSet, which may be null.
 */
class SealedScoreBoxView : RelativeLayout {

    /**
     * The factor attribute is read as an ordinal, so Two is 0 and Dynamic is 1; reordering these
     * constants changes which seal an existing layout shows.
     */
    enum class Factor {
        Two,
        Dynamic
    }

    /**
     * Public so callers can reach the child views, such as the score text and token earner,
     * directly.
     */
    val swipeBoxBinding: SlotsComponentSwipeBoxItemBinding
    private val titleBinding: PartialSlotsComponentBoxTitleBinding
    /**
     * Top margin for the subtitle, applied only while the subtitle is non-empty.
     */
    private val subtitleMargin: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Because this is passed as the root, the layout is attached here and the call returns
        // this view, so both bindings search the same hierarchy.
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.slots_component_swipe_box_item,
            this
        )

        swipeBoxBinding = SlotsComponentSwipeBoxItemBinding.bind(contentView)
        titleBinding = PartialSlotsComponentBoxTitleBinding.bind(this)
        // These defaults apply when attrs is null or an attribute is absent.
        var scoreColor = ContextCompat.getColor(context, R.color.ui_orange_peel)
        var enableTokenEarner = false
        var factor = Factor.Two

        subtitleMargin = resources.getDimensionPixelSize(
            R.dimen.slot_machine_component_box_titled_view_header_margin
        )

        swipeBoxBinding.tvTokenNote.visibility = View.GONE

        var sTitle = ""
        var sSubtitle = ""

        // With no attrs, the title and subtitle stay empty, so setSubtitle hides the subtitle.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SealedScoreBoxView, 0, 0)

            try {
                sTitle = typedArray.getString(R.styleable.SealedScoreBoxView_titleText) ?: ""

                sSubtitle = typedArray.getString(R.styleable.SealedScoreBoxView_subtitleText) ?: ""

                scoreColor = typedArray.getColor(
                    R.styleable.SealedScoreBoxView_scoreColor,
                    scoreColor
                )

                enableTokenEarner = typedArray.getBoolean(R.styleable.SealedScoreBoxView_enableTokenEarner,
                    false)

                val factorCode = typedArray.getInt(
                    R.styleable.SealedScoreBoxView_factor,
                    factor.ordinal
                )
                // An XML value outside 0..1 makes this index throw during inflation.
                factor = Factor.values()[factorCode]
            } finally {
                // Recycling happens in finally, so the TypedArray is returned even if a read above
                // throws.
                typedArray.recycle()
            }
        }

        // Dynamic shows a transparent placeholder; setSealImage can put the real seal in later.
        when(factor) {
            Factor.Two -> swipeBoxBinding.imgFactor.setImageResource(R.drawable.seal_2x)
            Factor.Dynamic -> swipeBoxBinding.imgFactor.setImageResource(R.drawable.transparent_1x1)
        }

        // The cast assumes the container's parent is a RelativeLayout; the nested LayoutParams
        // name resolves to RelativeLayout.LayoutParams.
        val containerParams = swipeBoxBinding.svScoreContainer.layoutParams as LayoutParams

        // With the token earner, the score container uses the large height to leave room for the
        // earner's row.
        if (enableTokenEarner) {
            containerParams.height = resources.getDimensionPixelOffset(
                R.dimen.slot_machine_component_box_titled_view_height_large
            )
            swipeBoxBinding.tokenEarnerContainer.visibility = View.VISIBLE
            // Show and dismiss requests from the earner play this box's own popUp animations, not
            // the earner's pop-up.
            swipeBoxBinding.tokenEarner.listener = getTokensEarnerListener()
            swipeBoxBinding.tokenEarner.infoEnabled = false
            // The earner's built-in pop-up is hidden so that only the box-level popUp can appear.
            swipeBoxBinding.tokenEarner.binding.popUpMessage.also { popUp ->
                if (popUp.visibility == View.VISIBLE) {
                    popUp.visibility = View.GONE
                }
            }
        } else {
            containerParams.height = resources.getDimensionPixelOffset(
                R.dimen.slot_machine_component_box_titled_view_height
            )
            swipeBoxBinding.tokenEarnerContainer.visibility = View.GONE
        }

        swipeBoxBinding.svScoreContainer.layoutParams = containerParams

        // Before the first layout the width is 0, so the listener keeps waiting. At the first
        // nonzero width it fits the note text once and removes itself.
        swipeBoxBinding.svScoreContainer.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (swipeBoxBinding.svScoreContainer.width != 0) {
                    Utility.fitTextToWidth(swipeBoxBinding.tvTokenNote, swipeBoxBinding.svScoreContainer.width)

                    swipeBoxBinding.svScoreContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val params = swipeBoxBinding.tvTokenNote.layoutParams as LayoutParams
                    // Aligning both edges to the container stretches the note to exactly the width
                    // its text was fitted to.
                    params.addRule(ALIGN_LEFT, R.id.svScoreContainer)
                    params.addRule(ALIGN_RIGHT, R.id.svScoreContainer)

                    swipeBoxBinding.tvTokenNote.layoutParams = params
                }
            }
        })

        // The setters run after the attributes are read, so XML values, or the defaults, are
        // applied once.
        setTitle(sTitle)

        setSubtitle(sSubtitle)

        setScoreColor(scoreColor)

        // Disabling clipping lets the seal draw beyond its bounds while it rotates and scales up
        // to 4x in the appear animation.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Returns a PopUpListener that forwards the earner's show and dismiss requests to
     * swipeBoxBinding.popUp.
     */
    private fun getTokensEarnerListener(): TokenEarnerLayout.PopUpListener {
        return object : TokenEarnerLayout.PopUpListener {
            override fun dismiss() {
                swipeBoxBinding.popUp.hideAnimation.start()
            }

            override fun show() {
                swipeBoxBinding.popUp.showAnimation.start()
            }
        }
    }

    private fun setScoreColor(scoreColor: Int) = swipeBoxBinding.score.setTextColor(scoreColor)

    private fun setTitle(title: String) {
        titleBinding.title.text = title
    }

    /**
     * An empty subtitle is hidden with GONE and its top margin is zeroed, so the title keeps no
     * leftover gap; otherwise the cached margin is restored.
     */
    fun setSubtitle(subtitle: String) {
        titleBinding.subtitle.text = subtitle

        (titleBinding.subtitle.layoutParams as MarginLayoutParams).also { params ->
            if (TextUtils.isEmpty(subtitle)) {
                titleBinding.subtitle.visibility = View.GONE
                params.topMargin = 0
            } else {
                titleBinding.subtitle.visibility = View.VISIBLE
                params.topMargin = subtitleMargin
            }
            titleBinding.subtitle.layoutParams = params
        }
    }

    /**
     * INVISIBLE, not GONE, keeps the seal's space, so hiding it does not shift the surrounding
     * layout.
     */
    fun setFactorVisible(isVisible: Boolean) {
        swipeBoxBinding.svFactor.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Builds the set but does not start it; the caller starts it. With duration 1000, the seal
     * runs 0–180 ms, the stars 180–830, the overlay 180–770, the score counting 320–870, and the
     * pulse and radiation 870–1000. All of that follows the set-level delay.
     */
    fun createAppearAnimation(duration: Long, delay: Long, amount: Int,
                              listener: TokenEarnedAnimationListener?): AnimatorSet {
        val durationF = duration.toFloat()
        val animatedScoreDuration = 0.55f * durationF
        val animatedScoreDelay = 0.32f * durationF
        val mainAnimator = AnimatorSet()
        mainAnimator.startDelay = delay

        val imageAppearDurationF = 0.18f * durationF
        val imageAppearDuration = imageAppearDurationF.roundToLong()

        // Keyframe fractions are relative to the seal's own 180 ms in the example, so it is fully
        // opaque after about 54 ms.
        val alphaAppearKeyFrames = PropertyValuesHolder.ofKeyframe(
            View.ALPHA,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.3f, 1f)
        )

        val rotationKeyFrames = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 60f),
            Keyframe.ofFloat(0.7f, 0f)
        )

        // Scale drops from 4 to 1 by 70%, overshoots to 1.5 at 85% and settles at 1, giving a
        // stamp-like bounce.
        val scaleKeyFrames = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 4f),
            Keyframe.ofFloat(0.7f, 1f),
            Keyframe.ofFloat(0.85f, 1.5f),
            Keyframe.ofFloat(1f, 1f)
        )

        val appearAnimation = ObjectAnimator.ofPropertyValuesHolder(
            swipeBoxBinding.svFactor,
            alphaAppearKeyFrames,
            rotationKeyFrames,
            scaleKeyFrames,
            PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0f, 4f),
                Keyframe.ofFloat(0.7f, 1f),
                Keyframe.ofFloat(0.85f, 1.5f),
                Keyframe.ofFloat(1f, 1f)
            )
        ).apply {
            this.duration = imageAppearDuration
            startDelay = 0
            addListener(object : SimpleStartAnimatorListener() {
                // The Handler is created when createAppearAnimation runs, so it posts to the
                // looper of the calling thread.
                private val handler = Handler()
                private var pendingCallback: DispatchRunnable? = null

                override fun onAnimationStart(animation: Animator) {
                    swipeBoxBinding.svFactor.visibility = View.VISIBLE
                    listener?.let {
                        // The callback is queued at 35% of the seal's duration, for example 63 ms
                        // when the seal lasts 180 ms.
                        val delayAnimation = (0.35f * animation.duration).toLong()
                        val callback = DispatchRunnable(it, 29)
                        pendingCallback = callback
                        handler.postDelayed(callback, delayAnimation)
                    }
                }

                // Both cancel and end remove this listener and drop a callback still queued, so
                // the callback cannot run after the seal animation stops.
                override fun onAnimationCancel(animation: Animator) {
                    animation.removeListener(this)
                    pendingCallback?.also { handler.removeCallbacks(it) }
                }

                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    pendingCallback?.also { handler.removeCallbacks(it) }
                }
            })
        }
        mainAnimator.playTogether(appearAnimation)

        // The stars and the overlay begin as the seal finishes appearing; both delays equal the
        // seal's duration.
        val starsDuration = (0.65f * durationF).roundToLong()
        val starsDelay = imageAppearDurationF.roundToLong()

        mainAnimator.playTogether(
            swipeBoxBinding.svFactor.animateStarryBackground(starsDuration, starsDelay, false,
                StarsAnimatorListener(listener))
        )

        val overlayDuration = (0.59f * durationF).roundToLong()
        val overlayDelay = imageAppearDurationF.roundToLong()
        mainAnimator.playTogether(
            swipeBoxBinding.svFactor.createOverlayAnimation(
                R.drawable.sealed_score_box_overlay_overlay,
                overlayDuration,
                overlayDelay
            )
        )

        val animatedScoreDurationL = animatedScoreDuration.roundToLong()
        val animatedScoreDelayL = animatedScoreDelay.roundToLong()

        // One text step is used per 50 ms of counting; for example, 550 ms gives 11 frames.
        val frames = (animatedScoreDurationL / 50).toInt()
        val strings = Array(frames) { "" }
        // Stripping non-digit, non-dot characters turns formatted text such as "1,250" into 1250.
        // Text with no digits makes toFloat throw.
        val s = swipeBoxBinding.score.text.toString().replace("[^\\d.]"
            .toRegex(), "").toFloat()
        // For example, with amount 110 and 11 frames the step is 10, so the strings run from s+10
        // to s+110. The last frame therefore shows the old score plus amount, truncated to an
        // integer.
        val step = amount.toFloat() / frames
        for (index in 0 until frames) {
            strings[index] = StringUtils.formatNumber(
                (s + (index + 1) * step).toInt().toLong()
            )
        }
        // Both singletons must be non-null here, or the !! throws.
        val objectAnimator = ObjectAnimator.ofObject(
            swipeBoxBinding.score,
            TextViewTextProperty.instance!!,
            StringEvaluator.instance!!,
            *strings
        )
        objectAnimator.duration = animatedScoreDurationL
        objectAnimator.startDelay = animatedScoreDelayL

        mainAnimator.playTogether(objectAnimator)

        // The pulse occupies the final 13% of the duration, starting at 87%.
        val mutateDaurationF = 0.13f * durationF
        val mutateDuration = mutateDaurationF.roundToLong()
        val mutateDelay = (durationF * 0.87f).roundToLong()

        val mutateAmountAnimator = ObjectAnimator.ofPropertyValuesHolder(
            swipeBoxBinding.score,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f, 1f)
        )

        mutateAmountAnimator.addListener(AmountMutateAnimatorListener(listener))

        // The starting colour is captured at build time, so the text flashes to cyan and back to
        // whatever colour it had then.
        val from = swipeBoxBinding.score.currentTextColor
        val to = ContextCompat.getColor(context, R.color.cyan)
        val colorChanger = ObjectAnimator.ofObject(swipeBoxBinding.score, "textColor",
            ArgbEvaluator(), from, to, from)
        // The fade-in sets no duration of its own, so it uses the animator's default length.
        val alphaAnimator = ObjectAnimator.ofFloat(swipeBoxBinding.score, View.ALPHA, 0.0f, 1.0f)
        // The score fades in as it starts counting, after a fade-out such as the board's.
        mainAnimator.playTogether(alphaAnimator.apply { startDelay = animatedScoreDelayL })

        // Setting duration on this inner set applies that length to both the scale pulse and the
        // colour flash.
        AnimatorSet().apply {
            playTogether(mutateAmountAnimator)
            playTogether(colorChanger)
            this.duration = mutateDuration
            startDelay = mutateDelay
            mainAnimator.playTogether(this)
        }

        // Radiation uses the same timing as the pulse, so both land together at the end.
        val radiationDuration = mutateDaurationF.roundToLong()
        val radiationDelay = (durationF * 0.87f).roundToLong()

        val srcColor = ContextCompat.getColor(context, R.color.cyan)
        val dstColor = ContextCompat.getColor(context, R.color.white)
        swipeBoxBinding.radiation.apply {
            val radiationAnimator = AnimatorSet()
            radiationAnimator.playTogether(
                createRadiationAnimator(radiationDuration, radiationDelay, 3f)
            )

            // The radiation image's tint moves from cyan to white over the same window.
            radiationAnimator.playTogether(
                ObjectAnimator.ofArgb(
                    binding.image,
                    ImageViewTintProperty.instance,
                    srcColor,
                    dstColor
                ).apply {
                    startDelay = radiationDelay
                    this.duration = radiationDuration
                }
            )

            mainAnimator.playTogether(radiationAnimator)
        }

        return mainAnimator
    }

    /**
     * Sets the pop-up title first, then adds token-progress animation to the appear set. Progress
     * is added only while the earner's current count is below its maximum. With duration 1000, the
     * progress starts at 320 ms and lasts 680 ms.
     */
    fun createScoreAnimation(duration: Long, amount: Int, score: Int,
                             oldTokenNumber: Int, price: String,
                             statusTokenListener: TokenEarnedAnimationListener?
    ): AnimatorSet {
        swipeBoxBinding.popUp.setTokenTitle(price, StringUtils.formatNumber(score.toLong()))
        val animatorAdd = createAppearAnimation(
            duration = duration,
            delay = 0,
            amount = amount,
            listener = statusTokenListener
        )

        val durationF = duration.toFloat()
        val animatedProgressDuration = (0.68f * durationF).roundToLong()
        val animatedProgressDelay = (durationF * 0.32f).roundToLong()

        var animator: AnimatorSet? = null
        if (swipeBoxBinding.tokenEarner.tokensEarned <  swipeBoxBinding.tokenEarner.maxTokens) {
            val tokensEarned = oldTokenNumber
            // oldTokenNumber decides between the complete sequence and a partial fill, while the
            // check above uses the earner's own tokensEarned.
            if (oldTokenNumber >= swipeBoxBinding.tokenEarner.maxTokens) {
                val progressView = swipeBoxBinding.tokenEarner.binding.statusBar
                val completeDurationF = animatedProgressDuration.toFloat()

                // The bar fills up first, then the indicator flips and the complete label comes in
                val fillDuration = (0.75f * completeDurationF).toLong()
                // The bar fills to its maximum over 75% of the progress time, 510 ms in the
                // example. The flip and the complete label then take the remaining 170 ms.
                val fillAnimator = progressView.createProgressAnimator(progressView.maxProgress, fillDuration, 0)
                val flipDuration = (0.25f * completeDurationF).toLong()
                val flipAnimator = progressView.getIndicatorFlipAnimator(flipDuration, fillDuration)
                val labelAnimator = progressView.getCompleteLabelAnimator(flipDuration, fillDuration)

                val progressAnimator = AnimatorSet()
                progressAnimator.startDelay = 0
                progressAnimator.playTogether(fillAnimator)
                progressAnimator.playTogether(flipAnimator)
                progressAnimator.playTogether(labelAnimator)

                // At the end the max token icon flashes and pulses
                val pulseDuration = (completeDurationF * 0.1f).toLong()
                val pulseDelay = (completeDurationF * 0.9f).toLong()
                val tokenMax = swipeBoxBinding.tokenEarner.binding.tokenMax
                val tintAnimator = ObjectAnimator.ofArgb(
                    tokenMax,
                    ImageViewTintProperty.instance,
                    ContextCompat.getColor(swipeBoxBinding.tokenEarner.context, R.color.transparent),
                    ContextCompat.getColor(swipeBoxBinding.tokenEarner.context, R.color.yellow),
                    ContextCompat.getColor(swipeBoxBinding.tokenEarner.context,
                        R.color.slots_component_token_earner_overlay)
                )
                tintAnimator.duration = pulseDuration

                val pulseKeyFrames = arrayOf(
                    Keyframe.ofFloat(0f, 1f),
                    Keyframe.ofFloat(0.5f, 1.5f),
                    Keyframe.ofFloat(1f, 1f)
                )
                val scaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    tokenMax,
                    PropertyValuesHolder.ofKeyframe(View.SCALE_X, *pulseKeyFrames)
                )
                scaleXAnimator.duration = pulseDuration
                val scaleYAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    tokenMax,
                    PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *pulseKeyFrames)
                )
                scaleYAnimator.duration = pulseDuration

                val pulseAnimator = AnimatorSet()
                pulseAnimator.startDelay = pulseDelay
                pulseAnimator.playTogether(tintAnimator)
                pulseAnimator.playTogether(scaleXAnimator)
                pulseAnimator.playTogether(scaleYAnimator)

                animator = AnimatorSet().apply {
                    startDelay = animatedProgressDelay
                    playTogether(progressAnimator)
                    playTogether(pulseAnimator)
                }
            } else {
                // Otherwise the bar animates toward oldTokenNumber.
                animator = swipeBoxBinding.tokenEarner.binding.statusBar.createProgressAnimator(tokensEarned,
                    animatedProgressDuration, animatedProgressDelay)
            }
        }
        // The animator stays null when the earner is already full; then only the appear animation
        // is returned.
        animator?.let {
            animatorAdd.playTogether(it)
        }
        return animatorAdd
    }

    /**
     * Updates the text at once, without animation. For example, "1,200" plus 50 is parsed as 1200
     * and shown as the formatted form of 1250.
     */
    fun addScore(amount: Int) {
        val s = swipeBoxBinding.score.text.toString().replace("[^\\d.]"
            .toRegex(), "").toFloat() + amount
        swipeBoxBinding.score.text = StringUtils.formatNumber(s.toLong())
    }

    /**
     * Whatever is set here is parsed later by addScore and the counting animation, so it must keep
     * its digits.
     */
    fun setScore(sScore: String) {
        swipeBoxBinding.score.text = sScore
    }

    /**
     * Replaces the seal chosen from the factor attribute; useful with Dynamic, which starts with a
     * transparent image.
     */
    fun setSealImage(resource: Int) {
        swipeBoxBinding.imgFactor.setImageResource(resource)
    }
}
