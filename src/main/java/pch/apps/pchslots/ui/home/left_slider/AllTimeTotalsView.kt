/*
 * Inflates the all-time totals layout into this view, binds it and attaches a new ScoresRVAdapter
 * to its list, exposing that adapter for callers to fill. The play button comes from the binding,
 * and setButtonInterface both stores the callback in the inherited field and makes it the button's
 * click handler.
 */
package pch.apps.pchslots.ui.home.left_slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.HomeLeftMenuAlltimeTotalsBinding

class AllTimeTotalsView(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int
) : BottomSliderContentView(context, attrs, defStyleAttr) {
    internal val binding: HomeLeftMenuAlltimeTotalsBinding
    var adapter: ScoresRVAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_left_menu_alltime_totals, this)
        // Binding must follow the inflate call, because bind(this) looks up the child views that
        // inflate just added.
        binding = bindViews()
    }

    private fun bindViews(): HomeLeftMenuAlltimeTotalsBinding {
        return HomeLeftMenuAlltimeTotalsBinding
            .bind(this)
            .also {
                adapter = ScoresRVAdapter()
                it.alltimeTotalsRv.adapter = adapter
            }
    }

    override fun setExpanded(expanded: Boolean) {

    }

    override val button: AnimatedButton
        get() = binding.btnPlay

    override fun setButtonInterface(onPlayButtonClick: () -> Unit) {
        this.onPlayButtonClick = onPlayButtonClick
        binding.btnPlay.setOnClickListener { onPlayButtonClick() }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
