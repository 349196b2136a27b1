/*
 * One-shot layout listener: on the next layout pass of the drop-down container it removes itself
 * and tells the presenter the view is ready.
 */
package pch.apps.pchslots.ui.drop_down

import android.view.View
import pch.apps.pchslots.mvp.view.drop_down.DropDownView

internal class RefreshListener(private val fragment: DropDownFragment<DropDownView>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, i: Int, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int) {
        val curBinding = fragment.dropDownBinding

        curBinding!!.dropDownContainer.removeOnLayoutChangeListener(this)
        fragment.presenter!!.onViewReady()
    }
}
