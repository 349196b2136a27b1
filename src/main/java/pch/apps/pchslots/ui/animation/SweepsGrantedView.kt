package pch.apps.pchslots.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import pch.apps.pchslots.R

/**
 * The label of entries granted: an icon with "1 entry" (the base label), or the multiplier in the
 * second label. It pops in through its entry animators.
 */
class SweepsGrantedView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class LabelsBinding(val baseIcon: ImageView, val baseLabel: TextView, val labelTwo: TextView)

    val labelsBinding = LabelsBinding(ImageView(context), TextView(context), TextView(context))

    /**
     * The multiplier label's entry: it grows from nothing with a slight overshoot.
     */
    val entry2Animator: Animator
        get() = popIn(300L)

    init {
        orientation = HORIZONTAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        labelsBinding.baseIcon.setImageResource(R.drawable.ic_star4)
        labelsBinding.baseLabel.setText(R.string.processing_animation_sweeps_granted_entry_1)
        addView(labelsBinding.baseIcon)
        addView(labelsBinding.baseLabel)
        addView(labelsBinding.labelTwo)
    }

    fun setColor(color: Int) {
        labelsBinding.baseLabel.setTextColor(color)
        labelsBinding.labelTwo.setTextColor(color)
    }

    fun setLabelBackground(resId: Int) {
        setBackgroundResource(resId)
    }

    /**
     * The base label's entry: it grows from nothing with a slight overshoot.
     */
    fun createEntry1Animator(): Animator = popIn(400L)

    private fun popIn(duration: Long): Animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
    ).apply {
        this.duration = duration
        interpolator = OvershootInterpolator()
    }
}
