/*
 * Runs a content path: a named list of actions kept in the app-load data. For each path it finds
 * the next action to run, hands it to a controller from the factory, updates action and path
 * statuses, and reports finished or reset paths on the action-helper event bus. Most public calls
 * build an RxJava pipeline that loads the app-load manager (and the path's stored properties) on
 * the io scheduler and subscribes on the main thread through RxUtils. A private observer then
 * calls executePathAction or _processFirstExecuteActionResult. The current path name and current
 * action live in the companion object, so every instance reads and writes the same values. Other
 * calls depend on those values, such as status updates, reExecuteLastAction and the no-name
 * performPathAction.
 */
package pch.apps.pchslots.mvp.model.services.action_helper

import android.os.Bundle
import android.text.TextUtils

import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.factories.ActionControllerFactory
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService.ContentPathProperties
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.presenter.MainPresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import pch.apps.pchslots.utils.RxUtils
import pch.apps.pchslots.utils.cons.Constants.ERRORS

import rx.Completable
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Works only on the AppLoadManager objects emitted by appData and changes their statuses in
 * memory. No method here writes them back, except storing the chained content-path property in
 * _performPathAction.
 */
class ActionPathHelperImpl(
    private val appData: AppDataService,
    private val controllerFactory: ActionControllerFactory
) : ActionPathHelper {

    /**
     * Returns the shared companion value, so the result is whatever any instance last set.
     */
    override fun getCurrentAction(): Action? {
        return currentAction
    }

    /**
     * The log line runs before the assignment, so it prints the action being replaced, not the new
     * one.
     */
    override fun setCurrentAction(currentAction: Action?) {
        Timber.tag("ACTION_HELPER_EXECUTION")
            .d("Current action " + (Companion.currentAction?.get_name() ?: "null"))
        Companion.currentAction = currentAction
    }

    /**
     * Throws a NullPointerException if mapContent is null. It returns null when currentPath is
     * null or not a key of the map.
     */
    override fun getCurrentContentPath(appLoadManager: AppLoadManager): Content? {
        return appLoadManager.mapContent!![currentPath]
    }

    override fun getCurrentContentPathName(): String? {
        return currentPath
    }

    /**
     * Writes the shared path name that status updates, resets and the no-name performPathAction
     * all read.
     */
    override fun setCurrentContentPathName(pathName: String) {
        currentPath = pathName
    }

    override fun clearCurrenContentPath() {
        currentPath = null
    }

    /**
     * Emits the path's status, or 404 when the name is not in mapContent (see checkPathStatus). It
     * does not choose schedulers, so the caller's subscription decides the thread.
     */
    override fun getPathStatus(pathName: String?): Observable<Int> {
        return appData.getAppLoadManager(false, false).map { appLoadManager: AppLoadManager ->
            checkPathStatus(pathName, appLoadManager)
        }
    }

    /**
     * Emits 100 while any listed path has status 1 or 2, and 101 otherwise. It emits -1 when
     * bonusPath is unknown. As a side effect it sets that status on the bonus content.
     */
    override fun getMissionStatus(
        pathNames: List<String>,
        bonusPath: String
    ): Observable<Int> {
        return appData.getAppLoadManager(false, false)
            .map(this.processMissionStatus(pathNames, bonusPath))
    }

    // Curent Action Helpers
    override fun performPathAction(
        contentPathName: String?,
        presenter: Presenter<*>,
        isUpdate: Boolean, shouldBeLoopable: Boolean
    ) {
        // Starts from the given path without a chained path, so no chained content-path property
        // is stored.
        this._performPathAction(contentPathName, null, presenter, isUpdate, shouldBeLoopable)
    }

    override fun performPathAction(
        pathName: String?,
        articleID: Int?,
        presenter: Presenter<*>
    ) {
        // Loads without the update flag. Work runs on io and the observer is called on the main
        // thread.
        val observable =
            wrapAppLoadManager(false, pathName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // articleID is forced non-null here, so a null id throws on the calling thread before
        // anything is subscribed.
        val observer = processFirstExecuteActionResult(pathName, articleID!!, presenter)
        RxUtils.subscribeWithObserver(presenter, observable, observer)
    }

    override fun performPathAndChainAction(
        pathName: String?,
        chainContentPath: String,
        presenter: Presenter<*>,
        isUpdate: Boolean,
        shouldBeLoopable: Boolean
    ) {

        // Marks the current action with status 3 right away on the calling thread. This happens
        // before the chained path is stored and the data is loaded.
        Timber.d("performPathAndChainAction, setting current action as completed")
        currentAction?.set_status(3)
        this._performPathAction(pathName, chainContentPath, presenter, isUpdate, shouldBeLoopable)
    }

    /**
     * Works on whatever currentPath holds at call time. The properties are read for that same
     * name.
     */
    override fun performPathReset(presenter: Presenter<*>, isUpdate: Boolean, shouldBeLoopable: Boolean) {
        val observable =
            wrapAppLoadManager(false, currentPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // isUpdate becomes resetPathStatus and shouldBeLoopable becomes shouldRerunPath in
        // resetAllPathActions. So the first decides whether the path itself goes back to status 1,
        // and the second decides whether the path runs again or CP_RESET is dispatched.
        val observer = processResetActionPath(currentPath, presenter, isUpdate, shouldBeLoopable)
        RxUtils.subscribeWithObserver(presenter, observable, observer)
    }

    override fun executeActionWithParams(
        actionName: String,
        pathName: String,
        data: Bundle,
        presenter: Presenter<*>
    ) {
        // Looks for the first action in the path's list whose name equals actionName. Only a match
        // moves the shared currentPath and currentAction. A miss leaves both as they were.
        val obs = this.appData.getAppLoadManager(false, false).map { appLoadManager: AppLoadManager ->
            val action = appLoadManager.contentMap?.get(pathName)?.find {
                it.get_name() == actionName
            }
            if (action != null) {
                currentPath = pathName
                currentAction = action
            }
            appLoadManager
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The name check also passes when no match was found but the earlier current action
        // already had the same name. In that case that earlier action is executed with the bundle.
        // Errors are only logged.
        RxUtils.subscribe(presenter, obs,
            { appLoadManager: AppLoadManager ->
                if (currentAction?.get_name() == actionName) {
                    controllerFactory.setupController(currentAction?.get_actionController())
                        .execute(currentAction, presenter, appLoadManager, data)
                }
            }) { e: Throwable ->
            Timber.tag("ACTION_HELPER_EXECUTION")
                .d(e, "There was an error while executing the action $actionName with params")
        }
    }

    /**
     * A path named with the sub-screen prefix plus HOME or DAILYPRIZE does not need to exist in
     * the content map. processCheckPromoPath builds an action for those itself.
     */
    override fun checkPromoPathStatus(
        promoPath: String?,
        presenter: Presenter<*>
    ) {
        Timber.tag("ACTION_HELPER_PROMO").d("checkPromoPathStatus for $promoPath")
        val observable =
            wrapAppLoadManager(false, promoPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val observer = processCheckPromoPath(promoPath, presenter)
        RxUtils.subscribeWithObserver(presenter, observable, observer)
    }

    // Past Action Helpers
    override fun performSingleAction(action: Action, presenter: Presenter<*>) {
        // Runs the given action directly through its controller. The shared current path and
        // action are not read or changed on this route.
        RxUtils.subscribeWithObserver(
            presenter,
            appData.getAppLoadManager(false, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            processExecuteSingleAction(action, presenter)
        )
    }

    /**
     * Runs synchronously with the caller's AppLoadManager. It passes whatever currentAction holds,
     * which may be null, to the controller chosen by that action's controller name.
     */
    override fun reExecuteLastAction(data: Bundle, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        val controllerType = currentAction?.get_actionController()
        controllerFactory.setupController(controllerType).execute(currentAction, presenter, appLoadManager, data)
    }

    // State Helpers
    override fun getContent(pathName: String?, appLoadManager: AppLoadManager): Content? {
        // Unlike getCurrentContentPath, this tolerates a null mapContent and returns null.
        return appLoadManager.mapContent?.get(pathName)
    }

    /**
     * The status change happens inside processSetActionStatus on the io thread. The observer only
     * logs, so nothing runs next and no done event is sent.
     */
    override fun setActionStatus(status: Int, presenter: Presenter<*>) {
        RxUtils.subscribeWithObserver(
            presenter,
            processSetActionStatus(status)
                .subscribeOn(Schedulers.io()),
            processUpdateActionStatusResult()
        )
    }

    override fun loopContentPathAndContinueWithContentPath(
        isForegroundLogin: Boolean,
        presenter: Presenter<*>
    ) {
        // Does nothing when no path is current or the name is empty.
        if (currentPath != null && !currentPath.equals("", ignoreCase = true)) {
            // First marks the current action with status 3, which may complete the path. Then
            // processResetAction resets the path's actions and runs it again. isForegroundLogin is
            // passed in the shouldBeLoopable position.
            val observable = processSetActionStatus(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            RxUtils.subscribeWithObserver(
                presenter,
                observable,
                processResetAction(currentPath!!, isForegroundLogin, presenter)
            )
        }
    }

    override fun updateStatusAndExecuteActionPath(
        status: Int,
        contentPathName: String?,
        presenter: Presenter<*>
    ) {
        // contentPathDone from processActionStatus reaches executePathAction through the wrapper.
        // If it is true, executePathAction can dispatch the done event even when it runs no
        // action.
        RxUtils.subscribeWithObserver(
            presenter,
            processSetActionStatus(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            processExecuteActionResult(contentPathName, presenter)
        )
    }

    /**
     * Same as the overload above, but the path to run is read from currentPath when this method is
     * called.
     */
    override fun updateStatusAndExecuteActionPath(status: Int, presenter: Presenter<*>) {
        RxUtils.subscribeWithObserver(
            presenter,
            processSetActionStatus(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            processExecuteActionResult(currentPath, presenter)
        )
    }

    /**
     * Changes the status of the named path inside the map step on the io thread. The observer only
     * logs success or error.
     */
    override fun setPathStatus(status: Int, presenter: Presenter<*>, path: String) {
        RxUtils.subscribeWithObserver(
            presenter,
            appData.getAppLoadManager(false, false)
                .map(processSetPathStatus(status, path))
                .subscribeOn(Schedulers.io()),
            processUpdatePathStatusResult()
        )
    }

    override fun setPathStatus(pathName: String?, statusNumber: Int, appLoadManager: AppLoadManager) {
        val path = appLoadManager.mapContent!![pathName]
        // Unknown names are ignored, and a path already at status 4 keeps it. A null mapContent
        // throws instead.
        if (path != null && path.get_status() != 4) {
            path.set_status(statusNumber)
            Timber.tag("ACTION_HELPER_EXECUTION")
                .d("Set Path $pathName to status $statusNumber!")
        }
    }

    /**
     * Starts again from the shared currentPath without a chained path. If currentPath is null,
     * executePathAction only logs that the path was null.
     */
    override fun performPathAction(presenter: Presenter<*>, isUpdate: Boolean, shouldBeLoopable: Boolean) {
        _performPathAction(currentPath, null, presenter, isUpdate, shouldBeLoopable)
    }

    /**
     * targetPath is the path to run. chainedPathName, when not empty, is saved as that path's
     * CHAINED_CONTENTPATH property, where later reads of the wrapper's properties can find it.
     */
    private fun _performPathAction(
        targetPath: String?,
        chainedPathName: String?,
        presenter: Presenter<*>,
        isUpdate: Boolean, shouldBeLoopable: Boolean
    ) {
        Timber.tag("ACTION_HELPER_EXECUTION").d("Tile performPathAction $targetPath")
        Timber.tag("ACTION_HELPER_EXECUTION").d("performPathAction without update!")
        // The chain is deferred: the callable decides between storing the property and an empty
        // Completable. The loading observable is subscribed only after that Completable completes,
        // and the store's errors reach the observer's onError. shouldBeLoopable is the flag given
        // to getAppLoadManager through wrapAppLoadManager.
        val chainedSetProperty = Observable.fromCallable { !chainedPathName.isNullOrEmpty() }
        // Stores the chained content path first (if any), then loads the app data
        val wrapperObservable: Observable<AfterStatusUpdateWrapper> =
            chainedSetProperty.flatMapCompletable { isChained: Boolean ->
                if (isChained) {
                    Timber.tag("ACTION_HELPER_EXECUTION")
                        .d("setting chainedContentPath: %s", chainedPathName)
                    appData.storeContentPathProperty(
                        ContentPathProperties.CHAINED_CONTENTPATH,
                        targetPath,
                        chainedPathName
                    )
                } else {
                    Completable.complete()
                }
            }.toCompletable()
                .andThen(wrapAppLoadManager(shouldBeLoopable, targetPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // isUpdate is the considerInProgressAsNotCompleted flag. When true, actions with status 2
        // or 4 can be chosen to run as well as those with status 1.
        RxUtils.subscribeWithObserver(
            presenter,
            wrapperObservable,
            processFirstExecuteActionResult(
                targetPath,
                presenter,
                isUpdate
            )
        )
    }

    /**
     * Picks where a path resumes. Only a path with status 2 is scanned. Any other status goes
     * straight to executePathAction. A null wrapper does nothing. A path missing from mapContent
     * or contentMap throws.
     */
    private fun _processFirstExecuteActionResult(
        appLoadManagerWrapper: AfterStatusUpdateWrapper?,
        pathName: String?,
        presenter: Presenter<*>?,
        isUpdate: Boolean
    ) {
        if (appLoadManagerWrapper != null) {
            val appLoadManager = appLoadManagerWrapper.appLoadManager
            // Example with statuses [3, 2, 1] and isUpdate false. The 3 is counted. The 2 is set
            // to 3 and counted. The 1 starts executePathAction and the method returns. With
            // isUpdate true, the 2 is chosen instead.
            if (appLoadManager.mapContent!![pathName]!!
                    .get_status() == 2
            ) {
                // Each action passed over without being chosen is forced to status 3. When
                // executePathAction later looks for the first action not at status 3, it lands on
                // the chosen one.
                val pathList = appLoadManager.contentMap!![pathName]!!
                val currentListSize = pathList.size
                var actionsSkippedCount = 0
                // The loop only ends without returning when no action qualifies. The count then
                // equals the list size, and an empty list also counts as all skipped.
                for (i in 0 until currentListSize) {
                    if (pathList[i].get_status() == 1
                        || (isUpdate && (pathList[i].get_status() == 2 || pathList[i].get_status() == 4))
                    ) {
                        Timber.tag("ACTION_HELPER_EXECUTION")
                            .d("Executed action for %s (1)", pathName)
                        executePathAction(pathName, presenter, appLoadManagerWrapper)
                        return
                    } else if (pathList[i].get_status() != 3) {
                        pathList[i].set_status(3)
                    }
                    actionsSkippedCount++
                }
                // if all are skipped, we set the content_path to done
                if (actionsSkippedCount == pathList.size) {
                    // With nothing left to run, the path itself is set to 3. The done event is
                    // sent directly without calling executePathAction. It carries the
                    // PENDING_QUEUE flag from the wrapper's properties.
                    appLoadManager.mapContent!![pathName]!!.set_status(3)
                    Timber.tag("ACTION_HELPER_EXECUTION")
                        .d(
                            "Forcing UPDATE of Path %s to status 99!, please verify if the json " +
                                    "(appLoadManager) status is NOT 2(in progress)", currentPath
                        )
                    dismissDialogs(presenter)
                    notifyContentPathDone(
                        pathName, checkForCPPendingFlag(appLoadManagerWrapper),
                        checkForCPChainedFlag(appLoadManagerWrapper)
                    )
                }
            } else {
                // Paths not at status 2 are not scanned, so none of their action statuses change
                // here.
                Timber.tag("ACTION_HELPER_EXECUTION").d("executed action for %s (2)", pathName)
                executePathAction(pathName, presenter, appLoadManagerWrapper)
            }
        }
    }

    /**
     * Runs at most one action: the first in the path's list whose status is not 3. It may first
     * close the previously current path. It then decides whether to send a done event. Any
     * exception, including the forced non-null reads, is logged and dialogs are dismissed.
     */
    private fun executePathAction(
        pathName: String?,
        presenter: Presenter<*>?,
        appLoadManagerWrapper: AfterStatusUpdateWrapper?
    ) {
        if (appLoadManagerWrapper != null) {
            val appLoadManager = appLoadManagerWrapper.appLoadManager
            // null means no status update has judged the path yet. true comes from
            // processActionStatus after the path was found complete.
            var contentPathDone = appLoadManagerWrapper.isContentPathDone
            Timber.tag("ACTION_HELPER_EXECUTION").d("executePathAction isContentPathDone %s", contentPathDone)
            try {
                Timber.tag("ACTION_HELPER_EXECUTION").d("Tile ActionPathHelperImpl execute path  $pathName")
                // The pending flag is read only for a path present in mapContent, and is false
                // otherwise.
                val isPending = checkIfContentPathIsPending(pathName, appLoadManager, appLoadManagerWrapper)
                var chainedContentPath: String? = null
                var changeToNewPath = false
                if (pathName != null) {
                    // Returns an empty string, not null, when no chained property is stored.
                    chainedContentPath = checkForCPChainedFlag(appLoadManagerWrapper)
                    // On the first run with no current path, the given path simply becomes current
                    // and no switch is detected.
                    if (currentPath == null) {
                        currentPath = pathName
                    }
                    // The comparison ignores case, so "Home" and "HOME" count as the same path and
                    // no switch happens.
                    if (!currentPath!!.equals(pathName, ignoreCase = true)) {
                        // Switching to another content path: close the previous one if nothing is pending
                        val previousPath = appLoadManager.mapContent?.get(currentPath!!)
                        val previousStatus = previousPath?.get_status() ?: 0
                        Timber.tag("ACTION_HELPER_EXECUTION").d("Previous Content Path Status: $previousStatus")
                        // The previous path is closed only if it exists, is not at status 3 or 4,
                        // and none of its actions has status 1. Example: previous statuses [3, 2]
                        // are closed and the path set to 3. [3, 1] stay open. Either way, the new
                        // path becomes current.
                        if (previousStatus != 0 && previousStatus != 3 && previousStatus != 4) {
                            var hasCompletableActions = false
                            for (action in previousPath!!.get_actions()) {
                                if (action.get_status() == 1) {
                                    hasCompletableActions = true
                                }
                            }
                            Timber.tag("ACTION_HELPER_EXECUTION").d("hasCompletableActions: $hasCompletableActions")
                            // changeToNewPath only holds back the done event below. It does not
                            // stop the new path's next action from running.
                            if (!hasCompletableActions) {
                                Timber.tag("ACTION_HELPER_EXECUTION")
                                    .d("OLD CP: %s completed! switching to the CP: %s ", currentPath, pathName)
                                previousPath.set_status(3)
                                changeToNewPath = true
                            }
                        }
                        // Runs for every differing name, so the shared currentPath always ends up
                        // as pathName once a switch is checked.
                        currentPath = pathName
                    }
                    Timber.tag("ACTION_HELPER_EXECUTION").d("Executing Current Path: $currentPath")
                    // An unknown path gives 404, which is not 3. It goes down the run branch,
                    // where a missing action list is skipped quietly.
                    val pathStatus = checkPathStatus(pathName, appLoadManager)!!
                    Timber.tag("ACTION_HELPER_EXECUTION").d("Tile pathStatus = $pathStatus")
                    if (pathStatus != 3) {
                        val actionList = getActionList(pathName, appLoadManager)
                        Timber.tag("ACTION_HELPER_EXECUTION").d("Tile getActionList $pathName")
                        if (actionList != null) {
                            Timber.tag("ACTION_HELPER_EXECUTION").d("Tile actionList is not null!")
                            Timber.tag("ACTION_HELPER_EXECUTION").d("Tile actionList size =  ${actionList.size}")
                            for (action in actionList) {
                                if (action.get_status() != 3) {
                                    Timber.tag("ACTION_HELPER_EXECUTION")
                                        .d(
                                            "executing  next action  the contentPath  action: %s controller %s",
                                            action.get_actionName(), action.get_actionController()
                                        )
                                    // The controller receives the action and the in-memory
                                    // AppLoadManager. No bundle is passed on this route.
                                    controllerFactory.setupController(action.get_actionController())
                                        .execute(action, presenter, appLoadManager)
                                    // Stops after the first action that is not done, so each call
                                    // moves the path forward by one action at most.
                                    break
                                }
                            }
                        }
                    } else {
                        if (pathStatus == 3) {
                            dismissDialogs(presenter)
                        }
                        // A path already at 3 counts as done when no status update said otherwise.
                        // An explicit false from processActionStatus stays false.
                        if (contentPathDone == null) {
                            contentPathDone = true
                        }
                        Timber.tag("ACTION_HELPER_EXECUTION").d("Action Status: %s", pathStatus)
                    }
                } else {
                    Timber.tag("ACTION_HELPER_EXECUTION").d("Path was null!")
                }
                Timber.tag("ACTION_HELPER_EXECUTION")
                    .d(
                        "contentPathDone: %s  and changeToNewPath %s",
                        contentPathDone ?: "null", changeToNewPath
                    )
                // Sends the done event only when the path is done and this call did not just close
                // a previous path.
                if (contentPathDone == true && !changeToNewPath) {
                    Timber.tag("ACTION_HELPER_EXECUTION").d("callBackAfterExecuteAndUpdate notifying!")
                    notifyContentPathDone(pathName, isPending, chainedContentPath)
                }
            } catch (e: Exception) {
                // Failures here never reach the Rx observer's onError, so callers only see the log
                // and the dismissed dialogs.
                Timber.tag("ACTION_HELPER_EXECUTION").e(e, "Error occurred in executePathAction!")
                dismissDialogs(presenter)
            }
        }
    }

    /**
     * No status changes and no shared state. The action goes straight to its controller.
     */
    private fun executeSingleAction(action: Action, presenter: Presenter<*>?, appLoadManager: AppLoadManager) {
        controllerFactory.setupController(action.get_actionController()).execute(action, presenter, appLoadManager)
    }

    /**
     * Only a MainPresenter has dialogs to dismiss here. For other presenters this does nothing.
     */
    private fun dismissDialogs(presenter: Presenter<*>?) {
        if (presenter is MainPresenter) {
            presenter.dismissDialogs()
        }
    }

    /**
     * The event type is PENDING_CONTENT_PATH_DONE when the pending flag is set, and
     * CONTENT_PATH_DONE otherwise. The class name is passed as the sender.
     */
    private fun notifyContentPathDone(pathName: String?, isPending: Boolean, chainedContentPath: String?) {
        val type = if (isPending) {
            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.PENDING_CONTENT_PATH_DONE
        } else {
            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CONTENT_PATH_DONE
        }
        // The dispatched event holds only the type and the path name.
        ActionHelperEventBus.getInstance().dispatchEvent(
            ActionHelperEventBus.ActionHelperEvent(type, pathName),
            ActionPathHelperImpl::class.java.name
        )
    }

    /**
     * Returns the stored chained path name as text, or an empty string when the wrapper, its
     * properties or the entry is missing.
     */
    private fun checkForCPChainedFlag(appLoadManagerWrapper: AfterStatusUpdateWrapper?): String {
        return appLoadManagerWrapper?.properties?.get(ContentPathProperties.CHAINED_CONTENTPATH)?.toString() ?: ""
    }

    /**
     * Missing entries read as false. A stored value that is not a Boolean fails the cast and
     * throws ClassCastException.
     */
    private fun checkForCPPendingFlag(appLoadManagerWrapper: AfterStatusUpdateWrapper?): Boolean {
        return (appLoadManagerWrapper?.properties?.get(ContentPathProperties.PENDING_QUEUE) as Boolean?) ?: false
    }

    /**
     * Reports pending only for paths that exist in mapContent, so a stale flag on an unknown path
     * is ignored.
     */
    private fun checkIfContentPathIsPending(
        pathName: String?,
        appLoadManager: AppLoadManager,
        appLoadManagerWrapper: AfterStatusUpdateWrapper?
    ): Boolean {
        return if (appLoadManager.mapContent!![pathName] != null) {
            checkForCPPendingFlag(appLoadManagerWrapper)
        } else {
            false
        }
    }

    // Status of the path, or 404 if the path is unknown
    private fun checkPathStatus(pathName: String?, appLoadManager: AppLoadManager): Int? {
        // Throws if mapContent itself is null. The nullable return type is never null in practice
        // because of the 404 fallback.
        val content = appLoadManager.mapContent!![pathName]
        return content?.get_status() ?: 404
    }

    // Sets the bonus path to 100 while any mission path is still open (status 1 or 2), else to 101
    private fun checkPathStatus(
        pathNames: List<String>,
        bonusPath: String,
        appLoadManager: AppLoadManager
    ): Int? {
        // An unknown bonus path returns -1 before any mission path is read, and no status is
        // written.
        val bonusContent = appLoadManager.mapContent!![bonusPath] ?: return -1
        for (pathName in pathNames) {
            // Each mission path must exist. A missing one throws, and in getMissionStatus that
            // becomes onError on the returned Observable.
            val pathStatus = appLoadManager.mapContent!![pathName]!!.get_status()
            Timber.tag("ACTION_HELPER_EXECUTION").d("Action Path $pathName status: $pathStatus")
            // Example: statuses [3, 2] stop at the 2 and give 100. [3, 4] reach the end and give
            // 101. An empty list also gives 101.
            if (pathStatus == 1 || pathStatus == 2) {
                bonusContent.set_status(100)
                return bonusContent.get_status()
            }
        }
        bonusContent.set_status(101)
        return bonusContent.get_status()
    }

    /**
     * Reads contentMap, not mapContent, so the list comes from the other map the manager keeps.
     */
    private fun getActionList(pathName: String?, appLoadManager: AppLoadManager): List<Action>? {
        return appLoadManager.contentMap!![pathName]
    }

    // BEGIN -> subscribe callbacks
    private fun processResetAction(
        contentPathName: String,
        shouldBeLoopable: Boolean, presenter: Presenter<*>
    ): Observer<AfterStatusUpdateWrapper> {
        // Used by loopContentPathAndContinueWithContentPath after the current action has been
        // marked with status 3.
        return object : Observer<AfterStatusUpdateWrapper> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                Timber.tag("ACTION_HELPER_EXECUTION").d(e, "processExecuteActionResult Error")
                dismissDialogs(presenter)
            }

            override fun onNext(appLoadManagerWrapper: AfterStatusUpdateWrapper) {
                // Takes the last entry of the path's action list. An empty list throws
                // IndexOutOfBoundsException inside onNext.
                val firstAction =
                    appLoadManagerWrapper.appLoadManager.contentMap!![contentPathName]!!
                        .let {
                            it[it.size - 1]
                        }

                // Only an action whose controller name is exactly "ResetContentPath" gets the loop
                // flag.
                if (firstAction.get_actionController() == "ResetContentPath") {
                    firstAction.loopContentPath = shouldBeLoopable
                }

                // true makes actions with status 2 or 4 eligible to run again as well as those
                // with status 1.
                _processFirstExecuteActionResult(
                    appLoadManagerWrapper,
                    contentPathName,
                    presenter,
                    true
                )
            }
        }
    }

    /**
     * Runs the given path after a status update. The wrapper's isContentPathDone decides whether a
     * done event can follow.
     */
    private fun processExecuteActionResult(
        contentPathName: String?,
        presenter: Presenter<*>
    ): Observer<AfterStatusUpdateWrapper> {
        return object : Observer<AfterStatusUpdateWrapper> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                Timber.tag("ACTION_HELPER_EXECUTION").d(e, "processExecuteActionResult Error")
                dismissDialogs(presenter)
            }

            override fun onNext(appLoadManagerWrapper: AfterStatusUpdateWrapper) {
                Timber.tag("ACTION_HELPER_EXECUTION")
                    .d("executed action for %s (3)", contentPathName)
                // The path name was fixed when the observer was built, not when the data arrives.
                executePathAction(contentPathName, presenter, appLoadManagerWrapper)
            }
        }
    }

    /**
     * Ends the setPathStatus chain. Both callbacks only log.
     */
    private fun processUpdatePathStatusResult(): Observer<AppLoadManager> {
        return object : Observer<AppLoadManager> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                Timber.tag("ACTION_HELPER_EXECUTION").d(e, "processUpdatePathStatusResult Error")
            }

            override fun onNext(result: AppLoadManager) {
                Timber.tag("ACTION_HELPER_EXECUTION")
                    .d("Updated status of the path successfully!")
            }
        }
    }

    /**
     * Ends the setActionStatus chain. Both callbacks only log.
     */
    private fun processUpdateActionStatusResult(): Observer<AfterStatusUpdateWrapper> {
        return object : Observer<AfterStatusUpdateWrapper> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                Timber.tag("ACTION_HELPER_EXECUTION").d(e, "processUpdateActionStatusResult Error")
            }

            override fun onNext(result: AfterStatusUpdateWrapper) {
                Timber.tag("ACTION_HELPER_EXECUTION")
                    .d("Updated status of the action successfully!")
            }
        }
    }

    /**
     * Errors are logged but dialogs are not dismissed on this route.
     */
    private fun processExecuteSingleAction(
        action: Action,
        presenter: Presenter<*>?
    ): Observer<AppLoadManager> {
        return object : Observer<AppLoadManager> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                Timber.tag("ACTION_HELPER_EXECUTION").d(e, "processExecuteActionResult Error")
            }

            override fun onNext(appLoadManager: AppLoadManager) {
                executeSingleAction(action, presenter, appLoadManager)
                Timber.tag("ACTION_HELPER_EXECUTION")
                    .d("executed action %s", action.get_actionName())
            }
        }
    }

    /**
     * Restarts a path from a given action id. Actions before the match that are not at 3 are set
     * to 3. The match and everything after it are set to 1.
     */
    private fun processFirstExecuteActionResult(
        currentContentPathName: String?,
        currentActionId: Int,
        presenter: Presenter<*>
    ): Observer<AfterStatusUpdateWrapper> {
        return object : Observer<AfterStatusUpdateWrapper> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                Timber.tag("ACTION_HELPER_EXECUTION").d(e, "processExecuteActionResult Error")
                dismissDialogs(presenter)
            }

            override fun onNext(afterStatusUpdateWrapper: AfterStatusUpdateWrapper?) {
                if (afterStatusUpdateWrapper != null) {
                    val appLoadManager = afterStatusUpdateWrapper.appLoadManager
                    val actionList = appLoadManager.contentMap!![currentContentPathName]!!
                    var currentAction: Action? = null
                    for (listAction in actionList) {
                        // Example: ids [10, 11, 12] with currentActionId 11. 10 becomes 3, 11 and
                        // 12 become 1, and executePathAction then runs 11 as the first action not
                        // at status 3.
                        if (listAction.get_id() == currentActionId) {
                            currentAction = listAction
                            listAction.set_status(1)
                        } else if (currentAction != null) {
                            listAction.set_status(1)
                        } else if (listAction.get_status() != 3) {
                            listAction.set_status(3)
                        }
                    }
                    // If no id matches, every action that was not at 3 is now 3 and nothing is
                    // executed.
                    if (currentAction != null) {
                        executePathAction(currentContentPathName, presenter, afterStatusUpdateWrapper)
                    }
                }
            }
        }
    }

    /**
     * Wraps _processFirstExecuteActionResult as an observer. onError logs and dismisses dialogs.
     */
    private fun processFirstExecuteActionResult(
        pathName: String?,
        presenter: Presenter<*>,
        considerInProgressAsNotCompleted: Boolean
    ): Observer<AfterStatusUpdateWrapper> {
        return object : Observer<AfterStatusUpdateWrapper> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                Timber.tag("ACTION_HELPER_EXECUTION").d(e, "processExecuteActionResult Error")
                dismissDialogs(presenter)
            }

            override fun onNext(appLoadManagerWrapper: AfterStatusUpdateWrapper?) {
                _processFirstExecuteActionResult(
                    appLoadManagerWrapper,
                    pathName,
                    presenter,
                    considerInProgressAsNotCompleted
                )
            }
        }
    }

    /**
     * Opens a promo or sub-screen path. Completed promo paths only hide the loading indicator.
     */
    private fun processCheckPromoPath(
        pathName: String?,
        presenter: Presenter<*>
    ): Observer<AfterStatusUpdateWrapper> {
        return object : Observer<AfterStatusUpdateWrapper> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                Timber.tag("ACTION_HELPER_EXECUTION").d(e, "processCheckPromoPatprocessCheckPromoPathh Error")
                dismissDialogs(presenter)
            }

            override fun onNext(appLoadManagerWrapper: AfterStatusUpdateWrapper?) {
                if (appLoadManagerWrapper != null) {
                    val contentPathName = pathName
                    val appLoadManager = appLoadManagerWrapper.appLoadManager
                    Timber.tag("ACTION_HELPER_EXECUTION")
                        .d("Promo Path name: %s", contentPathName)
                    // Only these two prefixed names skip the content-map lookup.
                    if (contentPathName != ARTIFICIAL_SUB_SCREEN_PATH_PREFIX + "HOME" && contentPathName != ARTIFICIAL_SUB_SCREEN_PATH_PREFIX + "DAILYPRIZE") {
                        // Any other name must exist in mapContent, or this line throws.
                        val promoPath = appLoadManager.mapContent!![contentPathName]!!
                        // A completed promo path is not run again. The presenter's loading
                        // indicator is hidden and nothing else happens.
                        if (promoPath.get_status() == 3) {
                            ERRORS.COMPLETED_CONTENT_ERROR.value
                            presenter.hideLoading()
                        } else {
                            Timber.tag("ACTION_HELPER_EXECUTION")
                                .d("On processCheckPromoPath %s", contentPathName)
                            executePathAction(contentPathName, presenter, appLoadManagerWrapper)
                        }
                    } else {
                        // Should execute subscreen controller by myself
                        val subscreenAction = Action()
                        // The action built here exists only in memory and is not added to any
                        // content list. Its name ends with HOME or DAILYPRIZE to match the
                        // requested sub-screen.
                        subscreenAction.set_id(4553)
                        subscreenAction.set_actionController("SubscreenController")
                        subscreenAction.set_actionName(
                            "SubscreenController-" + if (contentPathName == ARTIFICIAL_SUB_SCREEN_PATH_PREFIX + "HOME") {
                                "HOME"
                            } else {
                                "DAILYPRIZE"
                            }
                        )
                        // No path statuses or shared current values are touched on this route.
                        val controller =
                            controllerFactory.setupController(subscreenAction.get_actionController())
                        controller.execute(subscreenAction, presenter, appLoadManager)
                    }
                }
            }
        }
    }

    /**
     * Both flags go unchanged to resetAllPathActions. Errors are logged but dialogs are not
     * dismissed.
     */
    private fun processResetActionPath(
        pathName: String?, presenter: Presenter<*>,
        resetPathStatus: Boolean, shouldRerunPath: Boolean
    ): Observer<AfterStatusUpdateWrapper?> {
        return object : Observer<AfterStatusUpdateWrapper?> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                Timber.tag("ACTION_HELPER_EXECUTION").d(e, "processResetActionPath Error")
            }

            override fun onNext(afterStatusUpdateWrapper: AfterStatusUpdateWrapper?) {
                // A null wrapper reaches resetAllPathActions, which then does nothing.
                resetAllPathActions(
                    pathName,
                    presenter,
                    afterStatusUpdateWrapper,
                    resetPathStatus,
                    shouldRerunPath
                )
            }
        }
    }

    // BEGIN -> subscriber handlers
    private fun processSetActionStatus(status: Int): Observable<AfterStatusUpdateWrapper> {
        // Both sources come from appData when this method is called. The status change itself
        // happens later, inside the zip function on the subscribing thread.
        val appLoadManager = appData.getAppLoadManager(false, false)
        // Properties are fetched for currentPath as it is now. processActionStatus reads
        // currentPath again when the zip fires.
        val contentPathProperties: Observable<Map<ContentPathProperties, Any>> =
            appData.getPropertiesForContentPath(currentPath)

        // zip pairs one emission from each source. If either source emits nothing, the wrapper is
        // never built and no status is changed.
        return Observable.zip(appLoadManager, contentPathProperties) { manager: AppLoadManager,
                                                                   map: Map<ContentPathProperties, Any> ->
            val isContentPathDone = processActionStatus(status, manager)
            Timber.tag("ACTION_HELPER_EXECUTION")
                .d("ContentPath properties: %s", map)
            AfterStatusUpdateWrapper(manager, isContentPathDone, map)
        }
    }

    /**
     * Pairs the loaded manager with the target path's stored properties. isContentPathDone is left
     * null so executePathAction can judge completion from the path's own status.
     */
    private fun wrapAppLoadManager(
        isUpdate: Boolean,
        targetPath: String?
    ): Observable<AfterStatusUpdateWrapper> {
        // isUpdate is passed as the first argument of getAppLoadManager. The second argument is
        // false here as in every other call in this class.
        val appLoadManager = appData.getAppLoadManager(isUpdate, false)
        val contentPathProperties: Observable<Map<ContentPathProperties, Any>> =
            appData.getPropertiesForContentPath(targetPath)

        return Observable.zip(appLoadManager, contentPathProperties) {
                manager: AppLoadManager?,
                map: Map<ContentPathProperties, Any> ->
            var wrapper: AfterStatusUpdateWrapper? = null
            // A null manager produces a null emission instead of an error. Observers then see a
            // null wrapper, and each handler checks for it.
            if (manager != null) {
                Timber.tag("ACTION_HELPER_EXECUTION")
                    .d("ContentPath properties: %s", map)
                wrapper = AfterStatusUpdateWrapper(manager, null, map)
            }
            wrapper
        }
    }
    // END -> subscriber handlers

    // START => STATE CHANGERS //

    // Process current action and determine if the current content path is done
    private fun processActionStatus(status: Int, manager: AppLoadManager): Boolean {

        // Without both a current action and a current path, nothing is changed and the path is
        // reported as not done.
        if (currentAction != null && currentPath != null) {
            currentAction?.set_status(status)
        } else {
            return false
        }
        // Status 3 or 4 on the path returns true at once, without counting actions.
        val pathStatus = checkPathStatus(currentPath, manager)!!
        if (pathStatus == 3 || pathStatus == 4) {
            Timber.tag("ACTION_HELPER_EXECUTION")
                .d(
                    "processActionStatus the path %s is already completed with status %s ", currentPath,
                    pathStatus
                )
            return true
        }
        // Status 3 only completes the path if currentAction is the same object as an entry in this
        // list. resetCurrentAction re-links it by name for that reason.
        val pathList = manager.mapContent?.get(currentPath!!)
        if (pathList != null) {
            var actionCount = 0
            var jobDoneCount = 0
            for (item in pathList.get_actions()) {
                actionCount++
                if (item.get_status() == 3) {
                    jobDoneCount++
                }
            }
            // Example: actions [3, 3, 1] after the current one is set to 3 become [3, 3, 3], so 3
            // of 3 are done and the path is set to 3. An empty action list never completes the
            // path.
            if (actionCount != 0 && jobDoneCount != 0 && actionCount == jobDoneCount) {
                pathList.set_status(3)
                Timber.tag("ACTION_HELPER_EXECUTION")
                    .d(
                        "Setting Path %s to status 99!", currentPath
                    )
                Timber.tag("ACTION_HELPER_EXECUTION")
                    .d(
                        "ACTION PATH COMPLETE: %s is now complete. %s of %s actions are complete." + "",
                        currentPath, jobDoneCount, actionCount
                    )
                return true
            }
        }
        return false
    }
    // END STATE CHANGERS
    // START => MUTATE STATE //
    private fun resetAllPathActions(
        pathName: String?,
        presenter: Presenter<*>?,
        result: AfterStatusUpdateWrapper?,
        resetPathStatus: Boolean,
        shouldRunPath: Boolean
    ) {
        // Any exception here is only logged, so the observer sees no error.
        try {
            Timber.tag("ACTION_HELPER_EXECUTION")
                .d("resetAllPathActions pathName is %s", pathName)
            if (result != null) {
                val appLoadManager = result.appLoadManager
                // An unknown path name leaves everything unchanged and sends no event.
                val selectedPathList = appLoadManager.mapContent!![pathName]
                if (selectedPathList != null) {
                    // Without this flag the path keeps its old status, such as 3, while its
                    // actions are reopened.
                    if (resetPathStatus) selectedPathList.set_status(1)
                    // Every action goes back to status 1 with its rewarded flag cleared, so the
                    // path runs again from its first action.
                    for (selectedAction in selectedPathList.get_actions()) {
                        selectedAction.set_status(1)
                        selectedAction.setRewarded(false)
                        Timber.tag("ACTION_HELPER_EXECUTION").d(
                            "Action: ${selectedAction.get_actionName()} Status: ${selectedAction.get_status()}"
                        )
                    }
                    // When rerunning, executePathAction picks the first action, which is now at
                    // status 1. If the wrapper's done flag is null, no done event follows because
                    // the path's status decides.
                    if (shouldRunPath) {
                        Timber.tag("ACTION_HELPER_EXECUTION")
                            .d("Finished resetting path actions, run path %s", pathName)
                        executePathAction(pathName, presenter, result)
                    } else {
                        val chainedContentPath = checkForCPChainedFlag(result)
                        // Without a rerun, the reset is only announced with CP_RESET and the path
                        // name. Nothing is executed.
                        ActionHelperEventBus.getInstance().dispatchEvent(
                            ActionHelperEventBus.ActionHelperEvent(
                                ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CP_RESET,
                                pathName
                            ), ActionPathHelperImpl::class.java.name
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.tag("ACTION_HELPER_EXECUTION").e("resetAllPathActions Error: $e")
        }
    }

    // END => MUTATE STATE //
    // BEGIN -> handlers
    private fun processSetPathStatus(
        status: Int,
        targetPath: String
    ) = Func1<AppLoadManager, AppLoadManager> { appLoadManager: AppLoadManager ->
        setPathStatus(targetPath, status, appLoadManager)
        // Returns the same manager so the map step passes it on unchanged after the status write.
        appLoadManager
    }

    /**
     * Adapts the list-based checkPathStatus to a Func1 for Observable.map. The second argument
     * names the bonus path.
     */
    private fun processMissionStatus(
        pathStatusKeys: List<String>,
        missionMasterStatusAttr: String
    ): Func1<AppLoadManager, Int?> {
        return Func1 { appLoadManager: AppLoadManager ->
            checkPathStatus(
                pathStatusKeys,
                missionMasterStatusAttr,
                appLoadManager
            )
        }
    }

    /**
     * Carries one load result to the observers. appLoadManager is the data to change,
     * isContentPathDone is null unless a status update decided it, and properties holds the path's
     * stored values, such as the chained path and the pending flag. As an inner class it keeps a
     * reference to its helper.
     */
    inner class AfterStatusUpdateWrapper(
        var appLoadManager: AppLoadManager,
        var isContentPathDone: Boolean?,
        var properties: Map<ContentPathProperties, Any>
    )

    /**
     * State here is shared by every ActionPathHelperImpl and lasts as long as the class is loaded.
     */
    companion object {
        private val ARTIFICIAL_SUB_SCREEN_PATH_PREFIX = "PATH_SUBSCREEN_"
        /**
         * Must refer to the same object as an entry in the loaded action lists for status writes
         * to affect the path. See resetCurrentAction.
         */
        private var currentAction: Action? = null
        /**
         * Compared without regard to case when switching paths. An empty string counts as no path
         * in loopContentPathAndContinueWithContentPath and resetCurrentAction.
         */
        private var currentPath: String? = null

        /**
         * After new app-load data is loaded, rebinds currentAction to the object with the same
         * name in the current path's list. If that name is gone, currentAction becomes null.
         */
        fun resetCurrentAction(appLoadManager: AppLoadManager) {
            if (!TextUtils.isEmpty(currentPath) && currentAction != null) {
                var isActionListed = false
                // A missing list for the current path means no match, so currentAction ends up
                // null.
                val actionList = appLoadManager.contentMap?.get(currentPath)
                if (actionList != null) {
                    for (actionInList in actionList) {
                        // The loop does not stop at a match, so when several actions share a name
                        // the last one wins.
                        if (actionInList.get_name() == currentAction?.get_name()) {
                            currentAction = actionInList
                            isActionListed = true
                        }
                    }
                }
                // Leaves both shared values alone when there was no current path or action to
                // begin with.
                if (!isActionListed) {
                    currentAction = null
                }
            }
        }
    }
}
