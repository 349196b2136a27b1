package pch.apps.pchslots.ui.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A toolbar icon: one image, flashed while touched, with a background that lights up while its
 * drop-down is shown. Subclasses size the image and choose the placeholder shown until the real
 * image is set.
 */
abstract class Icon(context: Context, attrs: AttributeSet?, defStyle: Int) :
    LinearLayout(context, attrs, defStyle), BackgroundColorToggler {

    val image: ImageView = ImageView(context)
    private var flashEnabled = true

    override val offColor: Int get() = Color.TRANSPARENT
    override val onColor: Int get() = ON_COLOR
    override var currentColor: Int = Color.TRANSPARENT

    init {
        gravity = Gravity.CENTER
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(image, getCustomLayoutParams())
        showPlaceholder()
    }

    abstract fun showPlaceholder()

    protected open fun getCustomLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    fun setFlashEnabled(enabled: Boolean) {
        flashEnabled = enabled
        if (!enabled) {
            image.clearColorFilter()
        }
    }

    override fun getAnimatedView(): View = this

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (flashEnabled) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> image.setColorFilter(FLASH_COLOR, PorterDuff.Mode.SRC_ATOP)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> image.clearColorFilter()
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * White at 40 % opacity.
         */
        const val FLASH_COLOR = 0x66FFFFFF

        /**
         * White at 25 % opacity.
         */
        const val ON_COLOR = 0x40FFFFFF

        /**
         * A plain round placeholder of one colour.
         */
        @JvmStatic
        fun placeholder(color: Int): GradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setSize(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE)
        }

        private const val PLACEHOLDER_SIZE = 48
    }
}
