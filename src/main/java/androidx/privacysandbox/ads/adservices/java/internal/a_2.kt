package androidx.privacysandbox.ads.adservices.java.internal

import android.os.Bundle
import android.util.Pair
import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.applovin.impl.ql
import com.applovin.impl.sdk.ad.AppLovinAdImpl
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.koushikdutta.quack.JavaObject
import com.koushikdutta.quack.MemoizeFunc
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.lang.reflect.Constructor
import kotlinx.coroutines.Deferred
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.eventbus.slot_machine.SlotsMachineEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.hub.HubLogServiceImpl
import pch.apps.pchslots.mvp.model.services.log.model.PromoProperties
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogServiceImpl
import pch.apps.pchslots.mvp.model.services.log.session.model.SdkProperties
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsGameEventProperties
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsTournamentEventProperties
import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.SetPasswordFetchUserDetailsUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetServerUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinResult
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinType
import pch.apps.pchslots.mvp.model.use_cases.tokens_status.FetchTokensStatusUseCaseImpl
import pch.apps.pchslots.mvp.presenter.MainPresenterImpl
import pch.apps.pchslots.mvp.presenter.TilesSubscreenPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.SetPasswordPresenterImpl
import pch.apps.pchslots.mvp.presenter.slot_machine.SlotMachinesPresenterImpl
import pch.apps.pchslots.mvp.presenter.sweeps.SweepstakesWallPresenterImpl
import pch.apps.pchslots.mvp.view.MainActivityView
import pch.apps.pchslots.mvp.view.TilesSubscreenView
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.slot_machine.SlotMachinesView
import pch.apps.pchslots.mvp.view.sweeps.SweepstakesWallView
import pch.apps.pchslots.persistence.cache.GmtData
import pch.apps.pchslots.persistence.dao.app_data.AppDataDAOImpl
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.PathItem
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.Screen
import pch.apps.pchslots.persistence.dao.authenticate.AuthTokenDAOImpl
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAOImpl
import pch.apps.pchslots.persistence.dao.authenticate.MobileAuthRegDAOImpl
import pch.apps.pchslots.persistence.dao.authenticate.model.UserData
import pch.apps.pchslots.persistence.dao.authenticate.model.access_token.AccessToken
import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAOImpl
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag
import pch.apps.pchslots.persistence.dao.content_path_data.ContentPathDataDAOImpl
import pch.apps.pchslots.persistence.dao.rewards.RewardsDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ads.AdPersonalDataConsent
import pch.apps.pchslots.utils.cons.Constants
import rx.functions.Action1
import rx.functions.Func1
import timber.log.Timber

/**
 * Shared callback implementation; [selector] picks which callback body runs,
 * [target] and [argument] are the values it captured.
 */
class a_2(
        @JvmField val selector: Int,
        @JvmField val target: Any?,
        @JvmField val argument: Any?
) :
        Function<Any?, Any?>,
        SynchronizationGuard.CriticalSection<Any?>,
        MemoizeFunc<Any?>,
        Action,
        CallbackToFutureAdapter.Resolver<Any?>,
        Func1<Any?, Any?>,
        Consumer<Any?>,
        Action1<Any?> {
    /**
     * This method ignores selector. target must be an array of constructors and argument a list or
     * null.
     */
    @Throws(Exception::class)
    public override fun process(): Any? {
        return JavaObject.a(this.target as Array<Constructor<*>>, this.argument as ArrayList<*>?)
    }

    /**
     * This method ignores selector, and target must be a Deferred.
     */
    @Throws(Exception::class)
    public override fun attachCompleter(paramCompleter: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return CoroutineAdapterKt.a(this.target as Deferred<*>, this.argument, paramCompleter)
    }

    /**
     * This method ignores selector, and both captured values must be strings or null.
     */
    @Throws(Exception::class)
    public override fun apply(paramObject: Any?): Any? {
        return AppLovinAdImpl.b(this.target as String?, this.argument as String?, paramObject as ql?)
    }

    @Throws(Exception::class)
    public override fun call(paramObject: Any?): Any? {
        // Selector 11 fetches the set-password user details. Any other selector fetches tokens
        // status.
        return when (this.selector) {
            11 -> SetPasswordFetchUserDetailsUseCaseImpl.fetchCachedUserDetails(this.target as SetPasswordFetchUserDetailsUseCaseImpl, this.argument as UserCredentials?, paramObject as Boolean?)
            else -> FetchTokensStatusUseCaseImpl.fetchCachedOrRemoteDetails(this.target as FetchTokensStatusUseCaseImpl, this.argument as UserCredentials?, paramObject as Boolean?)
        }
    }

    @Throws(Exception::class)
    public override fun execute(): Any? {
        // Selector 2 passes the argument on as an Iterable. Any other selector treats it as a Map
        // from String key to Int count.
        when (this.selector) {
            2 -> {
                val uploader: Uploader = this.target as Uploader
                uploader.c.g(this.argument as Iterable<*>?)
            }
            else -> {
                val uploader: Uploader = this.target as Uploader
                for (entry in (this.argument as Map<*, *>).entries) {
                    // Each map value must be a non-null Int. It is widened to Long, so an entry
                    // like "k" to 3 reports a count of 3L with the INVALID_PAYLOD reason and key
                    // "k".
                    val count: Long = (entry.value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val key: String? = entry.key as String?
                    uploader.i.d(count, reason, key)
                }
            }
        }
        // This method always returns null.
        return null
    }

    public override fun run() {
        // Any selector not listed here, not only one reserved for it, falls through to saving the
        // rewards hash.
        when (this.selector) {
            5 -> HubLogServiceImpl.logCentralBusinessLocation(this.target as HubLogServiceImpl, this.argument as BaseLogService.CentralBusinessLocationType?)
            6 -> SessionLogServiceImpl.logCentralBusinessLocation(this.target as SessionLogServiceImpl, this.argument as BaseLogService.CentralBusinessLocationType?)
            7 -> SessionLogServiceImpl.logPromo(this.target as SessionLogServiceImpl, this.argument as PromoProperties?)
            8 -> SessionLogServiceImpl.logSdk(this.target as SessionLogServiceImpl, this.argument as SdkProperties?)
            9 -> SlotsLogServiceImpl.logTournamentEvent(this.target as SlotsLogServiceImpl, this.argument as SlotsTournamentEventProperties?)
            10 -> SlotsLogServiceImpl.logGameEvent(this.target as SlotsLogServiceImpl, this.argument as SlotsGameEventProperties?)
            12 -> SetServerUseCaseImpl.saveServer(this.target as SetServerUseCaseImpl, this.argument as Server?)
            20 -> (this.target as AppDataDAOImpl).appPref.setAppDataString(this.argument as String?)
            21 -> {
                val appDataDAOImpl: AppDataDAOImpl = this.target as AppDataDAOImpl
                val subCodes: List<*> = this.argument as List<*>
                val appPref: AppPref = appDataDAOImpl.appPref
                // The sub-codes are stored as a JSON string made with the DAO's Gson, not as a
                // list. A null argument fails the cast.
                val json: String = appDataDAOImpl.gson.toJson(subCodes)
                appPref.setSubCodes(json)
            }
            22 -> {
                // The token, its lifespan and its timestamp are written as three separate
                // preference calls in this order.
                val authTokenDAOImpl: AuthTokenDAOImpl = this.target as AuthTokenDAOImpl
                val accessToken: AccessToken = this.argument as AccessToken
                authTokenDAOImpl.appPref.setAccessToken(accessToken.token)
                val lifeSpan: Int = accessToken.lifeSpan
                val appPref: AppPref = authTokenDAOImpl.appPref
                appPref.setAccessTokenLifeSpan(lifeSpan)
                appPref.setAccessTokenTimeStamp(accessToken.timeStamp)
            }
            23 -> (this.target as AuthTokenDAOImpl).appPref.setIdentifier(this.argument as String)
            24 -> {
                val authenticateDAOImpl: AuthenticateDAOImpl = this.target as AuthenticateDAOImpl
                val userData: UserData? = this.argument as UserData?
                authenticateDAOImpl.appPref.setFirstName(userData?.firstName)
                val lastName: String? = userData?.lastName
                val appPref: AppPref = authenticateDAOImpl.appPref
                appPref.setLastName(lastName)
                appPref.setFirstEverRegDate(userData?.firstEverRegDate)
                appPref.setState(userData?.state)
                appPref.setCity(userData?.city)
                appPref.setTitle(userData?.title)
                // With a null userData, strings are stored as null, the numeric fields as 0 and
                // the test account flag as false.
                appPref.setAge(userData?.age ?: 0)
                appPref.setBirthday(userData?.birthday ?: 0)
                appPref.setBirthdayMonth(userData?.birthdayMonth)
                appPref.setBirthdayMonthNumber(userData?.birthdayMonthNumber ?: 0)
                appPref.setLastInitial(userData?.lastInitial)
                appPref.setTestAccount(userData?.isTestAccount ?: false)
                appPref.setAddressId(userData?.addressId ?: 0)
                appPref.setSellMyInfo(userData?.sellMyInfo() ?: true)
                // optedOut is always the inverse of the stored sellMyInfo flag. A null userData
                // stores sellMyInfo true and sets optedOut false, while userData reporting false
                // gives optedOut true.
                val optedOut: Boolean = !(userData?.sellMyInfo() ?: true)
                val consent: AdPersonalDataConsent = authenticateDAOImpl.adPersonalDataConsent
                consent.setOptedOut(optedOut)
                // The age is passed on as-is, so a null userData gives null here rather than the 0
                // stored in preferences.
                consent.setUserAge(userData?.age)
            }
            25 -> (this.target as MobileAuthRegDAOImpl).appPref.setMAIDToken(this.argument as String)
            // Only the flag's intCode is persisted, not the enum itself.
            26 -> (this.target as UserComplianceDAOImpl).appPref.setSellUserDataFlag((this.argument as SourcePointSellUserDataFlag).intCode)
            // This cache is a static field shared by all instances. The key must be a non-null
            // String.
            27 -> ContentPathDataDAOImpl.contentPathPropertyCache.put(this.target as String, this.argument as Any)
            28 -> {
                val userCredentials: UserCredentials = this.target as UserCredentials
                val level: String = this.argument as String
                // This replaces the single static welcome hash entry, keyed by the user's gmt
                // value.
                RewardsDAOImpl.welcomeHashCache = GmtData(userCredentials.gmt, level)
            }
            else -> (this.target as RewardsDAOImpl).appPref.setRewardsHash(this.argument as String)
        }
    }

    public override fun call(paramObject: Any?) {
        // Selector 16 handles the tiles result and 17 the set-password result. Any other selector
        // handles an after-spin result.
        when (this.selector) {
            16 -> {
                val presenter: TilesSubscreenPresenterImpl = this.target as TilesSubscreenPresenterImpl
                val screenKey: String = this.argument as String
                val pair: Pair<*, *> = paramObject as Pair<*, *>
                // The tiles are refreshed before any content check, so this happens even when
                // NO_CONTENT_PATH_FOUND is shown afterwards.
                val tilesView: TilesSubscreenView? = presenter.view as TilesSubscreenView?
                if (tilesView != null) {
                    tilesView.refreshTiles()
                }
                // pair.first must be a non-null AppLoadManager or this throws. pair.second is
                // never read.
                val appLoadManager: AppLoadManager = (pair.first as AppLoadManager?)!!
                val screensMap: Map<String, Screen>? = appLoadManager.screensMap
                if (screensMap != null) {
                    val screen: Screen? = screensMap[screenKey]
                    val mapContent: Map<String, Content>? = appLoadManager.mapContent
                    val detailsView: TilesSubscreenView? = presenter.view as TilesSubscreenView?
                    if (detailsView != null) {
                        // The details are shown before the screen lookup is checked. When a view
                        // is attached, mapContent must be non-null.
                        detailsView.showTileDetails(appLoadManager.baseUrl, mapContent!!)
                    }
                    if (screen != null) {
                        // If the screen has no items, no tile list is shown and no error is shown
                        // either.
                        if (screen.get_content() != null && screen.get_content().get_items() != null
                                && screen.get_content().get_items().size > 0) {
                            val items: List<PathItem> = screen.get_content().get_items()
                            val actionPaths = ArrayList<String?>()
                            for (item: PathItem in items) {
                                // Bonus items are skipped, and null action paths are kept. Items
                                // [A, bonus B, C] give [A's path, C's path].
                                if (!item.isBonus) {
                                    actionPaths.add(item.get_actionPath())
                                }
                            }
                            val listView: TilesSubscreenView? = presenter.view as TilesSubscreenView?
                            if (listView != null) {
                                listView.showTileList(actionPaths)
                            }
                        }
                    }
                    else {
                        val errorView: View? = presenter.view as TilesSubscreenView?
                        if (errorView != null) {
                            errorView.showMessageResource(Constants.ERRORS.NO_CONTENT_PATH_FOUND.value)
                        }
                    }
                }
                else {
                    // A missing screens map and a missing screen key produce the same error.
                    val errorView: View? = presenter.view as TilesSubscreenView?
                    if (errorView != null) {
                        errorView.showMessageResource(Constants.ERRORS.NO_CONTENT_PATH_FOUND.value)
                    }
                }
                // The black mask is disabled on every path, including the error paths, and the
                // presenter's class name is passed as the source.
                ViewTransitionEventBus.getInstance().post(
                        ViewTransitionEventBus.BlackMaskState.DISABLE,
                        TilesSubscreenPresenterImpl::class.java.name)
            }
            17 -> SetPasswordPresenterImpl.onUserDetailsFetched(this.target as SetPasswordPresenterImpl, this.argument as String?, paramObject as Boolean?)
            else -> {
                val presenter: SlotMachinesPresenterImpl = this.target as SlotMachinesPresenterImpl
                val afterSpinLogic: Function1<AfterSpinType, Unit> = this.argument as Function1<AfterSpinType, Unit>
                val result: AfterSpinResult = paramObject as AfterSpinResult
                val tournamentStatus: SlotMachinesView.TournamentStatus? = result.tournamentStatus
                // Branch index of the status in the presenter's enum mapping, -1 when there is no status
                val branch: Int = if (tournamentStatus == null) {
                    -1
                } else {
                    // WhenMappings turns the status ordinal into a branch number. Branches 1 and 2
                    // publish the slots event, branch 3 shows the tournament round, and any other
                    // value, including -1 for a null status, only continues with NORMAL.
                    SlotMachinesPresenterImpl.WhenMappings.`$SwitchMap$pch$apps$pchslots$mvp$view$slot_machine$SlotMachinesView$TournamentStatus`[tournamentStatus.ordinal]
                }
                if (branch != 1 && branch != 2) {
                    if (branch != 3) {
                        afterSpinLogic.invoke(AfterSpinType.NORMAL)
                    }
                    else {
                        // The tournament status is stored only for branches 1, 2 and 3. For any
                        // other branch the presenter keeps its previous tournamentStatus.
                        presenter.tournamentStatus = result.tournamentStatus
                        val view: SlotMachinesView? = presenter.view
                        if (view != null) {
                            val scoreResult: SpinResult? = presenter.spinResult
                            // When spinResult is null, score, tokens, daily tokens and prize all
                            // fall back to 0, and the prize is formatted from 0L.
                            val tournamentScore: Int = scoreResult?.tournamentScore ?: 0
                            val tokensResult: SpinResult? = presenter.spinResult
                            val tournamentTokens: Int = tokensResult?.tournamentTokens ?: 0
                            val tournamentLength: Int = presenter.tournamentLength
                            val dailyResult: SpinResult? = presenter.spinResult
                            val dailyTokens: Int = dailyResult?.dailyTokens ?: 0
                            val prizeResult: SpinResult? = presenter.spinResult
                            view.showTournamentRound(
                                    StringUtils.formatNumber(if (prizeResult != null) prizeResult.todayDrawingPrize else 0L),
                                    tournamentScore, tournamentTokens, tournamentLength, dailyTokens)
                        }
                        // Every path through this branch invokes afterSpinLogic exactly once, so
                        // the spin flow always continues.
                        afterSpinLogic.invoke(AfterSpinType.NORMAL)
                    }
                }
                else {
                    presenter.tournamentStatus = result.tournamentStatus
                    val bus: SlotsMachineEventBus = SlotsMachineEventBus.getInstance()
                    val slotsMachineEvent: SlotMachineEvent? = result.slotsMachineEvent
                    Timber.tag("SlotsMachineEventBus")
                            .d("dispatchEvent  %s, requester : %s", slotsMachineEvent, "SlotMachinesPresenterImpl")
                    // The event is published before afterSpinLogic is invoked, so the after-spin
                    // step runs only after the publish call returns.
                    bus.eventStream.publish(slotsMachineEvent)
                    val afterSpinType: AfterSpinType
                    // ROUND_DONE maps to END_OF_ROUND. Every other status reaching branch 1 or 2
                    // maps to END_OF_TOURNAMENT.
                    if (result.tournamentStatus == SlotMachinesView.TournamentStatus.ROUND_DONE) {
                        afterSpinType = AfterSpinType.END_OF_ROUND
                    } else {
                        afterSpinType = AfterSpinType.END_OF_TOURNAMENT
                    }
                    afterSpinLogic.invoke(afterSpinType)
                }
            }
        }
    }

    public override fun accept(paramObject: Any?) {
        // Selector 14 checks permissions and 15 re-runs the last action with an ad type. Any other
        // selector handles the sweepstakes list.
        when (this.selector) {
            14 -> {
                val presenter: MainPresenterImpl = this.target as MainPresenterImpl
                val permissionsRequired: UserTypePermission = this.argument as UserTypePermission
                val actionHolder: MainPresenterImpl.CheckUserPermissionsActionHolder = paramObject as MainPresenterImpl.CheckUserPermissionsActionHolder
                // Granted permissions continue the content path with 3. Otherwise guests get the
                // registration prompt and signed-in users get the registration options.
                if (actionHolder.permissionsGranted) {
                    Timber.d("Permissions has already been granted. Continue with the next action of the content path")
                    presenter.continueContentPath(3)
                }
                else if (actionHolder.currentUserType == UserTypePermission.GUEST) {
                    Timber.d("Permissions has not been granted yet. Show registration dialog. Sign in and Sign up enabled")
                    // pendingPermission is set before the view check, so it is kept even when no
                    // view is attached.
                    presenter.pendingPermission = permissionsRequired
                    val view: MainActivityView? = presenter.view
                    if (view != null) {
                        view.showRegistrationPrompt(actionHolder.currentUserType, permissionsRequired, false, RegistrationEventsUseCase.EventSource.ACTION)
                    }
                }
                else {
                    Timber.d("Permissions has not been granted yet, although user is already signed. Show upgrade form")
                    presenter.pendingPermission = permissionsRequired
                    val view: MainActivityView? = presenter.view
                    if (view != null) {
                        val currentUserType: UserTypePermission = actionHolder.currentUserType
                        // This flag is true when MINI_REG_PLUS is required, or when a MINI_REG
                        // user needs FULL_REG_GOLD.
                        view.showRegistrationOptions(currentUserType, permissionsRequired, false,
                                permissionsRequired == UserTypePermission.MINI_REG_PLUS || (currentUserType == UserTypePermission.MINI_REG && permissionsRequired == UserTypePermission.FULL_REG_GOLD),
                                false, null, RegistrationEventsUseCase.EventSource.ACTION)
                    }
                }
            }
            15 -> {
                val presenter: MainPresenterImpl = this.target as MainPresenterImpl
                val adType: AdServeController.AdType = this.argument as AdServeController.AdType
                val appLoadManager: AppLoadManager = paramObject as AppLoadManager
                val bundle = Bundle()
                // The ad type travels under the "AD_TYPE" key, so any reader of this bundle must
                // use the same key.
                bundle.putSerializable("AD_TYPE", adType)
                presenter.pathHelper.reExecuteLastAction(bundle, presenter, appLoadManager)
            }
            else -> {
                val presenter: SweepstakesWallPresenterImpl = this.target as SweepstakesWallPresenterImpl
                val contentPath: String? = this.argument as String?
                val sweepsList: List<*> = paramObject as List<*>
                val loadingView: SweepstakesWallView? = presenter.view
                if (loadingView != null) {
                    // showLoading is called on every result, and nothing in this branch hides it.
                    loadingView.showLoading()
                }
                // An empty list refreshes the view instead of showing sweepstakes.
                if (!sweepsList.isEmpty()) {
                    val view: SweepstakesWallView? = presenter.view
                    if (view != null) {
                        view.showSweepstakes(sweepsList)
                    }
                }
                else {
                    val view: SweepstakesWallView? = presenter.view
                    if (view != null) {
                        view.refresh()
                    }
                }
                // With a null content path nothing is selected. Otherwise the selection is stored
                // before the path is executed.
                if (contentPath != null) {
                    presenter.selectedContentPath = contentPath
                    presenter.executeActionPath(contentPath)
                }
            }
        }
    }
}
