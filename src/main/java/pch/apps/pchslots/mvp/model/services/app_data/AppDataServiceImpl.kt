/*
 * Loads, validates and post-processes the app-load data held in one shared AppLoadManager, and
 * gives access to content-path properties and stored preferences. A load fetches credentials,
 * requests the app load, fills the manager, then runs post-processing. Post-processing fires an
 * hourly or midnight refresh event, adjusts slot action statuses, splits ads out of the slots
 * content path and saves forbidden sub codes. Later calls only re-validate the stored app id, and
 * at most once per MIN_TIME_LAPSE, unless a refresh is forced. Every load and validation path
 * emits the same mAppLoadManager instance, mutated in place.
 */
package pch.apps.pchslots.mvp.model.services.app_data

import android.util.Pair
import hu.akarnokd.rxjava.interop.RxJavaInterop
import pch.apps.libraries.ui.utils.Utility
import pch.apps.pchslots.eventbus.AppRefreshEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelperImpl
import pch.apps.pchslots.mvp.model.services.app_data.exception.RxAppUnderMaintenanceError
import pch.apps.pchslots.mvp.model.services.app_data.exception.RxErrorWhileProcessingAppData
import pch.apps.pchslots.mvp.model.services.app_data.exception.RxErrorWithAppLoadRequest
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.app_data.model.Data
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.app_data.AppDataDAO
import pch.apps.pchslots.persistence.dao.app_data.model.FullRegFormVersion
import pch.apps.pchslots.persistence.dao.app_data.model.PCHRewardsConfiguration
import pch.apps.pchslots.persistence.dao.app_data.model.ValidateAppId
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.AppLoadResult
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.content_path_data.ContentPathDataDAO
import pch.apps.pchslots.persistence.dao.content_path_data.exception.RxCPPropertyMissingException
import pch.apps.pchslots.persistence.dao.content_path_data.model.PropertyWrapper
import pch.apps.pchslots.persistence.dao.tournament.TournamentDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ktx.toRx1Completable
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Action1
import rx.functions.Func1
import timber.log.Timber

class AppDataServiceImpl(
        private val mAppLoadManager: AppLoadManager,
        private val mAppPref: AppPref,
        private val mMidTierTwoDAO: AppDataDAO,
        private val mAppDataDAO: AppDataDAO,
        private val mTournamentDAO: TournamentDAO,
        private val mSessionService: SessionService,
        private val mContentPathDataDAO: ContentPathDataDAO
): AppDataService {
    companion object {
        // Minimum time in milliseconds between two app ID validations
        private const val MIN_TIME_LAPSE = 10000
    }

    /**
     * Time of the last successful validation, or 0 if there has been none; only the validation
     * path of getAppLoadManager sets it, a full reload does not.
     */
    private var mTimeFlag: Long = 0

    private val mSetTimeFlagAction: Action1<AppLoadManager> = Action1 { mTimeFlag = System.currentTimeMillis() }

    /**
     * Both branches fetch EMH credentials, request the app load and post-process it; with
     * refreshPCData the chain also re-authenticates the user and then emits the shared manager
     * instead of the authentication result.
     */
    private fun _getAppLoadManager(refreshPCData: Boolean): Observable<AppLoadManager> {
        return if (refreshPCData)
            mSessionService.getCredentials(SessionService.CredentialsType.EMH)
                    .toObservable()
                    .flatMap { credentials: UserCredentials ->
                        RxJavaInterop.toV1Single(mMidTierTwoDAO.getAppLoad(credentials)).toObservable()
                                .flatMap { appLoadResult: AppLoadResult? -> processAppLoadResult(appLoadResult) }
                                .flatMap(postProcessAppLoadManager())
                                .flatMapSingle { mSessionService.authenticateUser() }
                                .map { mAppLoadManager }
                    }
        else
            mSessionService.getCredentials(SessionService.CredentialsType.EMH)
                    .toObservable()
                    .flatMap { credentials: UserCredentials ->
                        RxJavaInterop.toV1Single(mMidTierTwoDAO.getAppLoad(credentials)).toObservable()
                                .flatMap { appLoadResult: AppLoadResult? -> processAppLoadResult(appLoadResult) }
                                .flatMap(postProcessAppLoadManager())
                    }
    }

    /**
     * For each slot content path, finds the last action whose status is 2 or 3 and sets every
     * earlier action with status 4 to 3; e.g. statuses [4, 1, 4, 2, 4] become [3, 1, 3, 2, 4], and
     * nothing changes if no action has status 2 or 3.
     */
    private fun adjustSlotsActionsStatus() {
        for (slotCP in mAppLoadManager.slotCPs!!) {
            val content = mAppLoadManager.mapContent!![slotCP]!!
            val size = content._actions.size
            var highestSKCompResIndex = -1
            for (i in 0 until size) {
                val action = content._actions[i]
                if (action._status == 2 || action._status == 3)
                    highestSKCompResIndex = i
            }
            if (highestSKCompResIndex >= 0) {
                for(i in 0 until highestSKCompResIndex) {
                    val action = content._actions[i]
                    if (action._status == 4)
                        action._status = 3
                }
            }
        }
    }

    /**
     * Sets the rewarded play counter to Int.MAX_VALUE when the configured rewarded content path
     * has status 3; does nothing if the config, the rewarded ads or that content path is missing.
     */
    private fun checkIfRewardedVideosAreCapped(appData: AppLoadManager) {
        appData.v26Config?.rewardedAds?.apply {
            val rewardedVideosContinousCPNameChunks = rewardedContentPath
            val rewardedVideosContinousCP = appData.mapContent!![rewardedVideosContinousCPNameChunks]

            // A rewarded videos CP that is already completing blocks the rewarded videos
            if (rewardedVideosContinousCP != null && rewardedVideosContinousCP._status == 3) {
                Timber.d("The rewarded videos Continous CP : %s is already completing, blocking the rewarded videos...", rewardedVideosContinousCP._name)
                mAppPref.setRewardedPlayCounter(Int.MAX_VALUE)
            }
        }
    }

    private fun getAppRefreshEvent(requestedRefreshType: AppRefreshEventBus.AppRefreshEvent.RefreshType): AppRefreshEventBus.AppRefreshEvent {
        return AppRefreshEventBus.AppRefreshEvent(requestedRefreshType)
    }

    /**
     * Builds the storage key by appending the enum ordinal to the path name, e.g. "daily" with
     * ordinal 2 gives "daily2"; a null name is rendered as "null", giving "null2".
     */
    private fun getContentPathPropertyKey(contentPathName: String?, property: AppDataService.ContentPathProperties) =
            "$contentPathName${property.ordinal}"


    /**
     * Runs after each app load. A maintenance flag set to true makes the stream fail, and a null
     * flag counts as false. The result is emitted only after the forbidden sub codes are saved, so
     * a failed save fails the load.
     */
    private fun postProcessAppLoadManager(): Func1<AppLoadManager, Observable<AppLoadManager>> {
        return Func1 { appLoadManager ->
            if (appLoadManager.gameData!!._appData.maintenanceModeActive ?: false)
                throw(RxAppUnderMaintenanceError("Maintenance going on!"))
            // Check if it is a midnight reset or hourly refresh
            if (!Utility.hasDateChanged(appLoadManager.oldAppId, appLoadManager.appId)) {
                val bus = AppRefreshEventBus.getInstance()
                val refreshEvent = getAppRefreshEvent(AppRefreshEventBus.AppRefreshEvent.RefreshType.HOURLY_REFRESH)
                Timber.tag("EVENT_BUS_APP_REFRESH").d("dispatchEvent  %s, requester : %s", refreshEvent, "AppDataServiceImpl")
                bus.eventBus.post(refreshEvent)
                adjustSlotsActionsStatus()
                checkIfRewardedVideosAreCapped(appLoadManager)
            } else {
                val bus = AppRefreshEventBus.getInstance()
                val refreshEvent = getAppRefreshEvent(AppRefreshEventBus.AppRefreshEvent.RefreshType.MID_NITE_REFRESH)
                Timber.tag("EVENT_BUS_APP_REFRESH").d("dispatchEvent  %s, requester : %s", refreshEvent, "AppDataServiceImpl")
                bus.eventBus.post(refreshEvent)
                Timber.d("day changed for the appID so we don't do any postProcess!!!!")
            }
            // This split runs on both branches, after the refresh event has been posted.
            processSlotsContentPathAds(appLoadManager)
            // A missing config or general section saves an empty list.
            mAppDataDAO.saveSubCodes(appLoadManager.v26Config?._general?.forbiddenSubCodes ?: emptyList())
                    .toRx1Completable()
                    .andThen(Observable.just(appLoadManager))
        }
    }


    /**
     * The app id must be present and non-empty before anything is stored. The app id is then
     * saved, tournament prizes are set without waiting for the result, and the manager is
     * initialised. Any exception, including the missing-data one below, is logged and rethrown
     * wrapped in RxErrorWhileProcessingAppData, which fails the enclosing stream.
     */
    private fun processAppLoad(resp: AppLoadResult?): Observable<AppLoadManager> {
        return try {
            // Parse the response into the AppLoadManager
            val startTime = System.currentTimeMillis()
            if (resp != null && resp._gameData != null && resp._gameData._appData != null && resp._gameData._appData._appId != null && resp._gameData._appData._appId.isNotEmpty()) {
                mAppPref.setAppId(resp._gameData._appData._appId)
                mTournamentDAO.setPrizes(resp._gameData._appData._v26_Config.slotTournamentDefaultValues).subscribe()
                mAppLoadManager.init(resp)
            } else
                throw(RxErrorWhileProcessingAppData("The data that came back from the request doesn't have the necessary information to be parsed, so skipping parsing!"))
            var stopTime = System.currentTimeMillis()
            var elapsedTime = stopTime - startTime
            // Integer division logs whole seconds, so a build under one second logs "0 s".
            Timber.tag("AppLoadManager").d("appLoadManager built, time: " + elapsedTime / 1000 + " s")
            // Resets the current action only after init, so it works on the freshly built manager.
            ActionPathHelperImpl.resetCurrentAction(mAppLoadManager)
            Observable.just(mAppLoadManager)
        } catch (e: Exception) {
            ServiceUtils.logError(mAppPref, "AppDataServiceImpl: Error parsing processAppLoad response to AppLoadResult", e)
            throw(RxErrorWhileProcessingAppData(e))
        }
    }

    /**
     * A null result means the request itself produced nothing, which is reported as
     * RxErrorWithAppLoadRequest rather than a processing error.
     */
    private fun processAppLoadResult(result: AppLoadResult?): Observable<AppLoadManager> {
        return result?.let { processAppLoad(it)} ?: throw(RxErrorWithAppLoadRequest())
    }

    /**
     * Uses the action path of the first item on the "SLOTS" screen and throws if the screen, the
     * item or its content is absent. Each SlotsController action keeps its place, and the
     * AdController actions that follow it up to the next slot move into a new content path. Other
     * actions stay in the slots path.
     */
    private fun processSlotsContentPathAds(appLoadManager: AppLoadManager) {
        val slotsScreen = appLoadManager.screensMap!!["SLOTS"]!!
        val slotsPathItems = slotsScreen._content._items
        val slotsContentPath = slotsPathItems[0]._actionPath
        // Move the ads that follow each slot into their own ads CP
        val content = appLoadManager.mapContent!![slotsContentPath]
        // Trace: [S1, A1, X, S2, A2] keeps [S1, X, S2], creates "1_AdsCP" with [A1] and "2_AdsCP"
        // with [A2].
        var index = 0
        val adsCPNames = mutableListOf<String>()
        val filteredActions = ArrayList<Action>()
        while (index < content!!._actions.size) {
            var action: Action? = content._actions[index]!!
            if (action!!._actionController == "SlotsController")
                filteredActions.add(action)
            else {
                filteredActions.add(action)
               index++
                continue
            }
            val adsActions = ArrayList<Action>()
            if (index < content._actions.size - 1)
                action = content._actions[++index]
            else {
                index++
                continue
            }
            // The loop stops on the next slot without advancing the index, so the outer loop then
            // handles that slot.
            while (action != null && action._actionController != "SlotsController") {
                if (action._actionController == "AdController")
                    adsActions.add(action)
                else
                    filteredActions.add(action)
                if (index < content._actions.size - 1)
                    action = content._actions[++index]
                else {
                    action = null
                    index++
                }
            }
            val adsContent = Content()
            // Names are numbered from 1 in creation order, giving "1_AdsCP", "2_AdsCP" and so on.
            adsContent._name = (adsCPNames.size + 1).toString()
            adsContent._name = "${adsContent._name}_AdsCP"
            adsContent._actions = adsActions
            // The new content is registered in the game data content list and in both lookup maps
            // so it can be found by name like any other content path.
            appLoadManager.gameData!!._content.add(adsContent)
            appLoadManager.mapContent!![adsContent._name] = adsContent
            (appLoadManager.contentMap as MutableMap)[adsContent._name] = adsContent._actions
            adsCPNames.add(adsContent._name)   // An ads action list can also be empty
        }
        // The slots content path keeps only the filtered actions, in both mapContent's entry and
        // contentMap.
        content._actions = filteredActions
        (appLoadManager.contentMap as MutableMap)[content._name] = filteredActions
    }

    /**
     * A null response fails the stream. A valid app id re-emits the given manager with
     * isUpdatedData cleared, while an invalid one triggers a full reload. Exceptions thrown while
     * choosing the branch are logged and rethrown as RxErrorWhileProcessingAppData.
     */
    private fun transformValidationResponse(appLoadManager: AppLoadManager, refreshPCData: Boolean): Func1<ValidateAppId?, Observable<AppLoadManager>> {
        return Func1 { validateAppId ->
            if (validateAppId == null)
                throw(RxErrorWhileProcessingAppData())
            try {
                if (validateAppId.isValid) {
                    appLoadManager.isUpdatedData = false
                    Observable.just(appLoadManager)
                } else
                    _getAppLoadManager(refreshPCData)
            } catch (e: Exception) {
                ServiceUtils.logError(mAppPref, "AppDataServiceImpl: Error parsing transformValidationResponse ", e)
                throw(RxErrorWhileProcessingAppData())
            }
        }
    }

    override fun clearAllContentPathProperties(): Completable {
        return RxJavaInterop.toV1Completable(mContentPathDataDAO.clearAllContentPathProperties())
    }

    /**
     * With forceRefresh false and an app id already loaded, a call within MIN_TIME_LAPSE of the
     * last validation returns the cached manager with no request. For example, after a validation
     * at t=1000, a call at t=9000 is cached, but one at t=12000 validates again. With no app id,
     * or when forced, a full load runs.
     */
    override fun getAppLoadManager(forceRefresh: Boolean, refreshPCData: Boolean): Observable<AppLoadManager> {
        // Request the app load only if it hasn't been loaded before or a refresh is forced
        if (mAppLoadManager.appId != null && !forceRefresh) {
            // Just validate the App ID
            val currentTime = System.currentTimeMillis()
            return if (mTimeFlag != 0L && currentTime - mTimeFlag <= MIN_TIME_LAPSE) {
                mAppLoadManager.isUpdatedData = false
                Observable.just(mAppLoadManager)
            } else {
                // The time flag is set only when the validation emits, so a failed validation
                // leaves the previous time in place.
                RxJavaInterop.toV1Single(mMidTierTwoDAO.getValidateAppId(mAppLoadManager.appId!!)).toObservable()
                        .flatMap(transformValidationResponse(mAppLoadManager, refreshPCData))
                        .doOnNext(mSetTimeFlagAction)
            }
        }
        Timber.d("Refreshing App Load Manager...")
        return _getAppLoadManager(refreshPCData)
    }

    override fun getAppLoadManagerCached(): Observable<AppLoadManager> {
        return Observable.just(mAppLoadManager)
    }

    override val buildVersion: String get() = mAppDataDAO.getBuildVersion()

    override fun getClientVersion(): String = mAppDataDAO.getClientVersion()

    /**
     * A missing property emits Data(null); any other error is wrapped in a RuntimeException and
     * still fails the stream.
     */
    override fun getContentPathProperty(property: AppDataService.ContentPathProperties, pathName: String): Observable<Data> {
        return RxJavaInterop.toV1Single(
                mContentPathDataDAO.getContentPathProperty(getContentPathPropertyKey(pathName, property))
                        .map { Data(it) })
                .onErrorReturn { e ->
                    if (e !is RxCPPropertyMissingException)
                        throw RuntimeException(e)
                    Data(null)
                }
                .toObservable()
    }

    override val fullRegFormVersion: FullRegFormVersion get() = mAppDataDAO.getFullRegFormVersion()

    /**
     * The preference is read only on subscription, not when this method is called.
     */
    override fun getGAID(): Single<String?> {
        return Single.fromCallable { mAppPref.getGAID() }
    }

    /**
     * A null manager falls back to getAppLoadManager(false, false), which either validates the
     * loaded data or performs a full load.
     */
    override fun getPCHRewardsConfiguration(appLoadManager: AppLoadManager?): Observable<PCHRewardsConfiguration?> {
        return Observable.just(appLoadManager)
                .flatMap { manager ->
                    if (manager == null)
                        getAppLoadManager(false, false)
                    else
                        Observable.just(manager)
                }
                .map { appDataProcessed -> appDataProcessed.pchRewardsConfiguration }
    }

    override fun getPlatform(): String {
        mAppDataDAO.getPlatform()
        return "Android"
    }

    /**
     * Looks up one key per ContentPathProperties value. Missing properties are dropped, so a path
     * with no stored properties emits an empty map, while any other lookup error fails the stream.
     */
    override fun getPropertiesForContentPath(pathName: String?): Observable<Map<AppDataService.ContentPathProperties, Any>> {
        return Observable.from(AppDataService.ContentPathProperties.values())
                .flatMapSingle { type: AppDataService.ContentPathProperties ->
                    RxJavaInterop.toV1Single(mContentPathDataDAO.getContentPathProperty(getContentPathPropertyKey(pathName, type)))
                            .map { value: Any -> Pair<AppDataService.ContentPathProperties, Any?>(type, value) }
                            .onErrorReturn { e ->
                                if (e !is RxCPPropertyMissingException)
                                    throw RuntimeException(e)
                                Pair<AppDataService.ContentPathProperties, Any?>(type, null)
                            }
                }
                .filter { valuex -> valuex.second != null }
                .toMap<AppDataService.ContentPathProperties, Any>({ valueZ -> valueZ.first }, { valueZ -> valueZ.second!! })
    }

    override fun isAlphaVersionEnabled(): Boolean = mAppDataDAO.isAlphaVersionEnabled()

    /**
     * Uses the same name-plus-ordinal key as the store and get methods, so a property stored under
     * one name is found only under that exact name.
     */
    override fun popContentPathProperty(property: AppDataService.ContentPathProperties, contentPathName: String?): Observable<PropertyWrapper?> {
        return RxJavaInterop.toV1Single(mContentPathDataDAO.popContentPathProperty(getContentPathPropertyKey(contentPathName, property))).toObservable()
    }

    override fun setGAID(gaid: String): Completable {
        return Completable.fromAction { mAppPref.setGAID(gaid) }
    }

    override fun storeContentPathProperty(property: AppDataService.ContentPathProperties, contentPathName: String?, value: Any?): Completable {
        // A null value throws as soon as this method is called, before any Completable is
        // returned.
        return RxJavaInterop.toV1Completable(mContentPathDataDAO.storeContentPathProperty(value!!, getContentPathPropertyKey(contentPathName, property)))
    }

    override fun updateAppDataVersion(appDataVersion: String?): io.reactivex.Completable {
        return mAppDataDAO.updateAppDataVersion(appDataVersion)
    }
}
