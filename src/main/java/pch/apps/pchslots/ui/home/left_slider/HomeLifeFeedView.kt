package pch.apps.pchslots.ui.home.left_slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.common.LifeFeedView
import pch.apps.pchslots.ui.common.left_slider.LifeFeedScoreItem

/**
 * Life feed variant for the home slider that shows only the score rows.
 */
class HomeLifeFeedView(context: Context, attrs: AttributeSet) : LifeFeedView(context, attrs) {
    /**
     * These lookups run after the LifeFeedView constructor, so its layout is already present.
     */
    private val scoreItem1: LifeFeedScoreItem = findViewById(R.id.lifeFeedScoreItem1)
    private val scoreItem2: LifeFeedScoreItem = findViewById(R.id.lifeFeedScoreItem2)
    private val scoreItem3: LifeFeedScoreItem = findViewById(R.id.lifeFeedScoreItem3)
    private val maxVisibleItems: Int = context.resources.getInteger(R.integer.hlm_lifefeed_max_visible_items)

    init {
        // Header and footer are hidden here, leaving only the score items visible.
        binding.headerView.visibility = View.GONE
        binding.footerView.visibility = View.GONE
    }
}
