/*
 * Hosts four fixed page views in a ViewPager, creating each one once and returning the same
 * instance whenever the adapter asks for its position. The page count of four also sets the
 * offscreen limit, so every page can stay attached instead of being rebuilt on swipes.
 * StatsNavView fills the page fields directly.
 */
package pch.apps.pchslots.ui.home.left_slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class StatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    val tournamentTotalsView = TournamentTotalsView(context)
    val leaderBoardView = LeaderBoardView(context, null, 0)
    val allTimeTotalsView = AllTimeTotalsView(context, null, 0)
    val winnersView = WinnersView(context)

    val pagerAdapter = BottomSliderPagerAdapter()

    init {
        offscreenPageLimit = pagerAdapter.count
        adapter = pagerAdapter
        currentItem = 0
    }

    companion object {
        /**
         * Expands or collapses one page, ignoring a null view.
         */
        fun setSliderActive(sliderView: BottomSliderContentView?, isActive: Boolean) {
            sliderView?.setExpanded(isActive)
        }
    }

    fun setPlayButtonListener(onPlayButtonClick: () -> Unit) {
        tournamentTotalsView.setButtonInterface(onPlayButtonClick)
        leaderBoardView.setButtonInterface(onPlayButtonClick)
        winnersView.setButtonInterface(onPlayButtonClick)
        allTimeTotalsView.setButtonInterface(onPlayButtonClick)
    }

    /**
     * Adapter class which is responsible for initializing and destroying sliders
     */
    inner class BottomSliderPagerAdapter : PagerAdapter() {

        override fun getCount(): Int = 4

        /**
         * instantiateItem returns the page view itself as the key, so matching is plain equality.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Positions outside 0 to 3 fall back to the all-time page.
            val slider = when (position) {
                0 -> tournamentTotalsView
                1 -> leaderBoardView
                2 -> winnersView
                3 -> allTimeTotalsView
                else -> allTimeTotalsView
            }
            container.addView(slider)
            return slider
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = container.run {
            removeView(`object` as View)
        }
    }
}
