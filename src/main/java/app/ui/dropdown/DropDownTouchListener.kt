/*
 * Decides on finger release whether the drop-down is dismissed or scrolled back to the top.
 */
package app.ui.dropdown

import android.view.MotionEvent
import android.view.View
import pch.apps.pchslots.ui.drop_down.DropDownFragment

class DropDownTouchListener(private val enabled: Boolean, private val fragment: DropDownFragment<*>)
    : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        var handled = true
        if (enabled) {
            if (event.action == MotionEvent.ACTION_UP) {
                // Dismiss once the bottom frame is scrolled past half its height, otherwise scroll back.
                fragment.dropDownBinding!!.bottomFrame.measure(0, 0)
                val height = fragment.dropDownBinding!!.bottomFrame.height
                // With a height of 400, a scrollY of 250 exceeds 200 and dismisses, while 150
                // scrolls back.
                if (fragment.dropDownBinding!!.bottomFrame.scrollY > height / 2) {
                    fragment.modalListener!!.onModalDismiss()
                } else {
                    fragment.dropDownBinding!!.scrollView.smoothScrollTo(0, 0)
                }
            } else {
                // Returning false for events other than ACTION_UP lets the view go on handling
                // moves and presses.
                handled = false
            }
        }
        // When disabled, handled stays true, so every touch is consumed and nothing scrolls.
        return handled
    }
}
