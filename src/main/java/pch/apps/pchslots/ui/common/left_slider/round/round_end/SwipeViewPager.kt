/*
 * A ViewPager whose swipeEnabled flag, when false, makes it neither intercept nor consume touches,
 * so those events go to other handlers. Page changes made in code through currentItem still work
 * either way.
 */
package pch.apps.pchslots.ui.common.left_slider.round.round_end

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class SwipeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var swipeEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when {
            swipeEnabled -> super.onInterceptTouchEvent(event)
            else -> false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when {
            swipeEnabled -> super.onTouchEvent(event)
            else -> false
        }
    }
}
