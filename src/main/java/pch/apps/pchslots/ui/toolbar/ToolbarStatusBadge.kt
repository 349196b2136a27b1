/*
 * Shows the user status badge in the toolbar on a transparent background. It supplies the font
 * size and the on and off colors that its parent and the toggler interface ask for. Touches and
 * badge setup are also passed to a FlashyHelper bound to the inherited badge view.
 */
package pch.apps.pchslots.ui.toolbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import pch.apps.libraries.ui.common.StatusBadgeView
import pch.apps.libraries.ui.common.UserBadgeData
import pch.apps.pchslots.R
import pch.apps.pchslots.utils.FlashyHelper

class ToolbarStatusBadge constructor(
    context: Context,
    attrs: AttributeSet?
): StatusBadgeView(context, attrs), BackgroundColorToggler {
    override val textFontSize: Int get() = resources.getDimensionPixelSize(R.dimen.toolbarAvatarFontSize_v2)
    override val offColor: Int get() = Color.TRANSPARENT
    override val onColor: Int get() = _onColor

    /**
     * Resolved once at construction from the color resource; onColor returns this stored value.
     */
    @ColorInt private val _onColor: Int = ContextCompat.getColor(context, R.color.hunterGreen)

    @ColorInt override var currentColor: Int = 0

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    private val flashyHelper =
        FlashyHelper(badge, 0)

    /**
     * The helper sees every touch first, but the return value still comes from the parent's
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        flashyHelper.handleTouch(this, event)

        return super.onTouchEvent(event)
    }

    /**
     * After the parent sets up the badge, the helper is refreshed with the badge state, or with
     * null when no data is given.
     */
    override fun setUpBadge(data: UserBadgeData?) {
        super.setUpBadge(data)
        flashyHelper.refresh(badge, data?.badgeState)
    }

    override fun getAnimatedView(): View {
        return this
    }
}
