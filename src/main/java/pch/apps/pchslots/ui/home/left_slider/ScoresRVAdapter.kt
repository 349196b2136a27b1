/*
 * Backs a score list whose rows show a ranked, truncated name and a score. setItems copies the
 * given list and pads it with blank entries up to five rows, and onBindViewHolder writes each
 * entry into the row's rank and score text views.
 */
package pch.apps.pchslots.ui.home.left_slider

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pch.apps.libraries.slotcommons.component.ScoreboardItem
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.R

class ScoresRVAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<ScoreboardItem>()
    fun setItems(items: List<ScoreboardItem>) {
        // Copying keeps the padding below from changing the caller's list.
        this.items = ArrayList(items)
        // Pad with empty rows so that at least five rows are shown
        val diff: Int = 5 - this.items.size
        // With 2 items diff is 3, so three blank rows are added for 5 in total; with 7 items diff
        // is -2 and nothing is added.
        if (diff > 0) {
            for (i in 0 until diff) {
                this.items.add(ScoreboardItem("", ""))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is the only place holders are made.
        val vh = holder as ScoresViewHolder
        val name = items[position].name
        // For a non-empty name at position 0 the text starts with "1. " followed by the truncated
        // name; padded rows have an empty name, so their rank text stays empty.
        val rankText = if (!TextUtils.isEmpty(name)) "${position + 1}. " + StringUtils.truncateName(10, name) else
            name
        (vh.itemView.findViewById<View>(R.id.rank_text) as TextView)
            .text = rankText
        (vh.itemView.findViewById<View>(R.id.score_text) as TextView)
            .text = items[position].score
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val wheel = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.view_leaderboard_scores, parent, false
            )
        return ScoresViewHolder(wheel)
    }

    inner class ScoresViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
