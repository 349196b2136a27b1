package pch.apps.pchslots.utils

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt

/**
 * Flashes an image while a finger is down on the view that owns it: the image is tinted with
 * [flashColor] from ACTION_DOWN until the touch ends. A transparent colour flashes nothing.
 */
class FlashyHelper @JvmOverloads constructor(
    private var image: View,
    @ColorInt private val flashColor: Int = DEFAULT_FLASH_COLOR
) {

    @Suppress("UNUSED_PARAMETER")
    fun handleTouch(view: View, event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> setFlash(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setFlash(false)
        }
    }

    /**
     * Follows the image after its owner sets it up again, dropping any tint left on it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun refresh(image: View, state: Any?) {
        this.image = image
        setFlash(false)
    }

    private fun setFlash(on: Boolean) {
        val imageView = image as? ImageView ?: return
        if (on && Color.alpha(flashColor) != 0) {
            imageView.setColorFilter(flashColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            imageView.clearColorFilter()
        }
    }

    companion object {
        /**
         * White at 40 % opacity.
         */
        @ColorInt
        const val DEFAULT_FLASH_COLOR = 0x66FFFFFF
    }
}
