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
 * Contract between the main activity and its presenter. Lifecycle, deep link, ad, purchase and
 * messaging events are forwarded here.
 */
interface MainPresenter : Presenter<MainActivityView> {
    fun checkForJsonMessages()
    fun onMessage(inbox: String, msg: String)
    fun showLoading()
    fun hideLoading()
    /**
     * statusCode is a Float, and this has the same parameters as onLocationUpdate.
     */
    fun onLocationRefresh(
        statusCode: Float,
        mCountry: String,
        mState: String
    )



    fun onLocationUpdate(statusCode: Float, mCountry: String, mState: String)

    fun onDeepLinkReceived(uriData: Uri)

    /**
     * adId and adProviderName are nullable here, unlike in onRewardedAdFinished.
     */
    fun onAdDisplayed(
        adId: String?,
        adProviderName: String?,
        isRewardedVideo: Boolean,
        bannerIl: Boolean
    )

    fun onUITap(name: UITapLogService.UITapName, type: UITapLogService.UITapType)
    fun onBlackMaskStateChanged(blackMask: ViewTransitionEventBus.BlackMaskState)

    fun onPermissionChanged(it: UserTypePermission)
    fun onAction(action: Action)


    fun onHomeColdStart()

    fun onDestroy()
    fun updateFlags(first: Boolean, second: Boolean)

    fun logOut(b: Boolean)
    fun showLoginScreen()
    /**
     * Extras arrive as a nullable Bundle rather than an Intent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Bundle?)
    fun onJsonMessage(json: JSONObject)

    fun onRefreshSession()
    fun getAdConfiguration(): AdConfiguration

    fun onRewardedAdFinished(
        adId: String,
        adProviderName: String,
        adType: AdServeController.AdType,
        hasVideoCompleted: Boolean
    )

    fun showRegistrationScreen()
    fun onHome()
    fun isLoggedIn(): Boolean

    fun onBackPressed()
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()

    /**
     * All three purchase identifiers are non-null.
     */
    fun onPurchaseResult(orderId: String, productId: String, purchaseToken: String)
    fun onPauseApp()
    fun onResumeAfterLogin()

    fun onStartGame()



    fun setAdsEnabled(enable: Boolean)
    fun updateFlag(flag: Boolean)
    fun onDeepLink(deepLinkData: Uri)
}
