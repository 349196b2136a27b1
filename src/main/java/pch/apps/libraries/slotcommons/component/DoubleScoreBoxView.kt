/*
 * Stacks the user's score text, starting at "0", above a block that holds a leaders title and a
 * WinnersFlipView. The init block runs initView, which calls createContentView and so assigns
 * every lateinit field before any setter can run. setLeaders and startCountdown fill and start the
 * flip view whether or not the block is visible yet.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Date

/**
 * A titled box with the user's score and, when shown, the current leaders flipping below it.
 */
class DoubleScoreBoxView(context: Context, attrs: AttributeSet?) : BoxTitledView(context, attrs, 0) {

    /**
     * Declared without initializers, so the values createContentView sets during the init block
     * below are not overwritten afterwards.
     */
    private lateinit var firstScore: TextView
    private lateinit var leadersTitle: TextView
    private lateinit var leaders: WinnersFlipView
    private lateinit var secondScore: LinearLayout

    init {
        initView()
    }

    override fun createContentView(attrs: AttributeSet?): View {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL
        firstScore = createScoreText(SCORE_COLOR)
        firstScore.text = "0"
        column.addView(firstScore)

        secondScore = LinearLayout(context)
        secondScore.orientation = LinearLayout.VERTICAL
        // Hidden from the start, so the box shows only the user's score until showSecondScore is
        // called.
        secondScore.visibility = View.GONE
        leadersTitle = TextView(context)
        leadersTitle.gravity = Gravity.CENTER
        leadersTitle.setTextColor(Color.GRAY)
        secondScore.addView(leadersTitle, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        leaders = WinnersFlipView(context, null)
        secondScore.addView(leaders, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        column.addView(secondScore, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        return column
    }

    fun setFirstScore(score: String?) {
        // A null score shows empty text rather than "0".
        firstScore.text = score ?: ""
    }

    fun showSecondScore() {
        secondScore.visibility = View.VISIBLE
    }

    fun setLeaders(title: String, items: List<ScoreboardItem>?) {
        leadersTitle.text = title
        // A null list is passed on as an empty one.
        leaders.setup(items.orEmpty())
    }

    /**
     * The leaders start flipping at the given time, and keep flipping.
     */
    fun startCountdown(firstTime: Date) {
        leaders.animationEnabled = true
        leaders.setupAnimations(firstTime)
    }
}
