package pch.apps.libraries.ui.common

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose typeface can be set by the asset path of a font file.
 */
class TypefacedTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setTypeface(assetPath: String) {
        typeface = loadTypeface(context, assetPath)
    }

    companion object {
        private val typefaces = HashMap<String, Typeface>()

        /**
         * Each font file is read once.
         */
        @JvmStatic
        fun loadTypeface(context: Context, assetPath: String): Typeface = synchronized(typefaces) {
            typefaces.getOrPut(assetPath) { Typeface.createFromAsset(context.assets, assetPath) }
        }
    }
}
