/*
 * Shows a list of sweepstakes, one row per entry in sweepstakesList. Each row gets an optional
 * top-to-bottom gradient behind its image, built from the item's two colour strings. The image
 * itself is loaded with Picasso. Tapping a row passes the item's contentPathName to clickListener.
 * Callers fill the list directly, and the adapter makes no notify calls of its own.
 */
package pch.apps.pchslots.ui.sweeps

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.ItemSweepstakesListBinding
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake

class SweepstakesAdapter : RecyclerView.Adapter<SweepstakesAdapter.ViewHolder>() {

    /**
     * Callers fill this list. getItemCount reads its size and onBindViewHolder indexes into it by
     * position, so callers must send a notify call after each change or the rows will not match
     * the list.
     */
    val sweepstakesList = ArrayList<Sweepstake>()
    /**
     * Receives the contentPathName of the tapped row. While this is null, taps do nothing.
     */
    var clickListener: ((String) -> Unit)? = null

    class ViewHolder(val binding: ItemSweepstakesListBinding) :
            RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_INDEX = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sweepstakes_list, parent, false)
        return ViewHolder(ItemSweepstakesListBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sweepstake = sweepstakesList[position]
        holder.also { viewHolder ->
            val clickListenerCallback: ((String) -> Unit)? = clickListener

            viewHolder.binding.run {
                val localGradientStart: String = sweepstake.gradientStart
                val localGradientEnd: String = sweepstake.gradientEnd

                // Both colours must be present. Otherwise the background and description are
                // cleared, so a recycled row does not keep the previous item's gradient. A
                // non-blank string that Color.parseColor cannot read makes it throw
                // IllegalArgumentException.
                if ( localGradientStart.isNotBlank() && localGradientEnd.isNotBlank() ) {
                    val gradientDrawable: GradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor(localGradientStart),
                            Color.parseColor(localGradientEnd)
                        )
                    )
                    image.background = gradientDrawable
                    // The number is 1-based, so position 0 is announced as item 1.
                    image.contentDescription = image.context.getString(R.string.accessibility_sweepstake_item_gradient_background, position.plus(1))
                } else {
                    image.background = null
                    image.contentDescription = null
                }

                Picasso.get()
                        .load(sweepstake.imageUrl)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(image)

                root.setOnClickListener {
                    clickListenerCallback?.invoke(sweepstake.contentPathName)
                }
            }
        }
    }

    override fun getItemCount(): Int = sweepstakesList.size
}
