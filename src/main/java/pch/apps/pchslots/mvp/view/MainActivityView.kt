/*
 * Lists what the main screen's presenter can ask of it. It can switch between home, guest and menu
 * states, and open registration, upgrade, password and account dialogs. It can show loading,
 * errors, notices, toasts and popups, start the consent and ad setup, and navigate, refresh or
 * restart. Extending View adds the resource-message and action-prompt calls. No order between
 * calls is required here.
 */
package pch.apps.pchslots.mvp.view

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.UpgradeLogic
import pch.apps.pchslots.ui.MainActivityI
import pch.apps.pchslots.ui.authentication.SetPasswordDialog

interface MainActivityView : View {
    fun showHomeState(homeState: MainActivityI.HomeStates?)
    /**
     * email may be null. source records where the registration flow began, as in
     * showRegistrationPrompt.
     */
    fun showRegistrationOptions(
        permission: UserTypePermission,
        overRideUser: UserTypePermission,
        removePermission: Boolean,
        isExistingOnline: Boolean,
        connectingLegacy: Boolean,
        email: String?,
        source: RegistrationEventsUseCase.EventSource
    )

    fun showLoading()
    fun hideLoading()
    fun dismissDialogs()
    fun onMessage(message: String)
    fun showLogoutDialog()
    fun showGuestHome()
    fun showMainMenu()
    /**
     * The registration dialog for a guest: permission is the current user type, overRideUser the
     * one required.
     */
    fun showRegistrationPrompt(
        permission: UserTypePermission,
        overRideUser: UserTypePermission,
        showSkipButton: Boolean,
        source: RegistrationEventsUseCase.EventSource
    )

    fun showHome()
    fun openWallet()
    fun showEmail(email: String)
    /**
     * Both message texts may be null.
     */
    fun onError(message: String?)
    fun onNotice(message: String?)
    fun onSessionExpired()
    fun hideSplash()
    fun showPopup2(title: String, message: String)
    fun restartApp()
    /**
     * Takes a raw numeric code, unlike showError and showIPBlockedError, which take string
     * resource ids.
     */
    fun showStatusCode(code: Int)
    /**
     * upgradeLogic may be null.
     */
    fun showUpgrade(isSmuggledGuest: Boolean, upgradeLogic: UpgradeLogic?)
    fun showWelcome(userName: String)
    fun refresh()
    fun showSetPasswordDialog(type: SetPasswordDialog.Types, email: String?, name: String?)
    fun showAccountInfo(firstName: String?, lastName: String?, email: String?, telephone: String?)
    fun clearBackStack()
    fun showNoInternet()
    /**
     * The tokens awarded after a rewarded video.
     */
    fun showRegistrationDetails(userName: String, tokens: String, allTimeTokens: String)
    fun showToast(message: String, action: String?)

    fun showError(messageResId: Int)
    fun showIPBlockedError(messageResId: Int)
    /**
     * gmt may be null.
     */
    fun initSourcePoint(gmt: String?)
    fun initAmazonAds(appId: String)
    fun closeMenu()
    fun openUrl(url: String)
    fun onUserLoggedOut()
    fun onHomeReady()
    /**
     * requestedPathName may be null.
     */
    fun goToHomePage(requestedPathName: String?)
    fun onPasswordSet()
    /**
     * Any of the four popup texts may be null.
     */
    fun showPromoPopUp(header: String?, body: String?, buttonLabel: String?, icon: String?)
    fun showActionResult(result: String)
    fun showNoActionResult()
    /**
     * Called when the black mask is enabled; showMainMenu is called when it is dismissed.
     */
    fun finishActivity2()
    fun onBackPressed()
}
