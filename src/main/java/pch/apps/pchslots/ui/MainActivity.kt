package pch.apps.pchslots.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.moengage.inapp.MoEInAppHelper
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import icepick.State
import javax.inject.Inject
import org.json.JSONObject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.PCHSlots
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.util.ControllerActivity
import pch.apps.pchslots.databinding.ActivityMainBinding
import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.OpenUrlController
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.PromoUtils
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.rules_and_facts.GetGameUrlsUseCaseImpl
import pch.apps.pchslots.mvp.presenter.MainPresenter
import pch.apps.pchslots.mvp.presenter.MainPresenterImpl
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.MainActivityView
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.UpgradeLogic
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.services.AppRestartService
import pch.apps.pchslots.services.timer.EventsTimerManager
import pch.apps.pchslots.services.timer.TimeEventObserverImpl
import pch.apps.pchslots.services.timer.TimerService
import pch.apps.pchslots.ui.authentication.AuthenticationActivity
import pch.apps.pchslots.ui.authentication.SetPasswordDialog
import pch.apps.pchslots.ui.authentication.UserBlockedDialog
import pch.apps.pchslots.ui.base.UserConsentUtilBaseActivity
import pch.apps.pchslots.ui.common.NavBar
import pch.apps.pchslots.ui.common.NavigationView
import pch.apps.pchslots.ui.drop_down.DropDownModalListener
import pch.apps.pchslots.ui.drop_down.RewardedVideoTokenAwardFragment
import pch.apps.pchslots.ui.drop_down.RewardsDropDownFragment
import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment
import pch.apps.pchslots.ui.drop_down.TokensStatusDropDownFragment
import pch.apps.pchslots.ui.drop_down.UserLevelDropDownFragment
import pch.apps.pchslots.ui.drop_down.WelcomeTokensDropDownFragment
import pch.apps.pchslots.ui.drop_down.level_up.UserLevelUpDropDownFragment
import pch.apps.pchslots.ui.drop_down.vip.VipStatusFragment
import pch.apps.pchslots.ui.hamburger_menu.HamburgerMenu
import pch.apps.pchslots.ui.home.HomeFragment
import pch.apps.pchslots.ui.slot_machine.SlotMachineFragment
import pch.apps.pchslots.ui.splash.SplashController
import pch.apps.pchslots.ui.sweeps.FullScreenSweepFragment
import pch.apps.pchslots.ui.sweeps.SweepstakesWallFragment
import pch.apps.pchslots.ui.tiles_subscreen.TilesSubscreenFragment
import pch.apps.pchslots.ui.unrecognized.UnrecognizedEventsListener
import pch.apps.pchslots.ui.unrecognized.UnrecognizedFragment
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.cons.Constants
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * The game's screen: the splash over the content until the app is initialised, then the home
 * fragment and whatever the content paths open in R.id.container, drop-downs in
 * R.id.pop_up_frame, the nav bar with its header, and the hamburger menu. It is the activity the
 * action controllers reach through ActivityHandler, and it binds TimerService for the time events.
 */
class MainActivity : UserConsentUtilBaseActivity<MainActivityView>(), MainActivityView, MainActivityI,
    ControllerActivity, SplashController, DropDownModalListener, TokenAwardedFragment.AnimationController,
    UnrecognizedEventsListener {

    @Inject
    lateinit var mainPresenter: MainPresenter

    @Inject
    lateinit var preferences: AppPref

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    override lateinit var soundPlayer: SoundPlayer

    @Inject
    lateinit var progressDialog: PCHAppProgressDialog

    /**
     * Set once TimerService is bound; the observers made before that wait in
     * pendingTimerObservers.
     */
    var timerManager: EventsTimerManager? = null
    val pendingTimerObservers = ArrayList<EventsTimerManager.TimeEventObserver>()
    private val timerServiceConnection = MainActivityTimerServiceConnection(this)

    /**
     * Links of the header: the official rules, the sweepstakes facts and the privacy policy.
     */
    var rulesUrl: String? = null
    var factsUrl: String? = null
    var privacyPolicyUrl: String? = null

    @State
    var currentHomeState: MainActivityI.HomeStates? = null

    private lateinit var binding: ActivityMainBinding
    private var setPasswordDialog: SetPasswordDialog? = null

    private val navigationView: NavigationView
        get() = binding.rootNavigationView
    private val navBar: NavBar
        get() = navigationView.navBar
    private val hamburgerMenu: HamburgerMenu
        get() = navigationView.hamburgerMenu

    override val presenter: Presenter<MainActivityView>
        get() = mainPresenter

    override fun getViewInstance(): MainActivityView = this

    override fun setComponent(component: ActivityInjectorComponent) {
        component.injectMainActivity(this)
    }

    override fun getActivity(): Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navigationView.attach(this)
        navBar.setNavBarContextHandler(MainActivityNavBarContextHandler(this))
        navBar.setAnimationDismissHandler(MainActivityAnimationDismissHandler(this))
        // Each toolbar content shows those of the icons that it has.
        NavBar.IconType.values().forEach { navBar.showIcon(it) }
        hamburgerMenu.optionsListener = MenuOptions()
        hamburgerMenu.pendingStart = true

        mainPresenter.onInit()
        mainPresenter.subscribeToEvents(false)

        // The presenter hears of every time event; the observers are registered once the service
        // is bound.
        for (event in EventsTimerManager.TimeEvent.values()) {
            pendingTimerObservers.add(TimeEventObserverImpl(event, TAG) { mainPresenter.refreshAppLoadManager() })
        }
        bindService(Intent(this, TimerService::class.java), timerServiceConnection, Context.BIND_AUTO_CREATE)

        // A recreated activity keeps its fragments; only a fresh start runs the splash.
        if (savedInstanceState == null) {
            showSplash()
        } else {
            navigationView.oldSplash.visibility = View.GONE
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.data?.let {
            mainPresenter.onDeepLinkReceived(it)
            mainPresenter.onDeepLinkDetected(it)
        }
    }

    override fun onStart() {
        super.onStart()
        MoEInAppHelper.getInstance().showInApp(this)
    }

    override fun onPause() {
        super.onPause()
        mainPresenter.onPauseApp()
    }

    override fun onDestroy() {
        timerManager?.let { manager -> pendingTimerObservers.forEach { manager.unregisterObserver(it) } }
        unbindService(timerServiceConnection)
        setPasswordDialog?.dismiss()
        progressDialog.dismiss()
        super.onDestroy()
    }

    override fun onBackPressed() {
        val popUp = supportFragmentManager.findFragmentById(R.id.pop_up_frame)
        when {
            hamburgerMenu.drawer.isDrawerOpen(GravityCompat.START) -> closeMenu()
            popUp != null -> navBar.dismissModal()
            else -> super.onBackPressed()
        }
    }

    override fun createFragment(tag: String, args: Bundle?): Fragment? {
        val fragment = when (tag) {
            HOME -> HomeFragment()
            SLOT_MACHINE -> SlotMachineFragment()
            FULL_SCREEN_SWEEP -> FullScreenSweepFragment()
            SWEEPSTAKES_WALL -> SweepstakesWallFragment()
            UNRECOGNIZED -> UnrecognizedFragment()
            "DROP_DOWN_TOKEN_STATUS" -> TokensStatusDropDownFragment()
            "DROP_DOWN_USER_LEVEL" -> UserLevelDropDownFragment()
            "DROP_DOWN_USER_LEVEL_UP" -> UserLevelUpDropDownFragment()
            "DROP_DOWN_REWARDS" -> RewardsDropDownFragment()
            "DROP_DOWN_WELCOME_TOKENS" -> WelcomeTokensDropDownFragment()
            "DROP_DOWN_VIP" -> VipStatusFragment()
            "DROP_DOWN_TOKEN_AWARDED" -> TokenAwardedFragment()
            "DROP_DOWN_REWARDED_VIDEO_TOKEN_AWARD" -> RewardedVideoTokenAwardFragment()
            else -> if (args?.containsKey(TILES_SUBSCREEN) == true) TilesSubscreenFragment() else return null
        }
        fragment.arguments = args
        return fragment
    }

    /**
     * Replaces whatever R.id.container shows with the fragment of the given tag.
     */
    private fun showScreen(tag: String, args: Bundle?, addToBackStack: Boolean) {
        val current = supportFragmentManager.findFragmentById(R.id.container)?.tag
        if (current != tag) {
            showFragment(R.id.container, current, tag, addToBackStack, args)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            WEB_VIEW_REQUEST -> {
                val storeRedirect = data?.getStringExtra(OpenUrlController.BundleExtras.STORE_REDIRECT_CP)
                if (!storeRedirect.isNullOrEmpty()) {
                    mainPresenter.executeActionPath(storeRedirect)
                } else {
                    mainPresenter.checkSpectrumResultForGame(
                        preferences.getUserEmailDecrypted(),
                        preferences.getPlainGmt(),
                        data?.getStringExtra(OpenUrlController.BundleExtras.ID) ?: ""
                    )
                }
            }
            PROCESSING_ANIMATION_REQUEST -> if (resultCode == Activity.RESULT_OK) {
                mainPresenter.updateStatusAndExecutePath(3)
            } else {
                ActionHelperEventBus.getInstance().dispatchEvent(
                    ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR),
                    MainActivity::class.java.name
                )
            }
            STORE_REQUEST -> mainPresenter.updateStatusAndExecutePath(3)
            APP_NEXUS_REQUEST -> {
                val actionName = data?.getStringExtra("actionName") ?: ""
                val placementId = data?.getStringExtra("pid") ?: ""
                if (resultCode == Activity.RESULT_OK) {
                    val actionId = data?.getFloatExtra("actionId", 0f) ?: 0f
                    mainPresenter.onLogAppNexusInterstitialStart(actionId, actionName, placementId)
                    mainPresenter.onLogAppNexusInterstitialDismissed(actionId, actionName, placementId)
                } else {
                    val adType = data?.getSerializableExtra("adType") as AdServeController.AdType? ?: AdServeController.AdType.NONE
                    mainPresenter.onLogAppNexusInterstitialFailed(actionName, placementId, adType, false)
                }
            }
            AUTHENTICATION_REQUEST -> {
                val invalidUser = data?.getBooleanExtra("InvalidUser", false) == true
                if (data == null || data.getBooleanExtra("manualExit", false) || invalidUser) {
                    if (invalidUser) mainPresenter.logOut(false)
                    mainPresenter.onRefreshSession()
                } else {
                    mainPresenter.onActivityResult(requestCode, resultCode, data.extras)
                }
            }
            else -> mainPresenter.onActivityResult(requestCode, resultCode, data?.extras)
        }
    }

    private fun startAuthentication(
        viewType: AuthenticationActivity.AuthenticationViewType,
        current: UserTypePermission,
        required: UserTypePermission,
        firstStepOfTwo: Boolean,
        source: RegistrationEventsUseCase.EventSource
    ) {
        val intent = Intent(this, AuthenticationActivity::class.java)
            .putExtra("PARAM_VIEW_TYPE", viewType.value)
            .putExtra("PARAM_CURRENT_PERMISSION", current.getValue())
            .putExtra("PARAM_REQUIRED_PERMISSION", required.getValue())
            .putExtra("PARAM_SOURCE", source.value)
            .putExtra("PARAM_IS_FIRST_STEP_OF_TWO", firstStepOfTwo)
        startActivityForResult(intent, AUTHENTICATION_REQUEST)
    }

    private fun popupMessage(message: String?) {
        if (!message.isNullOrEmpty() && !isFinishing) PopupGeneric(this, message).show()
    }

    private fun openLink(url: String?) {
        if (!url.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // -- Splash

    override fun showSplash() {
        val splash = navigationView.oldSplash
        splash.visibility = View.VISIBLE
        splash.controller = this
        splash.intent = intent
        if (splash.isAttachedToWindow) splash.startInitialization() else splash.pendingStart = true
    }

    /**
     * The end of the splash: the first call hides it and loads the home screen; later calls, such
     * as those of the promo flows, find it hidden and do nothing.
     */
    override fun hideSplash() {
        val splash = navigationView.oldSplash
        if (splash.visibility == View.GONE) return
        splash.visibility = View.GONE
        mainPresenter.onSplashAnimationCompleted()
        mainPresenter.initAppsFlyer()
        mainPresenter.onPostSplash(true)
        intent.data?.let { uri ->
            mainPresenter.onDeepLinkReceived(uri)
            // A promo link has run already: the splash signed in with it and cached its promo,
            // which home's executeCachedPromo runs. A mailed link's promo (verify_email) reads the
            // gmt and access code that the link carries, as a link opened in the app hands them on.
            if (intent.getBooleanExtra("startUpPromoDeepLink", false)) {
                val data = object : PromoUtils {}.getDeepLinkData(uri)
                (mainPresenter as MainPresenterImpl).apply { gmtCode = data.gmt; accessCode = data.token }
            }
        }
        // A push's link, the "deeplink" extra, which the splash does not sign in with, runs as a
        // link opened in the app does.
        if (intent.data == null) intent.getStringExtra("deeplink")?.let { mainPresenter.onDeepLinkDetected(Uri.parse(it)) }
    }

    /**
     * The splash reports here that its start-up work is done.
     */
    override fun finishActivity() {
        hideSplash()
    }

    override fun setSoundEnabled(isEnabled: Boolean) {
        soundPlayer.setEnabled(isEnabled)
    }

    // -- Screens

    override fun showHomeState(homeState: MainActivityI.HomeStates?) {
        currentHomeState = homeState
    }

    override fun showGuestHome() {
        goToHomePage(null)
        mainPresenter.onHomeLoaded(true, true)
    }

    override fun showHome() {
        goToHomePage(null)
    }

    override fun goToHomePage(requestedPathName: String?) {
        val args = Bundle()
        args.putString("REQUESTED_PATHNAME_PARAM", requestedPathName)
        showScreen(HOME, args, false)
    }

    override fun onHomeReady() {
        refresh()
        mainPresenter.initSourcePoint()
        mainPresenter.executeCachedPromo()
    }

    override val isHomeVisible: Boolean
        get() = supportFragmentManager.findFragmentById(R.id.container)?.let { it.tag == HOME && it.view?.findViewById<View>(R.id.mainLayout)?.isShown == true } ?: false

    override fun hasPopup(name: String): Boolean = supportFragmentManager.findFragmentByTag(name) != null

    override fun refreshHome() {
        mainPresenter.onHome()
    }

    override fun refreshBalance() {
        mainPresenter.refreshAppLoadManager()
    }

    /**
     * The tiles subscreen of the app load screen that [bundle] names under TILES_SUBSCREEN; the
     * fragment's tag is that screen's name.
     */
    override fun openFragment(containerId: Int, bundle: Bundle?) {
        showFragment(containerId, supportFragmentManager.findFragmentById(containerId)?.tag, bundle!!.getString(TILES_SUBSCREEN)!!, true, bundle)
    }

    /**
     * The full-screen sweep that SubscreenController prepared in [state].
     */
    override fun saveState(state: Bundle) {
        showScreen(FULL_SCREEN_SWEEP, state, true)
    }

    /**
     * A screen shown in R.id.container is done with request [position], as an activity returning
     * RESULT_OK through onActivityResult; the back stack goes back to [depth] 0, the home screen.
     */
    override fun setTabPosition(position: Int, depth: Int) {
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        goToHomePage(null)
        mainPresenter.onActivityResult(position, Activity.RESULT_OK, null)
    }

    override fun clearBackStack() {
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun restartApp() {
        startService(Intent(this, AppRestartService::class.java))
    }

    // -- Header links

    /**
     * The home screen's header: the tournament links, with [title] the tournament rules; the
     * official rules, facts and privacy links come from the app load for the sweepstakes [message].
     */
    override fun showPopup(title: String, message: String) {
        navBar.getHeader().setTournament(MainActivityTournamentListener(this, title))
        GetGameUrlsUseCaseImpl((application as PCHSlots).baseApplicationComponent.getAppDataService()).getUrls(message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ urls -> rulesUrl = urls.rulesUrl; factsUrl = urls.factsUrl; privacyPolicyUrl = urls.privacyPolicyUrl },
                { Timber.d(it, "The header's links could not be loaded") })
    }

    /**
     * The full-screen sweep's header, its rules link taken from [message] when there is one.
     */
    override fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) rulesUrl = message
        navBar.getHeader().setSweeps(MainActivitySweepsListener(this))
    }

    /**
     * The sweepstakes wall's header.
     */
    override fun setTabIndex(index: Int) {
        navBar.getHeader().setSweepsWall(MainActivitySweepsWallListener(this))
    }

    override fun showPopup2(title: String, message: String) {
        rulesUrl = title
        privacyPolicyUrl = message
    }

    // -- Loading, messages, dialogs

    override fun showLoading() {
        progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun dismissDialogs() {
        progressDialog.dismiss()
    }

    /**
     * SweepController and CachedPromoSuccessCallback call this before work the user waits for.
     */
    override fun openWallet() {
        showLoading()
    }

    /**
     * SweepController and AdServeController call this when that wait is over.
     */
    override fun showLogoutDialog() {
        hideLoading()
    }

    override fun finishActivity2() {
        navigationView.newBlackMask.visibility = View.VISIBLE
    }

    override fun showMainMenu() {
        navigationView.newBlackMask.visibility = View.GONE
    }

    override fun showMessageResource(messageResId: Int) {
        if (!isFinishing) PopupGeneric(this, resourceHandler.getErrorMessage(messageResId)).show()
    }

    override fun showActionPrompt(messageResId: Int, actionLabel: String, action: () -> Unit) {
        pch.apps.pchslots.utils.ktx.errorWithOptionForActivity(this, resourceHandler, messageResId, actionLabel, action).popup.show()
    }

    override fun showError(messageResId: Int) = showMessageResource(messageResId)

    override fun showIPBlockedError(messageResId: Int) = showMessageResource(messageResId)

    override fun showStatusCode(code: Int) = showMessageResource(code)

    override fun showNoInternet() = showMessageResource(Constants.ERRORS.NETWORK_ERROR.value)

    override fun onMessage(message: String) = popupMessage(message)

    override fun onError(message: String?) = popupMessage(message)

    override fun onNotice(message: String?) = popupMessage(message)

    override fun showWelcome(userName: String) = popupMessage(userName)

    override fun showActionResult(result: String) = popupMessage(result)

    override fun showNoActionResult() {
        hideLoading()
    }

    /**
     * Its one caller, a promo that features a sweepstakes content path, redirects here to the
     * sweepstakes wall, which opens that path.
     */
    override fun showEmail(email: String) =
        showScreen(SWEEPSTAKES_WALL, Bundle().apply { putString("REQUESTED_PATHNAME_PARAM", email) }, true)

    override fun showAccountInfo(firstName: String?, lastName: String?, email: String?, telephone: String?) = refresh()

    override fun onSessionExpired() {
        mainPresenter.logOut(false)
    }

    override fun onUserLoggedOut() {
        refresh()
        goToHomePage(null)
    }

    /**
     * The session may have changed: the menu and the nav bar's icons follow it.
     */
    override fun refresh() {
        hamburgerMenu.presenter.onRefresh()
        navBar.mPresenter?.performInitialCheck()
    }

    override fun openUrl(url: String) = openLink(url)

    override fun showPromoPopUp(header: String?, body: String?, buttonLabel: String?, icon: String?) {
        val popup = PopupGeneric(this, header ?: "", body ?: "", buttonLabel ?: "")
        if (!icon.isNullOrEmpty()) {
            popup.iconUrl = icon
            popup.loadIcon()
        }
        popup.setListener(MainActivityShowPromoDialog1(popup, this))
        popup.show()
    }

    /**
     * A blocked user: [message] is the redirect link, [action] the text to show.
     */
    override fun showToast(message: String, action: String?) {
        UserBlockedDialog(this, action, { openLink(message) }, object : GenericDialogListener {
            override fun onDialogDismissed(confirmed: Boolean) {}
            override fun onDialogShowed() {}
        }).show()
    }

    /**
     * A required upgrade leaves the game once the store opens; a suggested one can be put off.
     */
    override fun showUpgrade(isSmuggledGuest: Boolean, upgradeLogic: UpgradeLogic?) {
        val popup = PopupGeneric(this, upgradeLogic?.header ?: "", upgradeLogic?.body ?: "", upgradeLogic?.buttonLabel ?: getString(R.string.ok))
        popup.setCancelable(!isSmuggledGuest)
        popup.hideCloseButton = isSmuggledGuest
        popup.setListener { type ->
            popup.dismiss()
            if (type == 2) openLink("market://details?id=$packageName")
            if (isSmuggledGuest) finish() else showGuestHome()
        }
        popup.show()
    }

    override fun initSourcePoint(gmt: String?) {
        spConsentLib.loadMessage()
    }

    override fun initAmazonAds(appId: String) {
        Timber.d("Amazon APS app id: %s", appId)
    }

    // -- Registration, sign-in, passwords

    override fun showRegistrationPrompt(
        permission: UserTypePermission,
        overRideUser: UserTypePermission,
        showSkipButton: Boolean,
        source: RegistrationEventsUseCase.EventSource
    ) {
        startAuthentication(AuthenticationActivity.AuthenticationViewType.UPGRADE_GUEST_USER_VIEW, permission, overRideUser, false, source)
    }

    override fun showRegistrationOptions(
        permission: UserTypePermission,
        overRideUser: UserTypePermission,
        removePermission: Boolean,
        isExistingOnline: Boolean,
        connectingLegacy: Boolean,
        email: String?,
        source: RegistrationEventsUseCase.EventSource
    ) {
        startAuthentication(AuthenticationActivity.AuthenticationViewType.UPGRADE_SIGNED_USER_VIEW, permission, overRideUser, isExistingOnline, source)
    }

    /**
     * The user registered, signed in or set a password: the session, menu and pending content
     * path carry on from there.
     */
    override fun onPasswordSet() {
        mainPresenter.onResumeAfterLogin()
        mainPresenter.onHomeLoaded(true, false)
        refresh()
    }

    override fun showSetPasswordDialog(type: SetPasswordDialog.Types, email: String?, name: String?) {
        setPasswordDialog?.dismiss()
        val dialog = SetPasswordDialog(this, object : SetPasswordDialog.ModalListener {
            override fun onPasswordSet(keyValue: SparseArray<*>?, addPasswordType: SetPasswordDialog.Types) {
                setPasswordDialog?.dismiss()
                val popup = PopupGeneric(this@MainActivity, "", "", getString(R.string.set_password_continue))
                popup.setListener(MainActivityAfterSubmitSetPassword1(keyValue, this@MainActivity, popup))
                popup.show()
            }

            override fun onDialogConfirmed() {
                onPasswordSet()
            }
        })
        dialog.addPasswordType = type
        if (email != null && name != null) dialog.passwordPair = Pair(email, name)
        setPasswordDialog = dialog
        dialog.show()
    }

    // -- Tokens

    override fun showTokenOffer(applyCountdown: Long, token: Bundle, promoHeaderAction: TokenAwardedFragment.AnimationListener) {
        navBar.animationListener = promoHeaderAction
        navBar.setOverlayTokens(applyCountdown)
        navBar.showDropDown("DROP_DOWN_TOKEN_AWARDED", token, navBar.tokenView)
    }

    /**
     * The tokens a rewarded video earned; the content path goes on once the award closes. The black
     * mask that the ad's controller raised goes first, as SweepController drops it for its award.
     */
    override fun showRegistrationDetails(userName: String, tokens: String, allTimeTokens: String) {
        mainPresenter.onBlackMaskStateChanged(ViewTransitionEventBus.BlackMaskState.DISABLE)
        val args = Bundle()
        args.putString("TOKENS", tokens)
        args.putString("USER_NAME", userName)
        navBar.animationListener = object : TokenAwardedFragment.AnimationListener {
            override fun onFinish() {
                mainPresenter.updateStatusAndExecutePath(3)
            }
        }
        allTimeTokens.toLongOrNull()?.let { navBar.setOverlayTokens(it) }
        navBar.showDropDown("DROP_DOWN_REWARDED_VIDEO_TOKEN_AWARD", args, navBar.tokenView)
    }

    /**
     * The award animation is under way: the nav bar's token counter comes in over the toolbar.
     */
    override fun updateProgress(progressVal: Int, duration: Long, progressDelay: Long) {
        navBar.showTokenOverlay()
    }

    override fun notifyAnimationFinished() {}

    // -- Drop-downs

    override fun onModalStart(tag: String?, hide: Boolean) {}

    /**
     * [hide] is true when the drop-down finished opening and false when it finished closing.
     */
    override fun onModalEnd(tag: String?, result: String?, hide: Boolean, immediate: Boolean) {
        if (!hide) navBar.onDropDownDismissed(tag, result, false, false)
    }

    override fun onModalDismiss() {
        navBar.dismissModal()
    }

    // -- Controller callbacks

    override fun onStopped() {
        goToHomePage(null)
        mainPresenter.onStop()
    }

    override fun onError2() {
        hideLoading()
    }

    override fun applyUserTypePermission(userTypePermission: UserTypePermission) {
        mainPresenter.onCheckUserPermissionsAction(userTypePermission)
    }

    override fun onDismissed() {
        mainPresenter.showAdPreference()
    }

    // -- Unrecognized user screen

    override fun onRetry() {
        showRegistrationPrompt(UserTypePermission.GUEST, UserTypePermission.MINI_REG_PLUS, false,
            RegistrationEventsUseCase.EventSource.UNRECOGNIZED_SCREEN)
    }

    override fun onClose() {
        goToHomePage(null)
    }

    // -- Hamburger menu

    override fun closeMenu() {
        hamburgerMenu.drawer.closeDrawer(GravityCompat.START)
    }

    private inner class MenuOptions : HamburgerMenu.OptionsListener {
        override fun onDrawerOpened() {
            hamburgerMenu.presenter.onRefresh()
        }

        /**
         * The sound item: the sound goes on or off and the menu shows it.
         */
        override fun closeMenu() {
            soundPlayer.toggleSound()
            hamburgerMenu.presenter.onRefresh()
        }

        override fun handleAction(action: Action) {
            mainPresenter.performAction(action)
        }

        /**
         * The sign button: signs a signed-in user out, and offers a guest sign-in or sign-up.
         */
        override fun clearMenu() {
            this@MainActivity.closeMenu()
            if (hamburgerMenu.isUserSigned) {
                mainPresenter.logOut(true)
            } else {
                showRegistrationPrompt(UserTypePermission.GUEST, UserTypePermission.MINI_REG_PLUS, false,
                    RegistrationEventsUseCase.EventSource.HAMBURGER_MENU)
            }
        }

        /**
         * The test menu's own item opens the QA tools.
         */
        override fun refresh() {
            this@MainActivity.closeMenu()
            startActivity(Intent(this@MainActivity, QAToolsActivity::class.java))
        }
    }

    // -- Privacy manager

    override fun storeConsent(consent: SPConsents, isFirstTime: Boolean, isFromPrivacyManager: Boolean) {
        mainPresenter.notifyPrivacyManagerChangeAndStoreSellUserDataFlag(
            consent.ccpa?.consent?.uspstring,
            consent.ccpa?.consent?.uuid,
            isFromPrivacyManager,
            isFirstTime
        )
    }

    override fun onPrivacyManagerShown() {
        mainPresenter.storePrivacyManagerTimeStamp()
    }

    override fun addPrivacyManagerView(view: View) {
        spConsentLib.showView(view)
    }

    override fun removePrivacyManagerView(view: View) {
        spConsentLib.removeView(view)
    }

    override fun handlePubData(pubData: JSONObject) {
        mainPresenter.addPubData(pubData)
    }

    companion object {
        private const val TAG = "MainActivity"

        const val HOME = "HOME"
        const val SLOT_MACHINE = "SLOT_MACHINE"
        const val FULL_SCREEN_SWEEP = "FULL_SCREEN_SWEEP"
        const val TILES_SUBSCREEN = "TILES_SUBSCREEN"
        const val SWEEPSTAKES_WALL = "SWEEPSTAKES_WALL"
        const val UNRECOGNIZED = "UNRECOGNIZED"

        const val WEB_VIEW_REQUEST = 805
        const val PROCESSING_ANIMATION_REQUEST = 809
        const val APP_NEXUS_REQUEST = 810
        const val STORE_REQUEST = 815
        /**
         * AuthenticationActivity; the presenter reads a successful return as a password set.
         */
        const val AUTHENTICATION_REQUEST = 818
    }
}
