/*
 * A pager adapter serving exactly two pages from views built once in the constructor: position 0
 * is the round status view and 1 the tournament status view. Each view serves as its own page key,
 * and it is detached from any earlier parent before being added to the container.
 */
package pch.apps.pchslots.ui.common.left_slider.round.round_end

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import pch.apps.pchslots.ui.common.left_slider.round.round_end.swipe_panel.RoundStatusView
import pch.apps.pchslots.ui.common.left_slider.round.round_end.swipe_panel.TournamentStatusView

internal class ViewPagerAdapter(context: Context) : PagerAdapter() {

    companion object {
        const val pageCount = 2
    }

    val roundStatusView = RoundStatusView(context)
    val tournamentStatusView = TournamentStatusView(context)

    override fun getCount(): Int = pageCount

    /**
     * instantiateItem returns the view itself, so a page matches only when the view and the key
     * are the same object.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view == item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = when (position) {
            0 -> roundStatusView
            1 -> tournamentStatusView
            else -> null
        }

        view?.run {
            // addView throws if the view already has a parent, so the view is detached first when
            // it is added again.
            if (parent != null)
                (parent as ViewGroup).removeView(view)

            container.addView(this)
        }

        // Any position other than 0 or 1 throws here, and getCount keeps ViewPager from asking for
        // those positions.
        return view!!
    }
}
