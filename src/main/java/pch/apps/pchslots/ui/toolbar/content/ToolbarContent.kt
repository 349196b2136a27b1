/*
 * Base for toolbar contents, where subclasses override the nullable icon getters with views from
 * their own layouts. The base gathers the non-null ones that toggle their background into
 * togglers, so they can all be switched off together. The base constructor does not call
 * collectIcons, because subclass bindings are not set at that point. Instead, each subclass calls
 * it once its layout exists.
 */
package pch.apps.pchslots.ui.toolbar.content

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import pch.apps.pchslots.ui.common.FlashyImageView
import pch.apps.pchslots.ui.toolbar.BackgroundColorToggler
import pch.apps.pchslots.ui.toolbar.LevelIcon
import pch.apps.pchslots.ui.toolbar.RewardsIcon
import pch.apps.pchslots.ui.toolbar.ToolbarStatusBadge
import pch.apps.pchslots.ui.toolbar.token.TokenIcon

abstract class ToolbarContent : RelativeLayout {
    var iconsEnabled = true
    /**
     * Rebuilt only by collectIcons, and empty until a subclass calls it.
     */
    var togglers: Array<BackgroundColorToggler> = emptyArray()
        private set

    var backgroundToggler: BackgroundColorToggler? = null
    var lockLabel: String? = null

    constructor(context: Context) : super(context, null, 0)

    /**
     * Collects all the icons of this content that can toggle their background.
     */
    fun collectIcons() {
        // Starting from empty keeps repeated calls from adding an icon twice. Each += builds a new
        // array, in the order rewards, status, token, level.
        togglers = emptyArray()
        rewardsIcon?.let { togglers += it }
        statusIcon?.let { togglers += it }
        tokenIcon?.let { togglers += it }
        userLevelIcon?.let { togglers += it }
    }

    fun resetToggledIcons() {
        togglers.forEach {
            // Only icons that are currently on get toggleOff, so icons already off are left
            // untouched.
            if (it.getIsToggledOn()) {
                it.toggleOff()
            }
        }
    }

    open val pchIcon: FlashyImageView?
        get() = null

    open val rewardsIcon: RewardsIcon?
        get() = null

    /**
     * GuestToolbarContent and RewardsToolbarContent both keep this and tokenLockIcon null.
     */
    open val tokenLockAnimation: Animator?
        get() = null

    open val tokenLockIcon: View?
        get() = null

    open val tokenIcon: TokenIcon?
        get() = null

    open val statusIcon: ToolbarStatusBadge?
        get() = null

    open val userLevelIcon: LevelIcon?
        get() = null
}
