/*
 * Click listener for a SwipePanelView. Kinds 0 and 1 move its view pager one page forward or back.
 * Kind 2 calls the navigator's primary action and any other kind its secondary action, and both
 * are skipped when navigator is null.
 */
package app.ui.slider

import android.view.View
import pch.apps.pchslots.ui.common.left_slider.tournament_end.SwipePanelView

class SwipePanelClickListener(
        private val swipePanelView: SwipePanelView,
        private val kind : Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind){
            0 -> swipePanelView.binding.viewPager.currentItem = swipePanelView.binding.viewPager.currentItem  + 1
            1 -> swipePanelView.binding.viewPager.currentItem = swipePanelView.binding.viewPager.currentItem  - 1
            2 -> swipePanelView.navigator?.onPrimaryAction()
            else -> swipePanelView.navigator?.onSecondaryAction()
        }
    }
}
