/*
 * On every layout change of the watched view, sets the background view's height to the content
 * layout's current height, so the background stays as tall as the content.
 */
package vip.status.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchslots.ui.drop_down.vip.VipStatusFragment

class VipStatusLayoutListener(private val fragment: VipStatusFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val params = fragment.binding!!.backgroundView.layoutParams as ConstraintLayout.LayoutParams
        params.height = fragment.binding!!.contentLayout.height
        // Assigning layoutParams again is what applies the new height. binding must still be set
        // at this point, or !! throws.
        fragment.binding!!.backgroundView.layoutParams = params
    }
}
