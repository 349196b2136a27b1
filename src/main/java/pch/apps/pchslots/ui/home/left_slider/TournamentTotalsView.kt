/*
 * Provides the tournament totals page of the stats pager, built from an inflated layout whose play
 * button and double score box are driven by the base class and StatsNavView. Expanding the page
 * starts a countdown, and setting the button interface wires up the play click.
 */
package pch.apps.pchslots.ui.home.left_slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import leftslider.click.listeners.PlayButtonClickListener
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchslots.databinding.HomeLeftMenuTournamentTotalsBinding
import java.util.Calendar

class TournamentTotalsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0,
) : BottomSliderContentView(context, attrs, defStyle) {

    val binding = HomeLeftMenuTournamentTotalsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Lets child views draw outside this view's bounds.
        clipChildren = false
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Collapsing (false) does nothing here, so a countdown that has already started keeps running.
     */
    override fun setExpanded(isActive: Boolean) {
        if (isActive) {
            // Counts down from three seconds after now
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = Calendar.getInstance().timeInMillis + 3000
            binding.doubleScoreBox.startCountdown(calendar.time)
        }
    }

    override val button: AnimatedButton
        get() = binding.btnPlay

    override fun setButtonInterface(onPlayButtonClick: () -> Unit) {
        // Keeps the callback in the inherited field as well as in the click listener, which is
        // built with the fixed argument 2.
        this.onPlayButtonClick = onPlayButtonClick
        binding.btnPlay.setOnClickListener(PlayButtonClickListener(2, onPlayButtonClick))
    }

}
