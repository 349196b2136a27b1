/*
 * Base layout for the slider panels: subclasses supply the play button and its click wiring, while
 * this class keeps the shared click callback and restyles the button by playability.
 * setupPlayButton reads the abstract button, so it can only be called after the subclass has
 * finished building its binding.
 */
package pch.apps.pchslots.ui.home.left_slider

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchslots.R

abstract class BottomSliderContentView(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    abstract fun setExpanded(expanded: Boolean)
    var onPlayButtonClick: () -> Unit = {}
    abstract val button: AnimatedButton
    abstract fun setButtonInterface(onPlayButtonClick: () -> Unit)
    /**
     * Chooses a dimension and a string resource by isPlayable, then applies both to the same
     * button.
     */
    fun setupPlayButton(isPlayable: Boolean) {
        val paddingPx: Float
        val stringResource: Int
        if (isPlayable) {
            paddingPx = button.context.resources.getDimensionPixelSize(
                R.dimen.hlm_side_button_text_playable_padding).toFloat()
            stringResource = R.string.hlm_button_play
        } else {
            paddingPx = button.context.resources.getDimensionPixelSize(
                R.dimen.hlm_side_button_text_nonplayable_padding).toFloat()
            stringResource = R.string.hlm_button_noplay
        }
        // getDimensionPixelSize already returns pixels, so the chosen dimension is applied as the
        // text size with the pixel unit and no further scaling.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, paddingPx)
        button.setText(stringResource)
    }
}
