/*
 * Handles the sweeps wall header actions. The wall action opens the CCPA privacy manager through
 * the consent library, and the other three reuse MainActivitySweepsListener to open the matching
 * URL. Every action then logs a UI tap of type SWEEPS_WALL under its own name.
 */
package pch.apps.pchslots.ui

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab

import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.ui.toolbar.HeaderView

class MainActivitySweepsWallListener(private val activity: MainActivity) : HeaderView.SweepsWallListener {
    override fun onSweepsWallAction() {
        //DO NOT SELL”
        activity.spConsentLib.loadPrivacyManager("YOUR_PRIVACY_MANAGER_ID", PMTab.DEFAULT, CampaignType.CCPA);
        activity.mainPresenter.onUITap(UITapLogService.UITapName.DO_NOT_SELL,
                UITapLogService.UITapType.SWEEPS_WALL)
    }

    override fun onSweepsFirstAction() {
        // A new MainActivitySweepsListener is built per tap; it holds only the activity, so
        // nothing carries over between taps.
        MainActivitySweepsListener(activity).onSweepsFirstAction()
        activity.mainPresenter.onUITap(UITapLogService.UITapName.OFFICIALRULES,
                UITapLogService.UITapType.SWEEPS_WALL)
    }

    override fun onSweepsSecondAction() {
        MainActivitySweepsListener(activity).onSweepsSecondAction()
        activity.mainPresenter.onUITap(UITapLogService.UITapName.SWEEPSTAKES_FACTS,
                UITapLogService.UITapType.SWEEPS_WALL)
    }

    override fun onSweepsThirdAction() {
        MainActivitySweepsListener(activity).onSweepsThirdAction()
        activity.mainPresenter.onUITap(UITapLogService.UITapName.PRIVACY_POLICY,
                UITapLogService.UITapType.SWEEPS_WALL)
    }
}
