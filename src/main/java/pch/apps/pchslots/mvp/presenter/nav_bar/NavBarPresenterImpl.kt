package pch.apps.pchslots.mvp.presenter.nav_bar

import android.util.Pair
import crypto.helpers.SharedHelpers
import java.util.Locale
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService.UITapName
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService.UITapType
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.GetVipStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.LevelIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.NavBarFetchUserDetailsUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.NavBarInitialCheckUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.RewardsIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.TokensIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.VipIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.model.UserBadgeStatus
import pch.apps.pchslots.mvp.model.vip.VipStatus
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.nav_bar.NavBarView
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1Completable2
import pch.apps.pchslots.utils.ktx.toV1Single2
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers
import timber.log.Timber

class NavBarPresenterImpl constructor(
    pathInterface: ActionPathHelper,
    private val mNavBarFetchUserDetailsUseCase: NavBarFetchUserDetailsUseCase,
    private val mVipIconClickUseCase: VipIconClickUseCase,
    private val mGetVipStatusUseCase: GetVipStatusUseCase,
    private val mNavBarInitialCheckUseCase: NavBarInitialCheckUseCase,
    private val levelIconClickUseCase: LevelIconClickUseCase,
    private val rewardsIconClickUseCase: RewardsIconClickUseCase,
    private val tokensIconClickUseCase: TokensIconClickUseCase,
    private val uiTapUseCase: UITapUseCase
) : RX1PresenterImpl<NavBarView>(pathInterface), NavBarPresenter {

    private var currentToolbarType: ToolbarType? = null
    private var isSessionActive = false
    override var vipStatus: VipStatus? = null
    override var defaultUserLevel: String = ""
    private var initialCheckPending = false
    private var pendingVipData: VipPendingData? = null
    override fun onViewReady() {}
    override fun onVipIconClicked(expandDropDown: Boolean, notifyRequired: Boolean) {
        subscribe(SharedHelpers.observeOnMain(mVipIconClickUseCase.onClickEvent()
            .subscribeOn(Schedulers.io()), "initials"),
            Action1 { initialsAndLevel: Pair<String, String>? ->
                // Each emission overwrites the previous pending data, so only the latest click's
                // flags are kept. The VIP drop-down opens with the user's initials and level.
                pendingVipData = VipPendingData(expandDropDown, notifyRequired)
                initialsAndLevel?.let { view?.setUserInfo(it.first, it.second, expandDropDown, notifyRequired) }
            },
            Action1 { error: Throwable -> handleError(error) })
        // The tap is logged as soon as the click is subscribed, whether or not the click event
        // succeeds.
        onUITap(UITapName.UNINAV_VIP, UITapType.HOME)
    }

    fun handleError(error: Throwable) {
        // Only HTTP failures show the network error; everything else is logged and shown as a
        // general error.
        if (error is HttpException) {
            view?.showMessageResource(Constants.ERRORS.NETWORK_ERROR.value)
        } else {
            Timber.d("Error: %s", error.toString())
            view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
        }
        // Runs on both branches, so the stack trace is printed for network errors too.
        error.printStackTrace()
    }

    override fun onRewardsIconClicked() {
        subscribeWithRetry(
            rewardsIconClickUseCase.onClickEvent()
                .toV1Completable2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            Action0 { view?.hideBadge() },
            Action1 { error: Throwable -> handleError(error) })
        onUITap(UITapName.UNINAV_REWARDS, UITapType.HOME)
    }

    override fun onLevelIconClicked() {
        subscribe(
            levelIconClickUseCase.onClickEvent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            Action1 { view?.showHomeTab() },
            Action1 { error: Throwable -> handleError(error) }
        )
        onUITap(UITapName.UNINAV_LEVEL, UITapType.HOME)
    }

    override fun performInitialCheck() {
        // Set before subscribing so the flag is already true while the check is in flight.
        initialCheckPending = true
        val observable = SharedHelpers.observeOnMain(
            mNavBarInitialCheckUseCase.doCheck()
                .subscribeOn(Schedulers.io()), "observable"
        )
        subscribe(
            observable,
            Action1 { isSessionActive: Boolean ->
                sessionStateResult(
                    this,
                    true,
                    isSessionActive
                )
            },
            Action1 { throwable: Throwable -> handleError(throwable) })
    }

    fun onUITap(name: UITapName, type: UITapType) {
        addSubscription(uiTapUseCase.onUITap(name, type)
            .toV1Completable2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action0 { }, Action1 { error: Throwable ->
                Timber.d(error, "error trying to log UITap")
            }))
    }

    override fun onTokensIconClicked() {
        subscribe(
            tokensIconClickUseCase.onClickEvent()
                .toV1Single2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            Action1 { view?.updateBadge() },
            Action1 { error: Throwable -> handleError(error) }
        )
        onUITap(UITapName.UNINAV_TOKENS, UITapType.HOME)
    }

    /**
     * Derived from the session state: REWARDS when the session is active, GUEST otherwise.
     */
    internal enum class ToolbarType {
        GUEST, REWARDS
    }

    /**
     * automaticCloseEnable holds the expandDropDown value passed to onVipIconClicked.
     */
    internal data class VipPendingData(val automaticCloseEnable: Boolean, val notifyRequired: Boolean)

    companion object {
        /**
         * Lives in the companion, so it takes the presenter explicitly and writes its private
         * state. Every caller shown passes openDialog = true.
         */
        private fun sessionStateResult(
            presenterImpl: NavBarPresenterImpl,
            openDialog: Boolean,
            sessionState: Boolean
        ) {
            // Cleared only on a result; if the check errors, handleError runs and
            // initialCheckPending stays true.
            presenterImpl.initialCheckPending = false
            presenterImpl.isSessionActive = sessionState
            val newToolbarType =
                if (sessionState) ToolbarType.REWARDS else ToolbarType.GUEST
            // The view is touched only when the toolbar type changes. currentToolbarType starts
            // null, so the first result always applies. Repeated results with the same session
            // state do nothing here.
            if (presenterImpl.currentToolbarType != newToolbarType) {
                presenterImpl.currentToolbarType = newToolbarType
                when (newToolbarType) {
                    ToolbarType.GUEST -> presenterImpl.view?.showBadge()
                    ToolbarType.REWARDS -> presenterImpl.view?.hideNavBar()
                }
            }
            // Once the session is active, combine the user's level name with the VIP badge status
            if (presenterImpl.isSessionActive && openDialog) {
                val userDetails = presenterImpl.mNavBarFetchUserDetailsUseCase.userDetailsCached()
                    .map(Func1<UserDetails, String> { details: UserDetails ->
                        val levelId: String? = details.userLevel.getlevelId()
                        // A missing level id becomes an empty string, so the zip below still gets
                        // a value. Locale.ROOT keeps lowercasing the same on every device locale;
                        // Turkish rules would turn "I" into a dotless "ı".
                        if (levelId == null) "" else levelId.lowercase(
                            Locale.ROOT
                        )
                    })
                val vipBadgeStatusObservable = presenterImpl.mGetVipStatusUseCase.vipBadgeStatus.subscribeOn(
                    Schedulers.io()
                )
                val stringObservable = userDetails
                    .subscribeOn(Schedulers.io())
                val combinedObservable = SharedHelpers.observeOnMain(
                    Observable.zip(
                        stringObservable,
                        vipBadgeStatusObservable,
                        Func2 { levelName: String, vipBadgeStatus: UserBadgeStatus ->
                            Pair(
                                levelName,
                                vipBadgeStatus
                            )
                        })
                        .subscribeOn(Schedulers.io()), "obs"
                )
                presenterImpl.subscribe(
                    combinedObservable,
                    Action1 { levelAndBadge: Pair<String, UserBadgeStatus> ->
                        val badge = levelAndBadge.second
                        presenterImpl.defaultUserLevel = levelAndBadge.first
                        presenterImpl.view?.setVipBadge(levelAndBadge.first, badge.vipBadgeStatus, badge.show, badge.initials)
                    },
                    Action1 { throwable: Throwable ->
                        presenterImpl.handleError(throwable)
                    })
            }
        }
    }
}
