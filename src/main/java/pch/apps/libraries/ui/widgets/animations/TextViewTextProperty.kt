/*
 * Exposes a TextView's text as a String property; get flattens styled text, so writing it back
 * through set drops any styling.
 */
package pch.apps.libraries.ui.widgets.animations

import android.util.Property
import android.widget.TextView

/**
 * A TextView's text, for ObjectAnimator.ofObject.
 */
class TextViewTextProperty : Property<TextView, String>(String::class.java, "text") {
    override fun get(view: TextView): String = view.text.toString()

    override fun set(view: TextView, value: String) {
        view.text = value
    }

    companion object {
        var instance: TextViewTextProperty? = TextViewTextProperty()
    }
}
