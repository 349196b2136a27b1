/*
 * Fills a toolbar with the rewards layout and exposes its rewards, token, level and status views
 * plus the PCH icon, so the base class can gather the four that toggle. The binding initializer
 * and the init block run in declaration order after the RelativeLayout constructor. As a result,
 * collectIcons already sees a bound layout.
 */
package pch.apps.pchslots.ui.toolbar.content

import android.content.Context
import android.view.LayoutInflater
import pch.apps.pchslots.databinding.NavBarContentRewardsBinding
import pch.apps.pchslots.ui.common.FlashyImageView
import pch.apps.pchslots.ui.toolbar.LevelIcon
import pch.apps.pchslots.ui.toolbar.RewardsIcon
import pch.apps.pchslots.ui.toolbar.ToolbarStatusBadge
import pch.apps.pchslots.ui.toolbar.token.TokenIcon

class RewardsToolbarContent : ToolbarContent {
    private val binding =
        NavBarContentRewardsBinding.inflate(LayoutInflater.from(context), this)
    private var iconPositioned = false

    constructor(context: Context) : super(context)

    override val rewardsIcon: RewardsIcon get() = binding.rewardsLL

    override val pchIcon: FlashyImageView get() = binding.imgBtnPCHIcon

    override val tokenIcon: TokenIcon get() = binding.tokensLL

    override val userLevelIcon: LevelIcon get() = binding.userLevelLL

    override val statusIcon: ToolbarStatusBadge get() = binding.statusBadgeRL

    /**
     * Must stay below binding, because the overridden getters read binding. If this block ran
     * first, they would hit it before it is assigned.
     */
    init {
        collectIcons()
    }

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
            // Same centering as the guest toolbar: width 720, icon width 96 and x 0 give (720 - 96
            // - 0) / 2 = 312.
            val centerstageIconX = (width - binding.imgBtnPCHIcon.width - x) / 2f
            binding.imgBtnPCHIcon.x = centerstageIconX
        }
    }
}
