package pch.apps.pchslots.ui.common.left_slider.round.round_end.swipe_panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import java.util.Calendar
import pch.apps.libraries.slotcommons.component.ScoreBoxView
import pch.apps.libraries.slotcommons.component.ScorersFlipBoxView
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.PartialSlotsMachineButtonsBinding
import pch.apps.pchslots.databinding.SlotMachineRoundEndTournamentStatusBinding
import pch.apps.pchslots.ui.common.left_slider.NavigationHandler

class TournamentStatusView(context: Context) : LinearLayout(context, null, 0) {

    val roundEndBinding: SlotMachineRoundEndTournamentStatusBinding
    val buttonsBinding: PartialSlotsMachineButtonsBinding

    var swipeEnabled = true

    init {
        // Inflated straight into this view, so the lookups below search this view rather than a
        // separate root.
        LayoutInflater.from(context).inflate(R.layout.slot_machine_round_end_tournament_status, this)

        // Thrown when the inflated layout lacks one of the required child views
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )

        val partialView = ViewBindings.findChildViewById<View>(this, R.id.partial_view)
            ?: throw missingView(R.id.partial_view)
        val partialBinding = PartialSlotsMachineButtonsBinding.bind(partialView)
        val scoreBox = ViewBindings.findChildViewById<ScoreBoxView>(this, R.id.score_box)
            ?: throw missingView(R.id.score_box)
        val swipeBox = ViewBindings.findChildViewById<ScorersFlipBoxView>(this, R.id.swipe_box)
            ?: throw missingView(R.id.swipe_box)
        roundEndBinding = SlotMachineRoundEndTournamentStatusBinding(
            this,
            partialBinding,
            scoreBox,
            swipeBox
        )
        buttonsBinding = roundEndBinding.partialView
        clipChildren = false
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        orientation = VERTICAL
    }

    companion object {
        const val initialIndex = 0
    }

    /**
     * Schedules the flip for 3000 ms after the call, for example 12:00:00.000 becomes
     * 12:00:03.000. If flipView is null, nothing is scheduled.
     */
    fun startFlipTimer() {
        val time = Calendar.getInstance()
        val currentTime = Calendar.getInstance()
        time.timeInMillis = currentTime.timeInMillis + 3000L
        roundEndBinding.swipeBox.flipView?.scheduleAnimations(time.time)
    }

    /**
     * A null handler leaves both buttons clickable but doing nothing.
     */
    fun setNavigationHandler(navigationHandler: NavigationHandler?) {
        buttonsBinding.apply {
            slideButton.setOnClickListener { navigationHandler?.onPreviousClicked() }
            label.setOnClickListener { navigationHandler?.onNextClicked() }
        }
    }
}
