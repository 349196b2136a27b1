/*
 * Toolbar token icon that shows a coin placeholder and sizes itself to the coinSize dimension. It
 * can also remember a position: saveCurrentPosition stores x and y, and originalPosition returns
 * that saved point.
 */
package pch.apps.pchslots.ui.toolbar.token

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.LinearLayout
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.toolbar.Icon

class TokenIcon(context: Context, attrs: AttributeSet?) : Icon(context, attrs, 0) {
    private var savedPosition: PointF? = null

    override fun showPlaceholder() {
        image.setImageResource(R.drawable.coin_placeholder)
    }

    private fun getCurrentPosition() = PointF(x, y)

    fun saveCurrentPosition() {
        savedPosition = getCurrentPosition()
    }

    /**
     * Before any save, this falls back to the live x and y, so it simply follows the view.
     */
    val originalPosition: PointF get() = savedPosition ?: getCurrentPosition()

    val backgroundOffsetX: Float
        get() = image.x

    /**
     * Pixel width of the inner image, which is 0 until that image has been laid out.
     */
    val iconSize: Float
        get() = image.width.toFloat()

    public override fun getCustomLayoutParams(): LinearLayout.LayoutParams {
        // Used for both width and height, so the icon is square.
        val iconSize = resources.getDimensionPixelSize(R.dimen.coinSize)
        return LinearLayout.LayoutParams(iconSize, iconSize)
    }
}
