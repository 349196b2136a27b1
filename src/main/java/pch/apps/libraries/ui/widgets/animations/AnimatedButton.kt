package pch.apps.libraries.ui.widgets.animations

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that grows while pressed and springs back when released, as AnimatedRelativeLayout
 * does for layouts. The click is delivered on release.
 */
open class AnimatedButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    open val growthFactor: Float
        get() = 1.1f

    var pressAnimation: Animation? = AnimationFactory.createPressAnimation(growthFactor)
    var releaseAnimation: Animation? = AnimationFactory.createReleaseAnimation(this, growthFactor)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressAnimation?.let { startAnimation(it) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> releaseAnimation?.let { startAnimation(it) }
        }
        return super.onTouchEvent(event)
    }
}
