/*
 * Stacks a single-line name above a larger score text in SCORE_COLOR, both centred, and implements
 * FlipView.InnerView so a flip view can clear it, fill it from a ScoreboardItem and reach both
 * text views.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import pch.apps.libraries.ui.utils.StringUtils

/**
 * One face of a flip view: a name and, below it, a score.
 */
class FlipItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), FlipView.InnerView {

    /**
     * Created by their initializers, which run before the init block below because they are
     * declared above it.
     */
    private val nameView = TextView(context)
    private val scoreView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        nameView.gravity = Gravity.CENTER
        nameView.setTextColor(Color.DKGRAY)
        // With maxLines 1, a name too long for the width is cut at its end with an ellipsis.
        nameView.ellipsize = TextUtils.TruncateAt.END
        nameView.maxLines = 1
        scoreView.gravity = Gravity.CENTER
        scoreView.setTextColor(BoxTitledView.SCORE_COLOR)
        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        addView(nameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(scoreView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun reset() {
        nameView.text = ""
        scoreView.text = ""
    }

    /**
     * FlipView.setup passes the item's index as textSize, so every face keeps its name's size.
     */
    override fun bind(item: ScoreboardItem, textSize: Int) {
        // The name goes through StringUtils.truncateName with NAME_LENGTH, 14, before it is shown;
        // the score is shown as given.
        nameView.text = StringUtils.truncateName(NAME_LENGTH, item.name)
        scoreView.text = item.score
    }

    override fun getNameTextView(): TextView = nameView

    override fun getScoreTextView(): TextView = scoreView

    companion object {
        private const val NAME_LENGTH = 14
    }
}
