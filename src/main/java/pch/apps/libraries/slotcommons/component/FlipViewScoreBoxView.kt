package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.util.Date

/**
 * A titled box whose content flips through names and scores.
 */
open class FlipViewScoreBoxView(context: Context, attrs: AttributeSet?) : BoxTitledView(context, attrs, 0) {

    var flipView: WinnersFlipView? = null
        private set

    init {
        initView()
    }

    override fun createContentView(attrs: AttributeSet?): View? {
        flipView = WinnersFlipView(context, null)
        return flipView
    }

    fun setScorers(items: List<ScoreboardItem>) {
        flipView?.setup(items)
    }

    /**
     * Flips every few seconds from the given time on.
     */
    fun scheduleAnimations(firstTime: Date) {
        flipView?.let {
            it.animationEnabled = true
            it.setupAnimations(firstTime)
        }
    }

    fun setAnimationEnabled(enabled: Boolean) {
        flipView?.animationEnabled = enabled
    }

    /**
     * Flips from now on.
     */
    fun startFlipping() {
        scheduleAnimations(Date())
    }
}
