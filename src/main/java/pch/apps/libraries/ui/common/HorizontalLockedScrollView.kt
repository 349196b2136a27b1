/*
 * A horizontal scroll view with hidden scroll bars that ignores all touch input, so its content
 * moves only when code scrolls it. The final overrides stop subclasses from re-enabling touch.
 */
package pch.apps.libraries.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

open class HorizontalLockedScrollView : HorizontalScrollView {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
    }

    final override fun onTouchEvent(ev: MotionEvent): Boolean = false

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
