package pch.apps.libraries.ui.common

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * The user's status badge: the badge image with the user's initials over it when the badge has
 * them. The image and initials sit in badgeContainer, which the status animations turn and fade.
 */
open class StatusBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val badgeContainer: FrameLayout = FrameLayout(context)
    val badge: ImageView = ImageView(context)
    val initialsView: TextView = TextView(context)

    /**
     * Size of the initials, in pixels.
     */
    open val textFontSize: Int
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics).toInt()

    init {
        badge.scaleType = ImageView.ScaleType.FIT_CENTER
        badgeContainer.addView(badge, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        initialsView.gravity = Gravity.CENTER
        initialsView.visibility = View.GONE
        badgeContainer.addView(initialsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(badgeContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    /**
     * Shows the data's image, and its initials in its colour when it has any. Null keeps the
     * current badge.
     */
    open fun setUpBadge(data: UserBadgeData?) {
        if (data == null) {
            return
        }
        badge.setImageResource(data.image)
        if (data.initials.isEmpty()) {
            initialsView.visibility = View.GONE
        } else {
            initialsView.text = data.initials
            initialsView.setTextColor(data.initialsColor)
            initialsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize.toFloat())
            initialsView.visibility = View.VISIBLE
        }
    }

    open fun getAnimatedView(): View = this

    /**
     * The space between the view's edge and the badge, in pixels.
     */
    val paddingPx: Int
        get() = badgeContainer.paddingLeft

    /**
     * Grows or shrinks the space around the badge from one size to another, in pixels, over
     * duration ms.
     */
    fun createSizeAnimator(from: Float, to: Float, duration: Int): ValueAnimator {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.duration = duration.toLong()
        animator.addUpdateListener {
            val padding = (it.animatedValue as Float).toInt()
            badgeContainer.setPadding(padding, padding, padding, padding)
        }
        return animator
    }

    fun getAlphaAnimator(from: Float, to: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(badgeContainer, View.ALPHA, from, to)
    }

    /**
     * Turns the view from its current rotation to angle degrees over duration ms.
     */
    fun getRotationAnimator(view: View, angle: Float, duration: Int): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, view.rotation, angle)
        animator.duration = duration.toLong()
        return animator
    }
}
