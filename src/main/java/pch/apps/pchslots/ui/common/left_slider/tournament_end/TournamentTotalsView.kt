/*
 * Inflates the tournament totals layout into this view with the shared slide-panel background, and
 * tapping the navigate text asks the navigator to slide to page 0. navigator is lateinit, so it
 * must be assigned before that text is tapped, or the tap throws. Clipping is off so children can
 * draw past the view's edges.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.SlotMachineTournamentEndTotalsBinding
import pch.apps.pchslots.ui.common.left_slider.NavigationHandler

class TournamentTotalsView : RelativeLayout {
    lateinit var binding: SlotMachineTournamentEndTotalsBinding
        private set
    lateinit var navigator : NavigationHandler

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        setUpViews(context)
    }

    private fun setUpViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.slot_machine_tournament_end_totals, this)
        binding = SlotMachineTournamentEndTotalsBinding.bind(this)

        clipChildren = false

        background = ContextCompat.getDrawable(context, R.drawable.slot_machine_slide_panel_background)

        binding.navigateText.setOnClickListener {
            navigator.slideToPage(0, true)
        }
    }
}
