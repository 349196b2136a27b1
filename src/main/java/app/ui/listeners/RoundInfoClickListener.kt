/*
 * Moves the round-info pager one page left or right, or goes back through the slide-left view,
 * depending on the action code given at construction.
 */
package app.ui.listeners

import android.view.View
import pch.apps.pchslots.ui.common.left_slider.round.RoundInfoView

class RoundInfoClickListener(
    private val roundInfoView: RoundInfoView,
    private val action: Int
) : View.OnClickListener {

    /**
     * LEFT1 and LEFT2 act alike, as do RIGHT1 and RIGHT2; BACK and any other value take the else
     * branch.
     */
    companion object {
        const val LEFT1 = 0

        const val LEFT2 = 1

        const val RIGHT1 = 2

        const val RIGHT2 = 3

        const val BACK = 4
    }

    /**
     * The back branch uses a safe call, so it does nothing when slideLeftView is null.
     */
    override fun onClick(view: View) {
        when (action) {
            // Paging is relative to the current item: from page 2, LEFT1 selects 1 and RIGHT1
            // selects 3. Moves past either end are left to setCurrentItem.
            LEFT1 -> roundInfoView.parentSlider.panel.binding.content.pagerLayout.viewPager.run {
                setCurrentItem(getCurrentItem() - 1)
            }
            LEFT2 -> roundInfoView.parentSlider.panel.binding.content.pagerLayout.viewPager.run {
                setCurrentItem(getCurrentItem() - 1)
            }
            RIGHT1 -> roundInfoView.parentSlider.panel.binding.content.pagerLayout.viewPager.run {
                setCurrentItem(getCurrentItem() + 1)
            }
            RIGHT2 -> roundInfoView.parentSlider.panel.binding.content.pagerLayout.viewPager.run {
                setCurrentItem(getCurrentItem() + 1)
            }
            else -> roundInfoView.slideLeftView?.goBack()
        }
    }
}
