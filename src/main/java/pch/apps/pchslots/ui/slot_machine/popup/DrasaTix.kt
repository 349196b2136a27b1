/*
 * Shows a sweepstake offer as a dialog styled from the Sweepstake's own colour strings and image
 * URL. setupView paints a vertical gradient background, loads the image, tints the action button
 * and strikes through the decline label. Both clickable views share DrasaTixClickListener, told
 * apart by index 0 or 1, while the lambda given to GenericDialog reports onNoThanksClick with the
 * content path and false.
 */
package pch.apps.pchslots.ui.slot_machine.popup

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat

import app.drasatix.DrasaTixClickListener

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.DialogSweepsBinding
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake
import pch.apps.pchslots.ui.ktx.setStrikeThrough

class DrasaTix(
    context: Context,
    val sweepstake: Sweepstake,
    val onWinItClick: (contentPathName: String) -> Unit,
    val onNoThanksClick: (contentPathName: String, isChecked: Boolean) -> Unit
) : GenericDialog(context, { onNoThanksClick(sweepstake.contentPathName, false) }) {

    private val binding = DialogSweepsBinding.inflate(LayoutInflater.from(context), null, false)

    override fun getContentView(): View = binding.root

    override fun getHeightRatio(): Float = 0.9f

    override fun getWidthRatio(): Float = 0.6f

    override fun setupView(view: View) {

        // Color.parseColor throws IllegalArgumentException on a malformed string, so any bad
        // colour in the sweepstake aborts setupView.
        val topPopUpColors = intArrayOf(
            android.graphics.Color.parseColor(sweepstake.gradientStart),
            android.graphics.Color.parseColor(sweepstake.gradientEnd)
        )
        val topPopUpGradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            topPopUpColors
        )

        view.background = topPopUpGradient

        // NO_CACHE skips Picasso's memory cache for both reading and writing, so the image is
        // fetched again on each show.
        Picasso
            .get()
            .load(sweepstake.imageUrl)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .into(binding.imageView)

        val buttonColors = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_sweeps_button, null)
        // SRC_ATOP recolours only the shape's opaque pixels with the border colour; if the
        // drawable is null, no tint is applied and the button's background becomes null.
        buttonColors?.setColorFilter(
            Color.parseColor(sweepstake.buttonBorderColor),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.actionButton.background = buttonColors
        binding.actionButton.setTextColor(Color.parseColor(sweepstake.buttonTextColor))

        binding.actionButton.setOnClickListener(DrasaTixClickListener(this, 0))
        binding.lblNoThanks.setStrikeThrough()
        binding.lblNoThanks.setOnClickListener(DrasaTixClickListener(this, 1))
    }

}
