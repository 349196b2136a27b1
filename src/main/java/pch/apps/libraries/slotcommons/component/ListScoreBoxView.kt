/*
 * Shows a numbered list of name and score rows inside the titled box from BoxTitledView.
 * createContentView supplies a padded vertical LinearLayout that holds the rows. Each addScoreRow
 * call appends one horizontal row with a rank, a shortened name and a right-aligned score, and
 * removeAllRows empties the container and restarts the numbering. All row text shares one gray
 * color, a light sans-serif typeface and a size taken from a dimension resource.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.ui.utils.StringUtils

class ListScoreBoxView(context: Context, attrs: AttributeSet?) : BoxTitledView(context, attrs, 0) {

    /**
     * Null until createContentView runs; the ?. calls leave it untouched while it is null.
     */
    private var itemContainer: LinearLayout? = null
    /**
     * Running rank, used as the number printed before each name.
     */
    private var rowCount: Int = 0
    private val textColor: Int

    init {
        initView()

        textColor = ContextCompat.getColor(context, R.color.slots_machine_gray)
    }

    /**
     * Builds the row container that BoxTitledView shows as this box's content; 2dp side and 5dp
     * top and bottom padding.
     */
    override fun createContentView(attrs: AttributeSet?): View? {
        itemContainer = LinearLayout(context)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        itemContainer?.layoutParams = params
        itemContainer?.orientation = LinearLayout.VERTICAL

        val horzPadding = resources.getDimensionPixelOffset(R.dimen.view_2dp)
        val vertPadding = resources.getDimensionPixelOffset(R.dimen.view_5dp)
        itemContainer?.setPadding(horzPadding, vertPadding, horzPadding, vertPadding)

        return itemContainer
    }

    fun addScoreRow(name: String, score: String) {
        // The count rises before the name check, so rows "Ann", "" and "Bob" show as "1. Ann", a
        // blank row and "3. Bob".
        rowCount++

        val row = LinearLayout(context)
        row.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        row.orientation = LinearLayout.HORIZONTAL
        val padding = resources.getDimensionPixelOffset(R.dimen.view_1dp)
        row.setPadding(padding, 0, padding, 0)

        // A row with an empty name gets no text views but is still added to the container.
        if (!TextUtils.isEmpty(name)) {
            row.addView(
                createTextView(
                    rowCount.toString() + ". "
                )
            )
            row.addView(
                createTextView(
                    StringUtils.truncateName(
                        10,
                        name
                    )
                )
            )

            val scoreTextView = createTextView(score)

            val params = scoreTextView.layoutParams as LinearLayout.LayoutParams
            // Zero width with weight 1 makes the score fill the width left after rank and name, so
            // right gravity pins it to the row's right edge.
            params.width = 0
            params.weight = 1f
            scoreTextView.layoutParams = params
            scoreTextView.gravity = Gravity.RIGHT

            row.addView(scoreTextView)
        }

        itemContainer?.addView(row)
    }

    /**
     * Removes every row, so the next one is numbered 1. again.
     */
    fun removeAllRows() {
        rowCount = 0
        itemContainer?.removeAllViews()
    }

    private fun createTextView(text: String): TextView {
        val textView = TextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.setTextColor(textColor)
        // getDimension returns pixels, which is why the size is applied with COMPLEX_UNIT_PX.
        val textSize = resources.getDimension(R.dimen.slot_machine_component_box_titled_list_text)
        textView.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.text = text

        return textView
    }
}
