/*
 * Shows a single score in SCORE_COLOR inside the titled box, starting at "0".
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * A titled box showing one score.
 */
class ScoreBoxView(context: Context, attrs: AttributeSet?) : BoxTitledView(context, attrs, 0) {

    private lateinit var scoreView: TextView

    init {
        initView()
    }

    override fun createContentView(attrs: AttributeSet?): View {
        // Runs from initView during the init block, so scoreView is assigned before setScore can
        // be called.
        scoreView = createScoreText(SCORE_COLOR)
        scoreView.text = "0"
        return scoreView
    }

    /**
     * Shown as given; null shows nothing.
     */
    fun setScore(score: String?) {
        scoreView.text = score ?: ""
    }
}
