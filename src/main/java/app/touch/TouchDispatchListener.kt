/*
 * Touch listener that, when the finger lifts, reports the drop-down's scroll position as a
 * fraction to its manual scroll listener and may snap the scroll view back to the top.
 */
package app.touch

import android.widget.ScrollView
import pch.apps.libraries.ui.drop_down.DropDownController

/**
 * Target must be a DropDownController, or onTouch throws ClassCastException.
 */
class TouchDispatchListener(target: Any?, mode: Int) : android.view.View.OnTouchListener {

    val target: Any?
    val mode: Int

    init {
        this.target = target
        this.mode = mode
    }

    /**
     * Every mode takes this branch. Without a manual scroll listener every touch is consumed; with
     * one, only ACTION_UP is consumed and other actions pass through.
     */
    override fun onTouch(v: android.view.View?, event: android.view.MotionEvent?): Boolean = when (mode) {
        else -> {
            val dropDownController: DropDownController = this.target as DropDownController
            if (dropDownController.manualScrollListener != null) {
                if (event!!.action == android.view.MotionEvent.ACTION_UP) {
                    val totalHeight: Int = dropDownController.mainContainer.height - dropDownController.viewport.height
                    val scrollable: ScrollView = dropDownController.scrollView
                    // Scroll offset divided by the hidden height, e.g. scrollY 150 over 600 gives
                    // 0.25. A zero hidden height yields infinity or NaN.
                    val totalY: Float = (scrollable.scrollY.toFloat()) / (totalHeight)

                    if (dropDownController.manualScrollListener!!.onManualScroll(totalY))
                        dropDownController.scrollView.smoothScrollTo(0, 0)

                    v!!.performClick()
                    true
                }
                else
                    false
            }
            else
                true
        }
    }
}
