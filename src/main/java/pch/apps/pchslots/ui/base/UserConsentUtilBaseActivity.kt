/*
 * Base activity that sets up the Sourcepoint consent library for GDPR and CCPA campaigns and
 * routes its callbacks to abstract hooks in subclasses. LocalClient receives the library events,
 * shows and removes the privacy manager view through addPrivacyManagerView and
 * removePrivacyManagerView, and passes consent to storeConsent. The privacyManagerOpen flag links
 * these callbacks: onUIReady sets it, onConsentReady reads it to decide how to store consent, and
 * onConsentReady or onSpFinished clears it. The library instance is created lazily from
 * getActivity(), a LocalClient and spConfig.
 */
package pch.apps.pchslots.ui.base

import android.app.Activity
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import org.json.JSONObject
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.utils.cons.Constants
import timber.log.Timber

abstract class UserConsentUtilBaseActivity<V : View> : AdsBaseActivity<V>() {
    /**
     * Built once per activity instance; both campaigns are added to the same config, and messages
     * time out after 4000 ms.
     */
    protected val spConfig = config {
        accountId = Constants.Urls.sourcePointAccountId
        propertyId = 30494
        propertyName = "example-property"
        messLanguage = MessageLanguage.ENGLISH
        campaignsEnv = CampaignsEnv.PUBLIC
        messageTimeout = 4000
        + CampaignType.GDPR
        + CampaignType.CCPA
    }

    /**
     * True only while the privacy manager UI shown by onUIReady is on screen; it tells a consent
     * that follows user interaction apart from one that arrives without it.
     */
    private var privacyManagerOpen = false

    fun setPrivacyManagerOpen(open: Boolean) {
        Timber.d("changeIsPrivacyManagerOpenFlag: $open")
        privacyManagerOpen = open
    }

    abstract fun storeConsent(consent: SPConsents, isFirstTime: Boolean, isFromPrivacyManager: Boolean)
    abstract fun onPrivacyManagerShown()
    abstract fun getActivity(): Activity
    abstract fun addPrivacyManagerView(view: android.view.View)
    abstract fun removePrivacyManagerView(view: android.view.View)
    abstract fun handlePubData(pubData: JSONObject)

    /**
     * spConsentLib returns this holder's value, so the library gets the activity from the
     * subclass's getActivity() rather than from this reference directly.
     */
    protected val spConsentLazy = spConsentLibLazy {
        activity = this@UserConsentUtilBaseActivity.getActivity()
        spClient = LocalClient()
        spConfig = this@UserConsentUtilBaseActivity.spConfig
    }
    val spConsentLib: SpConsentLib get() = spConsentLazy.value

    inner class LocalClient: SpClient {
        /**
         * Hands the action's pubData to the subclass and returns the action unchanged, so the
         * library goes on with the user's choice.
         */
        override fun onAction(view: android.view.View, consentAction: ConsentAction): ConsentAction {
            val pubData = consentAction.pubData
            handlePubData(pubData)
            Timber.d("getPubData pubData:  ${consentAction.pubData}")
            return consentAction
        }

        /**
         * If the privacy manager is open, consent is stored with isFirstTime false and
         * isFromPrivacyManager true, and the flag is reset; otherwise it is stored with
         * isFirstTime true and isFromPrivacyManager false.
         */
        override fun onConsentReady(consent: SPConsents) {
            Timber.d("onConsentReady " +
                    "isPrivacyManagerOpen: ${this@UserConsentUtilBaseActivity.privacyManagerOpen} " +
                    "privacyString: ${consent.ccpa?.consent?.uspstring} " +
                    " CCPA_UUID: ${consent.ccpa?.consent?.uuid}" )
            when (this@UserConsentUtilBaseActivity.privacyManagerOpen) {
                true ->{
                    Timber.d("Storing the value from sourcepoint after user interaction...")
                    storeConsent(consent, false, true)
                    this@UserConsentUtilBaseActivity.setPrivacyManagerOpen(false)
                }
                false -> {
                    storeConsent(consent, true, false)
                }
            }
        }

        override fun onError(error: Throwable) {
            Timber.d(error, "SourcePoint Error")
        }

        override fun onMessageReady(message: JSONObject) {

        }

        override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) {
            Timber.d("onNativeMessageReady: $message")
        }

        override fun onNoIntentActivitiesFound(url: String) {
            Timber.d(" onNoIntentActivitiesFound")

        }

        /**
         * Clears the flag so that the next consent with no UI shown is again treated as
         * first-time.
         */
        override fun onSpFinished(sPConsents: SPConsents) {
            Timber.d("onSpFinished  consent: ${sPConsents.ccpa?.consent?.uspstring}")
            this@UserConsentUtilBaseActivity.setPrivacyManagerOpen(false)
        }

        /**
         * The view removed here is the one the library passed to onUIReady.
         */
        override fun onUIFinished(view: android.view.View) {
            Timber.d("onUIFinished")
            removePrivacyManagerView(view)
        }

        /**
         * A second onUIReady while the flag is set adds no view and is only logged, so at most one
         * privacy manager view is added at a time.
         */
        override fun onUIReady(view: android.view.View) {
            if (!this@UserConsentUtilBaseActivity.privacyManagerOpen) {
                Timber.d("onUIReady ${view.javaClass}")
                addPrivacyManagerView(view)
                this@UserConsentUtilBaseActivity.setPrivacyManagerOpen(true)
                onPrivacyManagerShown()
            } else {
                Timber.w("Privacy manager is already open!")
            }
        }
    }
}
