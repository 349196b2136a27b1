/*
 * Declares the operations that a presenter for MainActivityView must offer, on top of the
 * Presenter contract for that view type. Every member returns Unit except isNavigationPending,
 * which returns a Boolean, and getAdConfiguration, which returns an AdConfiguration, so callers
 * get no direct result from the other calls. The Uri, Bundle and JSONObject parameters tie
 * implementations to the Android and org.json APIs.
 */
package pch.apps.pchslots.mvp.presenter

import android.net.Uri
import android.os.Bundle
import org.json.JSONObject
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.model.AdConfiguration
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.MainActivityView
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action

/**
 * Contract between the main activity and its presenter. Lifecycle, deep link, ad, privacy and
 * messaging events are forwarded here.
 */
interface MainPresenter : Presenter<MainActivityView> {
    fun initSourcePoint()
    fun showAdPreference()
    /**
     * Takes the email and gmt values as separate strings; checkSpectrumResultForGame takes the
     * same pair plus a gameId.
     */
    fun onMessage(emailEncTwoFish: String, gmtEncTwoFish: String)
    fun dismissDialogs()

    fun onDeepLinkReceived(uri: Uri)
    fun onDeepLinkDetected(deepLink: Uri)

    /**
     * The start and dismissed callbacks take the same actionId, actionName and placementId triple,
     * while the failed callback takes an adUnit, an AdType and a success flag instead.
     */
    fun onLogAppNexusInterstitialStart(actionId: Float, actionName: String, placementId: String)
    fun onLogAppNexusInterstitialFailed(
        actionName: String,
        adUnit: String,
        adType: AdServeController.AdType,
        isSuccess: Boolean
    )
    fun onLogAppNexusInterstitialDismissed(actionId: Float, actionName: String, placementId: String)

    fun onUITap(name: UITapLogService.UITapName, type: UITapLogService.UITapType)
    fun onBlackMaskStateChanged(event: ViewTransitionEventBus.BlackMaskState)

    fun onCheckUserPermissionsAction(permissionsRequired: UserTypePermission)
    fun performAction(action: Action)
    fun onHomeLoaded(checkPendingPermission: Boolean, notifyHomeReady: Boolean)
    /**
     * This query is paired with resetNavigationPending below.
     */
    fun isNavigationPending(): Boolean
    fun resetNavigationPending()

    fun logOut(shouldTriggerLogoutBeaconEvent: Boolean)

    /**
     * The hamburger sign button: a guest gets the registration prompt, a signed-in user is
     * signed out.
     */
    fun showLoginScreen()

    /**
     * After a password is added: signs the user in with the ticket the password call returned.
     */
    fun onSetPasswordSubmitted(email: String, authTicket: String)
    /**
     * The bundle is nullable, so implementations must accept a result that carries no Bundle.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, bundle: Bundle?)

    fun onRefreshSession()
    fun refreshAppLoadManager()
    /**
     * Returns the AdConfiguration directly rather than through a stream.
     */
    fun getAdConfiguration(): AdConfiguration
    fun checkSpectrumResultForGame(email: String, gmt: String, gameId: String)

    fun onHome()
    fun onStop()
    fun onPauseApp()
    fun onResumeAfterLogin()

    fun onInit()
    fun onPostSplash(trackVisit: Boolean)
    fun onSplashAnimationCompleted()
    fun initAppsFlyer()
    fun subscribeToEvents(refreshOnAppEvent: Boolean)
    fun authenticateUser()
    fun executeCachedPromo()
    fun continuePendingPromo()

    fun storePrivacyManagerTimeStamp()
    /**
     * Both privacy strings are nullable, unlike the String that SellUserDataUtil.isSellUserData
     * accepts, so a null has to be handled before any such check.
     */
    fun notifyPrivacyManagerChangeAndStoreSellUserDataFlag(
        usPrivacyString: String?,
        consentString: String?,
        shouldNotify: Boolean,
        isUserAction: Boolean
    )
    fun addPubData(pubDataJson: JSONObject)
}
