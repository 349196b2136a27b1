/*
 * A LifeFeedView for the home slider that holds the three score item views found by id, reads the
 * visible-item count from an integer resource and hides the header and footer reached through the
 * inherited binding.
 */
package pch.apps.pchslots.ui.home.left_slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.common.LifeFeedView
import pch.apps.pchslots.ui.common.left_slider.LifeFeedScoreItem

class HomeLifeFeedView(context: Context, attrs: AttributeSet) : LifeFeedView(context, attrs) {
    /**
     * The non-null assertion throws at construction if the view has no child with this id, so the
     * layout must contain all three items.
     */
    val firstFeedItem: LifeFeedScoreItem = findViewById<LifeFeedScoreItem>(R.id.lifeFeedScoreItem1)!!
    val secondFeedItem: LifeFeedScoreItem = findViewById<LifeFeedScoreItem>(R.id.lifeFeedScoreItem2)!!
    val thirdFeedItem: LifeFeedScoreItem = findViewById<LifeFeedScoreItem>(R.id.lifeFeedScoreItem3)!!
    val spinCycles: Int = context.resources.getInteger(R.integer.hlm_lifefeed_max_visible_items)

    init {
        binding.headerView.visibility = View.GONE
        binding.footerView.visibility = View.GONE
    }
}
