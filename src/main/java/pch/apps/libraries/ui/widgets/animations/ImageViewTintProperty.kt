package pch.apps.libraries.ui.widgets.animations

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Property
import android.widget.ImageView

/**
 * An ImageView's tint colour, laid over the image's opaque pixels; transparent shows the image
 * as it is.
 */
class ImageViewTintProperty : Property<ImageView, Int>(Int::class.java, "tint") {
    override fun get(view: ImageView): Int = view.imageTintList?.defaultColor ?: Color.TRANSPARENT

    override fun set(view: ImageView, value: Int) {
        view.imageTintMode = PorterDuff.Mode.SRC_ATOP
        view.imageTintList = ColorStateList.valueOf(value)
    }

    companion object {
        val instance = ImageViewTintProperty()
    }
}
