package pch.apps.pchslots.ui.toolbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * The toolbar icon that opens the rewards drop-down.
 */
class RewardsIcon(context: Context, attrs: AttributeSet?) : Icon(context, attrs, 0) {

    override fun showPlaceholder() {
        image.setImageDrawable(placeholder(Color.rgb(0xFF, 0xC1, 0x07)))
    }
}
