/*
 * Lays out, when initView runs, a column with a rounded white background and a light grey border
 * that stacks a bold title, a subtitle hidden until it has text, and whatever view the subclass's
 * createContentView returns, then adds it across the RelativeLayout's full width. title, subtitle
 * and contentView stay null until initView has run, so setTitle and setSubtitle change nothing
 * before then. dp turns density-independent sizes into whole pixels for padding, corners and
 * stroke, and createScoreText gives subclasses one shared style for their score text.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * A framed box with a title, an optional subtitle and the content a subclass creates below them.
 * Subclasses call initView from their init block, once their own fields can be used.
 */
abstract class BoxTitledView(context: Context, private val attrs: AttributeSet?, defStyle: Int) :
    RelativeLayout(context, attrs, defStyle) {

    /**
     * Null until initView; the private setter keeps subclasses and callers from swapping the view
     * after it has been placed.
     */
    var title: TextView? = null
        private set
    var subtitle: TextView? = null
        private set
    var contentView: View? = null
        private set

    abstract fun createContentView(attrs: AttributeSet?): View?

    protected fun initView() {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL
        val padding = dp(6f)
        column.setPadding(padding, padding, padding, padding)
        column.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dp(8f).toFloat()
            setStroke(dp(1f), Color.LTGRAY)
        }

        title = TextView(context).apply {
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.DKGRAY)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        column.addView(title, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        subtitle = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            visibility = View.GONE
        }
        column.addView(subtitle, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        // The subclass builds its content here, inside initView and so inside its own init block;
        // a null result leaves the box with only the title and subtitle.
        contentView = createContentView(attrs)
        contentView?.let {
            column.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Lets children draw outside this layout's bounds instead of being clipped to them.
        clipChildren = false
    }

    fun setTitle(text: String) {
        title?.text = text
    }

    /**
     * An empty subtitle is hidden and takes no space.
     */
    fun setSubtitle(text: String) {
        subtitle?.text = text
        subtitle?.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    /**
     * applyDimension scales by the screen density and toInt drops the fraction: 6 dp is 12 px at
     * density 2.0, and 4 px (from 4.5) at density 0.75.
     */
    protected fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    /**
     * A large centred score text in the given colour.
     */
    protected fun createScoreText(color: Int): TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
    }

    companion object {
        /**
         * The orange the score boxes show their scores in.
         */
        @JvmStatic
        val SCORE_COLOR: Int = Color.rgb(0xF7, 0x9E, 0x1B)
    }
}
