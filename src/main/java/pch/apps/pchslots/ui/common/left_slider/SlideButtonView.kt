/*
 * Shows a slide button with three arrow views and builds its entrance animation. The whole view
 * slides along X to rest while the arrows, one after another, drift right and fade. The caller
 * starts the returned set, whose start listener reveals the slide button inside the
 * ActionClickListener's container.
 */
package pch.apps.pchslots.ui.common.left_slider

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import listeners.ActionClickListener
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.HorizontalSlideButtonBinding
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener
import pch.apps.pchslots.ui.common.left_slider.round.round_end.swipe_panel.TournamentStatusView
import pch.apps.pchslots.ui.common.left_slider.tournament_end.SwipePanelView

open class SlideButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs,  0) {

    private val binding: HorizontalSlideButtonBinding
    private val slideViews = ArrayList<View>()

    init {
        val inflatedView = LayoutInflater.from(context).inflate(
            R.layout.horizontal_slide_button,
            this, //parent
            false // don't attach yet
        )
        // Inflating against this as parent without attaching gives the root FrameLayout layout
        // params; addView then attaches it.
        addView(inflatedView)

        binding = HorizontalSlideButtonBinding.bind(inflatedView)

        slideViews.add(binding.firstArrow)
        slideViews.add(binding.secondArrow)
        slideViews.add(binding.thirdArrow)

        attrs?.let {
            val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.SlideButtonView, 0, 0)

            try {
                // Index 0 of the SlideButtonView styleable is read as the label; the finally block
                // recycles the array even if setText throws.
                val text = arr.getString(0)
                binding.slideButton.setText(text)
            } finally {
                arr.recycle()
            }
        }

        /** Allow for children to translate out of bounds */
        clipChildren = false
    }

    fun createSlideAnimation(
        duration: Long, delay: Long, initialOffsetXPixels: Float, listener: ActionClickListener
    ): AnimatorSet {
        // The slide takes 60% of duration and the arrows start at 40%, so everything ends at the
        // full duration. For example, 1000 ms gives a 600 ms slide with arrows from 400 to 1000
        // ms.
        val baseAnimationTime = (duration * 0.6f).toLong()

        // Create slide controller:
        val animSlideButton  = ObjectAnimator.ofPropertyValuesHolder(
            this, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, initialOffsetXPixels, 0f)
        )
        animSlideButton.duration = baseAnimationTime
        animSlideButton.startDelay = 0L

        animSlideButton.addListener(object: SimpleStartAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                // Kind 0 casts the container to TournamentStatusView, and any other kind casts it
                // to SwipePanelView; a container of another type throws ClassCastException.
                when (listener.kind) {
                    0 -> {
                        val view = listener.container as TournamentStatusView
                        view.buttonsBinding.slideButton.visibility = View.VISIBLE
                    }
                    else -> {
                        val view = listener.container as SwipePanelView
                        view.binding.slideButton.visibility = View.VISIBLE
                    }
                }
            }
        })

        val animSlideButtonArrows = AnimatorSet()
        animSlideButtonArrows.startDelay = (0.4f * duration).toLong()

        val alphaKeyValues = ArrayList<Keyframe>()
        // Each arrow stays fully opaque for the first half of its run, then fades out.
        alphaKeyValues.add(Keyframe.ofFloat(0.0f, 1.0f))
        alphaKeyValues.add(Keyframe.ofFloat(0.5f, 1.0f))
        alphaKeyValues.add(Keyframe.ofFloat(1.0f, 0.0f))
        val alphaAnim = PropertyValuesHolder.ofKeyframe(View.ALPHA, *alphaKeyValues.toTypedArray())

        val translateXStart = 0.0f
        val lenPixels = 120.0f
        // 120 dp is converted to pixels for the display density.
        val translateXEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lenPixels, resources.displayMetrics)

        val translateXKeyValues = ArrayList<Keyframe>()
        translateXKeyValues.add(Keyframe.ofFloat(0.0f, translateXStart))
        translateXKeyValues.add(Keyframe.ofFloat(1.0f, translateXEnd))

        val translateXAnim = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_X, *translateXKeyValues.toTypedArray()
        )

        val intervalStart: Long = 0
        // Each arrow starts 100 ms after the previous one and runs 100 ms shorter per later arrow,
        // so all three end together at baseAnimationTime. With three arrows, baseAnimationTime
        // below 200 ms makes this duration negative, and setDuration throws.
        val intervalEnd = baseAnimationTime - (slideViews.size - 1) * 100L

        for (i in 0 until slideViews.size) {
            val view = slideViews[i]

            val anim = ObjectAnimator.ofPropertyValuesHolder(view, alphaAnim, translateXAnim)
            anim.duration = intervalEnd - intervalStart
            anim.startDelay = intervalStart + i * 100L

            anim.addListener(object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })

            animSlideButtonArrows.playTogether(anim)
        }

        val all = AnimatorSet()
        all.playTogether(animSlideButton)
        all.playTogether(animSlideButtonArrows)
        all.startDelay = delay

        return all
    }

    fun setText(text: String) {
        binding.slideButton.setText(text)
    }

    /**
     * Clicks are routed to the inner slide button, so taps elsewhere in this frame never reach l.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.slideButton.setOnClickListener(l)
    }

    interface SlideAnimatorListener {

    }
}
