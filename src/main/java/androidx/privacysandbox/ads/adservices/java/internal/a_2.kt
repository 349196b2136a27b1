package androidx.privacysandbox.ads.adservices.java.internal

import android.os.Bundle
import android.util.Pair
import io.reactivex.functions.Consumer
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.eventbus.slot_machine.SlotsMachineEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinResult
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinType
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake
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
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.PathItem
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.Screen
import pch.apps.pchslots.utils.cons.Constants
import rx.functions.Action1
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
        Consumer<Any?>,
        Action1<Any?> {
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
                            val actionPaths = ArrayList<String>()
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
                ViewTransitionEventBus.getInstance().dispatchEvent(
                        ViewTransitionEventBus.BlackMaskState.DISABLE,
                        TilesSubscreenPresenterImpl::class.java.name)
            }
            17 -> (this.target as SetPasswordPresenterImpl).processAddPassword(this.argument as String?, paramObject as Boolean)
            else -> {
                val presenter: SlotMachinesPresenterImpl = this.target as SlotMachinesPresenterImpl
                val afterSpinLogic: Function1<AfterSpinType, Unit> = this.argument as Function1<AfterSpinType, Unit>
                val result: AfterSpinResult = paramObject as AfterSpinResult
                val tournamentStatus: SlotMachinesView.TournamentStatus? = result.tournamentStatus
                // Branch index of the status in the presenter's enum mapping, -1 when there is no status
                val branch: Int = if (tournamentStatus == null) {
                    -1
                } else {
                    // The status gives the branch number. Branches 1 and 2
                    // publish the slots event, branch 3 shows the tournament round, and any other
                    // value, including -1 for a null status, only continues with NORMAL.
                    when (tournamentStatus) {
                        SlotMachinesView.TournamentStatus.ROUND_DONE -> 1
                        SlotMachinesView.TournamentStatus.TOURNAMENT_DONE -> 2
                        SlotMachinesView.TournamentStatus.INPROGRESS -> 3
                    }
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
                            // A tournament has seven rounds, as in SlotMachinesPresenterAction.
                            val tournamentLength = 7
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
                    bus.eventBus.post(slotsMachineEvent)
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
                    presenter.updateStatusAndExecutePath(3)
                }
                else if (actionHolder.currentUserType == UserTypePermission.GUEST) {
                    Timber.d("Permissions has not been granted yet. Show registration dialog. Sign in and Sign up enabled")
                    // pendingPermission is set before the view check, so it is kept even when no
                    // view is attached.
                    presenter.pendingPermission = permissionsRequired
                    val view: MainActivityView? = presenter.view
                    if (view != null) {
                        view.showRegistrationPrompt(actionHolder.currentUserType, permissionsRequired, false, false, false, null, RegistrationEventsUseCase.EventSource.ACTION)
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
                                false, RegistrationEventsUseCase.EventSource.ACTION)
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
                        view.showSweepstakes(sweepsList as List<Sweepstake>)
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
