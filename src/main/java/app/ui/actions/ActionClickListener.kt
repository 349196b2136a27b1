/*
 * Dispatches a view click by kind, casting first and second to the types that kind expects; a
 * mismatch throws ClassCastException. Kinds 0 to 3 pass both targets and the clicked view to
 * static helpers of external classes. Kind 4 opens the consent library's privacy manager for the
 * CCPA campaign and logs a DO_NOT_SELL sign-in tap. Kind 5 handles a hamburger menu item, and any
 * other kind invokes an optional callback with a sweepstake's content path.
 */
package app.ui.actions

import android.view.View
import android.widget.TextView
import com.draratix.android.sdk.activity.DraraTixRequiredInformationActivity
import com.inmobi.media.c8
import com.inmobi.media.o8
import com.ironsource.zd
import com.sourcepoint.cmplibrary.core.layout.model.ActionButton
import com.sourcepoint.cmplibrary.core.layout.model.ActionButtonKt
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake
import pch.apps.pchslots.mvp.view.hamburger_menu.MenuItem
import pch.apps.pchslots.ui.authentication.HeaderView
import pch.apps.pchslots.ui.base.UserConsentUtilBaseActivity
import pch.apps.pchslots.ui.hamburger_menu.HamburgerMenuAdapter

/**
 * Shared click listener: [kind] selects the action, [first] and [second] carry its targets.
 */
class ActionClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> DraraTixRequiredInformationActivity.a(
                first as DraraTixRequiredInformationActivity,
                second as List<*>,
                v
            )
            1 -> o8.a(first as o8, second as c8, v)
            2 -> zd.b(first as zd, second as zd.b, v)
            3 -> ActionButtonKt.a(first as (ActionButton) -> Unit, second as ActionButton, v)
            4 -> {
                val textView = first as TextView
                val headerView = second as HeaderView
                val propertyIdName = "<PRIVACY_MANAGER_ID>"
                val context = textView.context
                // The context is cast directly, so it must be a UserConsentUtilBaseActivity. The
                // tap is logged only after the privacy manager load is requested.
                if (context != null) {
                    val activity: UserConsentUtilBaseActivity = context as UserConsentUtilBaseActivity
                    activity.spConsentLib.loadPrivacyManager(propertyIdName, PMTab.DEFAULT, CampaignType.CCPA)
                    headerView.presenter.onUITap(
                        UITapLogService.UITapName.DO_NOT_SELL,
                        UITapLogService.UITapType.SIGN_IN
                    )
                }
            }
            5 -> {
                val adapter = first as HamburgerMenuAdapter
                val menuItem = second as MenuItem
                val id = menuItem.id
                // Negative ids mark built-in entries: -4 opens the ads wall and -1 toggles sound.
                // Any other id goes to itemClickListener, for example id 3 calls onItemClick(3).
                // Each listener is optional, and a null one drops the click.
                when (id) {
                    -4 -> if (adapter.adsWallClickListener != null) adapter.adsWallClickListener!!.onAdsWallClick()
                    // These entries have no click action.
                    -2, -3 -> {}
                    -1 -> if (adapter.soundToggleListener != null) adapter.soundToggleListener!!.onSoundToggle()
                    else -> if (adapter.itemClickListener != null) adapter.itemClickListener!!.onItemClick(id)
                }
            }
            else -> {
                // The sweepstake cast on the next line still runs when the callback is null, but a
                // null callback means nothing is invoked.
                val currentCallback = first as ((String) -> Unit)?
                val sweepstake = second as Sweepstake
                currentCallback?.invoke(sweepstake.contentPathName)
            }
        }
    }
}
