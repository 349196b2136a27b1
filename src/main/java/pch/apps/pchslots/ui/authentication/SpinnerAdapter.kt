/*
 * Feeds a list of SpinnerItem values to a spinner, showing each displayName in a spinner_item row.
 * Rows are reused through an ItemRowHolder kept in the view tag. Position 0 serves as a
 * placeholder: it cannot be selected and is drawn gray in the drop-down.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import pch.apps.pchslots.R
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.SpinnerItem

class SpinnerAdapter(
    context: Context,
    val valuesList: List<SpinnerItem>,
) : BaseAdapter() {

    private val mInflater: LayoutInflater
    init {
        mInflater = LayoutInflater.from(context)
    }

    override fun getCount() = valuesList.size

    override fun getItem(position: Int): Any = valuesList[position]

    /**
     * Every item reports id 0, so ids cannot tell items apart.
     */
    override fun getItemId(position: Int) = 0L

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val hitHolder: ItemRowHolder
        var hit = convertView

        // A new row is inflated only when no recycled view is offered, and its holder is stored in
        // the tag so later reuse skips the findViewById lookup.
        if (hit == null) {
            hit = mInflater.inflate(R.layout.spinner_item, parent, false)
            hitHolder = ItemRowHolder(hit)
            hit.tag = hitHolder
        } else {
            hitHolder = hit.tag as ItemRowHolder
        }

        hitHolder.nameView.text = valuesList[position].displayName

        return hit
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        // BaseAdapter's default drop-down view comes from getView, so drop-down rows use the same
        // layout. Only the text colour differs, and the layout must contain item_line or the !!
        // throws.
        return super.getDropDownView(position, convertView, parent).apply {
            this.findViewById<TextView>(R.id.item_line)!!.apply {
                if (position == 0) {
                    this.setTextColor(Color.GRAY)
                } else {
                    this.setTextColor(Color.BLACK)
                }
            }
        }
    }

    override fun isEnabled(position: Int) = position != 0

    class ItemRowHolder(
        row: View?,
    ) {
        val nameView: TextView
        init {
            // A null row, or a row without item_line, makes this cast throw.
            nameView = row?.findViewById<TextView>(R.id.item_line) as TextView
        }
    }
}
