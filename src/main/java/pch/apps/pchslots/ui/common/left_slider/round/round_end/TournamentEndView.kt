/*
 * Sets up a white, vertical tournament-end screen entirely at construction. The header gets a
 * fixed label text and a pixel text size from a dimension resource, and the round status box gets
 * the swipe subtitle. No data is passed in afterwards. getAnimationViews returns only the round
 * status view for callers to animate.
 */
package pch.apps.pchslots.ui.common.left_slider.round.round_end

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import pch.apps.pchslots.R

import pch.apps.pchslots.databinding.SlotMachineTournamentEndBinding
import pch.apps.pchslots.ui.animation.Animation

internal class TournamentEndView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

    companion object {
        const val defaultIndex = 0
    }

    private val binding = SlotMachineTournamentEndBinding.inflate(LayoutInflater.from(context), this)
    private val topLabelBinding = binding.partialView

    init {
        topLabelBinding.topLabel.setText(R.string.slot_machine_tournament_end_top_label)
        // getDimension already yields pixels, so the size is applied in pixel units.
        topLabelBinding.topLabel.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.slot_machine_tournament_end_top_label_size)
        )

        val subtitle = context.resources.getString(R.string.slot_machine_swipe_this_game)
        // The subtitle comes from a string resource and is set once, here in the constructor.
        binding.roundStatus.setBoxSubtitle(subtitle)

        // Lets child views draw outside their own bounds.
        clipChildren = false
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        orientation = VERTICAL //по умолчанию = HORIZONTAL
    }

    fun getAnimationViews(): List<Animation> {
        val animationViews = ArrayList<Animation>().apply {
            binding.run {
                add(roundStatus)
            }
        }

        return animationViews
    }
}
