package pch.apps.libraries.ui.common

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A ring that radiates: it grows from its size to a multiple of it while it fades out. Subclasses
 * tint the ring through radiationImageView and place the view where the radiation should start.
 */
open class RadiationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    class Binding(val image: ImageView)

    val radiationImageView: ImageView = ImageView(context)

    val binding = Binding(radiationImageView)

    init {
        val ring = GradientDrawable()
        ring.shape = GradientDrawable.OVAL
        ring.setColor(Color.TRANSPARENT)
        val stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics)
        ring.setStroke(stroke.toInt(), Color.WHITE)
        radiationImageView.setImageDrawable(ring)
        radiationImageView.scaleType = ImageView.ScaleType.FIT_XY
        // Hidden until a radiation animator runs.
        if (!isInEditMode) {
            radiationImageView.alpha = 0f
        }
        addView(
            radiationImageView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        )
    }

    /**
     * The ring shows at full alpha, grows to scale times its size and fades out over duration,
     * after startDelay.
     */
    fun createRadiationAnimator(duration: Long, startDelay: Long, scale: Float): ObjectAnimator {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            radiationImageView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        )
        animator.duration = duration
        animator.startDelay = startDelay
        return animator
    }
}
