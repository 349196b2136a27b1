// Stand-in for the Sourcepoint CMP SDK (consent messages and privacy manager), which no registry
// here serves and whose service is not rebuilt: the consent flow that the app starts.
package com.sourcepoint.cmplibrary

import android.view.View
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab

interface SpConsentLib {
    /** Reports the consent in force, as the user's last choice left it. */
    fun loadMessage()

    /** Shows the privacy manager, where the user makes a choice that is then reported. */
    fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType)

    fun showView(view: View)

    fun removeView(view: View)
}
