/*
 * Reacts to layout passes so the drop down view fills the scroll view's height, either by resizing
 * it in place or by moving it to the end of the main container. Each branch first records whether
 * its target state already holds. Only once it holds, and no layout is pending, does it call
 * applyDropDown.
 */
package ui.layout

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import pch.apps.libraries.ui.drop_down.DropDownController

class DropDownLayoutChangeListener(val controller: DropDownController, val type: Int) : View.OnLayoutChangeListener {

    /**
     * Never changes, so applyDropDown always receives false.
     */
    val expanded = false

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // type 0 resizes the drop down in place, any other type moves it to the end of the main container
        when (type) {
            0 -> {
                controller.isFullHeight = controller.dropDownView.height == controller.scrollView.height
                if (!controller.isFullHeight) {
                    // Clearing the flag lets applyDropDown run on a later pass, once the resize
                    // makes the heights match.
                    controller.hasPendingLayout = false
                    val fillParent = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, controller.scrollView.height)
                    controller.dropDownView.layoutParams = fillParent
                } else if (!controller.hasPendingLayout) {
                    controller.applyDropDown(expanded)
                }
            }
            else -> {
                // With no children, getChildAt(-1) returns null, so isLastChild is false and the
                // view is added.
                val lastView = controller.mainContainer.getChildAt(controller.mainContainer.childCount - 1)
                controller.isLastChild = lastView == controller.dropDownView
                if (!controller.isLastChild) {
                    controller.hasPendingLayout = false
                    val fillParent = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, controller.scrollView.height)
                    // The view leaves whichever container holds it, this one or an earlier one.
                    (controller.dropDownView.parent as? ViewGroup)?.removeView(controller.dropDownView)
                    controller.mainContainer.addView(controller.dropDownView, fillParent)
                } else if (!controller.hasPendingLayout) {
                    controller.applyDropDown(expanded)
                }
            }
        }
    }

}
