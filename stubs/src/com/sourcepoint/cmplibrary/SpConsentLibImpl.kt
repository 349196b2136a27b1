// Stand-in for the Sourcepoint CMP SDK (consent messages and privacy manager), which no registry
// here serves and whose service is not rebuilt. The consent is the last choice the user
// made in the privacy manager, kept in the app's preferences; there is no consent message to show.
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.sourcepoint.cmplibrary.creation.SpConfig
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.CCPAConsent
import com.sourcepoint.cmplibrary.model.exposed.SPCCPAConsent
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import java.util.UUID

/**
 * Reports consent from the last privacy-manager choice kept in preferences, with no server call
 * and no consent message, unlike the Sourcepoint SDK, which fetches its messages first; only a
 * CCPA campaign yields consent. pmTab is ignored, and the privacy manager is a local two-button
 * layout, not the SDK's web view.
 */
internal class SpConsentLibImpl(
    private val activity: Activity,
    private val config: SpConfig,
    private val client: SpClient
) : SpConsentLib {
    private val prefs = activity.getSharedPreferences("sp_consent_" + config.propertyId, Activity.MODE_PRIVATE)

    private fun consents(): SPConsents {
        val ccpa = if (CampaignType.CCPA in config.campaigns) {
            SPCCPAConsent(CCPAConsent(prefs.getString("uspstring", "1---")!!, prefs.getString("uuid", null)))
        } else {
            null
        }
        return SPConsents(ccpa)
    }

    override fun loadMessage() {
        val consents = consents()
        client.onConsentReady(consents)
        client.onSpFinished(consents)
    }

    override fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) {
        activity.runOnUiThread {
            val view = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
                isClickable = true
            }
            view.addView(TextView(activity).apply { text = "Privacy settings: may your data be sold or shared?" })
            for ((label, type) in listOf("Allow" to ActionType.ACCEPT_ALL, "Do not sell my data" to ActionType.REJECT_ALL)) {
                view.addView(Button(activity).apply {
                    text = label
                    setOnClickListener { choose(view, ConsentAction(type, campaignType, pmId)) }
                })
            }
            client.onUIReady(view)
        }
    }

    private fun choose(view: View, action: ConsentAction) {
        val chosen = client.onAction(view, action)
        prefs.edit()
            .putString("uspstring", if (chosen.actionType == ActionType.REJECT_ALL) "1YYN" else "1YNN")
            .putString("uuid", prefs.getString("uuid", null) ?: UUID.randomUUID().toString())
            .apply()
        client.onUIFinished(view)
        val consents = consents()
        client.onConsentReady(consents)
        client.onSpFinished(consents)
    }

    override fun showView(view: View) {
        if (view.parent == null) {
            activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
