/*
 * Inflates the leaderboard layout into this view, binds it and attaches a ScoresRVAdapter to its
 * score list, with the adapter created before binding so that it is never null. The play button
 * comes from the binding, and setButtonInterface stores the callback in the inherited field and
 * also makes it the button's click handler.
 */
package pch.apps.pchslots.ui.home.left_slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.HomeLeftMenuLeaderboardBinding

class LeaderBoardView(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int
) : BottomSliderContentView(context, attrs, defStyleAttr) {
    internal val binding: HomeLeftMenuLeaderboardBinding
    internal val adapter: ScoresRVAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.home_left_menu_leaderboard, this)
        // This line must run before bindViews, which reads adapter; in the other order the list
        // would be given an unset adapter.
        adapter = ScoresRVAdapter()
        binding = bindViews()
    }

    private fun bindViews(): HomeLeftMenuLeaderboardBinding {
        return HomeLeftMenuLeaderboardBinding
            .bind(this)
            .apply {
                rvScores.adapter = adapter
            }
    }

    override fun setExpanded(expanded: Boolean) {}
    override val button: AnimatedButton
        get() = binding.btnPlay

    /**
     * The stored callback and the click handler are the same function, so anything calling
     * onPlayButtonClick directly behaves like a tap.
     */
    override fun setButtonInterface(onPlayButtonClick: () -> Unit) {
        this.onPlayButtonClick = onPlayButtonClick
        binding.btnPlay
            .setOnClickListener { onPlayButtonClick() }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
