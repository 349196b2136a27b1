/*
 * Fills a toolbar with the guest layout, which exposes only the PCH icon. On the first layout pass
 * where sizes are known, it places that icon horizontally.
 */
package pch.apps.pchslots.ui.toolbar.content

import android.content.Context
import android.view.LayoutInflater
import pch.apps.pchslots.databinding.NavBarContentGuestBinding
import pch.apps.pchslots.ui.common.FlashyImageView

class GuestToolbarContent : ToolbarContent {
    private val binding: NavBarContentGuestBinding
    /**
     * Set on the first layout pass that has sizes, so later layouts leave the icon's x alone.
     */
    private var iconPositioned = false

    constructor(context: Context) : super(context) {
        binding =
            NavBarContentGuestBinding.inflate(LayoutInflater.from(context), this)
        // Only pchIcon is overridden here, so collectIcons leaves togglers empty for guests.
        collectIcons()
        // Turns off clipping of children to their bounds, so the PCH icon can draw past them.
        clipChildren = false
    }

    override val pchIcon: FlashyImageView
        get() = binding.imgBtnPCHIcon

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        super.onLayout(changed, l, t, r, b)
        // Centers the PCH icon once, as soon as everything has a size.
        if (!iconPositioned && width > 0 && height > 0 && binding.imgBtnPCHIcon.width > 0) {
            iconPositioned = true
            // Example: width 1080, icon width 120 and x 0 give (1080 - 120 - 0) / 2 = 480.
            val centerstageIconX = (width - binding.imgBtnPCHIcon.width - x) / 2f
            binding.imgBtnPCHIcon.x = centerstageIconX
        }
    }
}
