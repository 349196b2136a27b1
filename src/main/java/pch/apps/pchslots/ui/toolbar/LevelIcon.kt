package pch.apps.pchslots.ui.toolbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * The toolbar icon of the user's level; it opens the level drop-down.
 */
class LevelIcon(context: Context, attrs: AttributeSet?) : Icon(context, attrs, 0) {

    override fun showPlaceholder() {
        image.setImageDrawable(placeholder(Color.LTGRAY))
    }

    /**
     * A resource id of 0 (no drawable for the level) keeps the placeholder.
     */
    fun setUserLevelImage(resId: Int) {
        if (resId == 0) {
            showPlaceholder()
        } else {
            image.setImageResource(resId)
        }
    }
}
