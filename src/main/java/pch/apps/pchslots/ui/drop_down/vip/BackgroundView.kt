/*
 * Inflates the VIP status background layout into this ConstraintLayout, scales its image so the
 * drawable's intrinsic width spans the screen width, and lets a caller slide that image so the
 * stamp stays centred on a given y.
 */
package pch.apps.pchslots.ui.drop_down.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.VipStatusBackgroundBinding

class BackgroundView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        val binding: VipStatusBackgroundBinding

        init {
            LayoutInflater.from(context).inflate(R.layout.vip_status_background, this)

            binding = VipStatusBackgroundBinding.bind(this)

            val stampBackgroundMatrix = binding.backgroundImageView.imageMatrix

            // Both axes use the same ratio, so the aspect is kept; e.g. a 1080 px wide screen and
            // a 540 px wide drawable give 2.0.
            val scaleRatio = resources.displayMetrics.widthPixels / binding.backgroundImageView.drawable.intrinsicWidth.toFloat()
            stampBackgroundMatrix.postScale(scaleRatio, scaleRatio)

            binding.backgroundImageView.imageMatrix = stampBackgroundMatrix
        }

        /**
         * Open once it is laid out on screen; only then does the stamp follow the content.
         */
        val isOpen: Boolean
            get() = isShown && height > 0

        /**
         * Centres the stamp image vertically on y, in this view's coordinates.
         */
        fun setVerticalPosition(y: Int) {
            val image = binding.backgroundImageView
            // Example: y = 500, top = 100 and height = 200 give 300, so the centre lands at 100 +
            // 300 + 100 = 500.
            image.translationY = y - image.top - image.height / 2f
        }
    }
