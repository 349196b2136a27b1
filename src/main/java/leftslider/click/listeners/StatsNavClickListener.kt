/*
 * Moves the stats pager one page back or forward on click. caseIndex 0 and 1 go back, and 2 or any
 * other value goes forward. Each direction stops at its end of the 0 to 4 page range.
 */
package leftslider.click.listeners

import android.view.View
import pch.apps.pchslots.ui.home.left_slider.StatsNavView

class StatsNavClickListener(private val statsNavView: StatsNavView, private val caseIndex: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val viewPager = statsNavView.binding.statsView
                // On page 0 a back click does nothing; from page 3 it moves to page 2.
                if (viewPager.currentItem != 0) {
                    viewPager.currentItem = viewPager.currentItem - 1
                }
            }
            1 -> {
                val viewPager = statsNavView.binding.statsView
                if (viewPager.currentItem != 0) {
                    viewPager.currentItem = viewPager.currentItem - 1
                }
            }
            2 -> {
                val viewPager = statsNavView.binding.statsView
                // 4 is the index of the last stats page
                if (viewPager.currentItem != 4) {
                    // From page 4 a forward click does nothing; from page 1 it moves to page 2.
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }
            else -> {
                val viewPager = statsNavView.binding.statsView
                // 4 is the index of the last stats page
                if (viewPager.currentItem != 4) {
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }
        }
    }
}
