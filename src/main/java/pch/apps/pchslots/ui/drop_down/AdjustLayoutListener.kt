/*
 * Waits through layout passes until the scroll view has a positive height, the main container is
 * exactly that high and the divider has reached the height passed in. Until the container matches,
 * it pins the container to the scroll view height. Once all three hold, it stops listening,
 * attaches a ScrollToBottomListener and scrolls down by the content height.
 */
package pch.apps.pchslots.ui.drop_down

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import pch.apps.pchslots.mvp.view.drop_down.DropDownView

internal class AdjustLayoutListener(private val fragment: DropDownFragment<DropDownView>, private val heightPixels: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, i: Int, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int) {
        val curBinding = fragment.dropDownBinding

        val curHeight = curBinding!!.scrollView.height
        val hasScrollHeight = curHeight > 0
        val isScrollContentMeasured = curBinding.mainContainer.height == curHeight
        val isDividerMeasured = curBinding.divider.height == heightPixels
        if (hasScrollHeight && isScrollContentMeasured && isDividerMeasured) {
            // Removed first so later layout passes do not attach another scroll listener or scroll
            // again.
            curBinding.dropDownContainer.removeOnLayoutChangeListener(this)
            val scrollToBottomListener = ScrollToBottomListener(fragment)
            curBinding.scrollView.addOnScrollListener(scrollToBottomListener)
            curBinding.scrollView.scrollTo(0, curBinding.contentLayout.height)
        } else if (hasScrollHeight && !isScrollContentMeasured) {
            // We can let the main container match the height of the scroll view now
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, curHeight)
            // Setting layout params requests another layout, which calls this listener again to
            // recheck the three conditions.
            curBinding.mainContainer.layoutParams = params
        }
    }
}
