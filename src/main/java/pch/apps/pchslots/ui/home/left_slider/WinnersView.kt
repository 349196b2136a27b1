/*
 * Shows the winners panel of the home slider, whose two amount views animate only while the panel
 * is expanded; expanding also restarts their animations with a start time three seconds ahead, and
 * the play button forwards clicks to the callback given by the host.
 */
package pch.apps.pchslots.ui.home.left_slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import java.util.Calendar
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchslots.databinding.HomeLeftMenuWinnersBinding

class WinnersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : BottomSliderContentView(context, attrs, defStyleAttr) {
    internal val binding: HomeLeftMenuWinnersBinding

    init {
        // Inflates the layout with this view as parent, so the layout's views are attached to it.
        binding = HomeLeftMenuWinnersBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun setExpanded(expanded: Boolean) {
        if (expanded) {
            val now = Calendar.getInstance()
            // The start moment is now plus 3000 ms, and both amounts get the same Date so they
            // start together.
            now.timeInMillis = Calendar.getInstance().timeInMillis + 3000
            binding.topWinnersProcessBigAmount.setupAnimations(now.time)
            binding.topWinnersProcessSmallAmount.setupAnimations(now.time)
        }
        binding.topWinnersProcessBigAmount.animationEnabled = expanded
        binding.topWinnersProcessSmallAmount.animationEnabled = expanded
    }

    override val button: AnimatedButton
        get() = binding.btnPlay

    override fun setButtonInterface(onPlayButtonClick: () -> Unit) {
        this.onPlayButtonClick = onPlayButtonClick
        binding.btnPlay.setOnClickListener { onPlayButtonClick() }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
