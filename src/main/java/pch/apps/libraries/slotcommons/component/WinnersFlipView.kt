package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.util.AttributeSet
import pch.apps.libraries.slotcommons.R

/**
 * Flips through winners, or scorers, one name and score at a time.
 */
class WinnersFlipView(context: Context, attrs: AttributeSet?) : FlipView(context, attrs, 0) {

    override val layoutId: Int
        get() = R.layout.slots_component_flip_view

    override val bottomViewId: Int
        get() = R.id.flip_bottom_view

    override val topViewId: Int
        get() = R.id.flip_top_view
}
