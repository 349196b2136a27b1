/*
 * Watches scrolling until scrollY reaches the main container's height; with a 500 px container,
 * any scrollY of 500 or more qualifies. It then stops watching, shows the scroll view and installs
 * a RefreshListener.
 */
package pch.apps.pchslots.ui.drop_down

import android.view.View
import pch.apps.libraries.ui.drop_down.ObservableScrollView
import pch.apps.pchslots.mvp.view.drop_down.DropDownView

internal class ScrollToBottomListener(private val fragment: DropDownFragment<DropDownView>) : ObservableScrollView.OnScrollChangeListener {
    override fun onScrollChanged(view: View) {
        val curBinding = fragment.dropDownBinding

        val curScrollY = curBinding!!.scrollView.scrollY
        if (curScrollY >= curBinding.mainContainer.height) {
            curBinding.scrollView.removeOnScrollListener(this)
            curBinding.scrollView.visibility = View.VISIBLE
            val refreshListener = RefreshListener(fragment)
            curBinding.dropDownContainer.addOnLayoutChangeListener(refreshListener)
            // requestLayout schedules the layout pass that invokes the RefreshListener, even if no
            // bounds change.
            curBinding.dropDownContainer.invalidate()
            curBinding.dropDownContainer.requestLayout()
        }
    }
}
