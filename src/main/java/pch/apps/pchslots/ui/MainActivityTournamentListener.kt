/*
 * Handles the four header actions of the tournament view, and each one logs a UI tap of type HOME.
 * The first opens the CCPA privacy manager, and the second and fourth open the activity's facts
 * and official rules URLs. The third opens the tournament rules URL given to the constructor.
 */
package pch.apps.pchslots.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab

import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.ui.toolbar.HeaderView

/**
 * url is the tournament rules link; when it is null or empty the third action only logs the tap.
 */
class MainActivityTournamentListener(private val activity: MainActivity,
                                     private val url: String?) : HeaderView.TournamentListener {
    override fun onTournamentFirstAction() {
        //DO NOT SELL”
        activity.spConsentLib.loadPrivacyManager("YOUR_PRIVACY_MANAGER_ID", PMTab.DEFAULT, CampaignType.CCPA);
        activity.mainPresenter.onUITap(UITapLogService.UITapName.DO_NOT_SELL,
                UITapLogService.UITapType.HOME)
    }

    override fun onTournamentSecondAction() {
        if (!TextUtils.isEmpty(activity.factsUrl)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.factsUrl)))
        }
        // The tap is logged even when no URL was opened.
        activity.mainPresenter.onUITap(UITapLogService.UITapName.SWEEPSTAKES_FACTS,
                UITapLogService.UITapType.HOME)
    }

    override fun onTournamentThirdAction() {
        if (!TextUtils.isEmpty(url)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        activity.mainPresenter.onUITap(UITapLogService.UITapName.TOURNAMENT_RULES,
                UITapLogService.UITapType.HOME)
    }

    override fun onTournamentFourthAction() {
        if (!TextUtils.isEmpty(activity.rulesUrl)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.rulesUrl)))
        }
        activity.mainPresenter.onUITap(UITapLogService.UITapName.OFFICIALRULES,
                UITapLogService.UITapType.HOME)
    }
}
