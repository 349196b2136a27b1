package pch.apps.pchslots.mvp.model.services.action_helper.controllers

import android.os.Bundle
import android.text.TextUtils
import kotlin.Triple
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.eventbus.ad.AdEvent
import pch.apps.pchslots.eventbus.ad.AdHelperEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.model.AdConfiguration
import pch.apps.pchslots.mvp.model.services.ads.AdHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData
import pch.apps.pchslots.mvp.model.services.token.TokenService
import pch.apps.pchslots.mvp.model.use_cases.ads.AppNexusParamsUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdAttemptEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedVideoNotOfferedUseCase
import pch.apps.pchslots.mvp.model.use_cases.model.AppNexusParamsResult
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config.RewardedAds
import pch.apps.pchslots.persistence.dao.token.model.TokenBalance
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.utils.RxUtils
import pch.apps.pchslots.utils.ads.AdAppLovinMAXInterstitialHelper
import pch.apps.pchslots.utils.ads.AdAppLovinMAXRewardedVideoHelper
import pch.apps.pchslots.utils.ktx.toV1Completable
import pch.apps.pchslots.utils.ktx.toV1Observable
import pch.apps.pchslots.utils.ktx.toV1Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import timber.log.Timber

class AdServeController constructor(activity: ActivityHandler,
                                    appPref: AppPref,
                                    private val mAdHelper: AdHelper,
                                    private val mAdAppLovinMAXInterstitialHelper: AdAppLovinMAXInterstitialHelper,
                                    private val mAdAppLovinMAXRewardedVideoHelper: AdAppLovinMAXRewardedVideoHelper,
                                    private val mSessionService: SessionService,
                                    private val mTokenService: TokenService,
                                    private val mAppDataService: AppDataService,
                                    private val logAdAttemptEventUseCase: LogAdAttemptEventUseCase,
                                    private val logRewardedVideoNotOfferedUseCase: LogRewardedVideoNotOfferedUseCase,
                                    private val appNexusParamsUseCase: AppNexusParamsUseCase) :
        ActionControllerImpl(activity, appPref) {

    private var mAction: Action? = null

    companion object {
        /**
         * Used as the source tag for events dispatched from this controller.
         */
        val TAG: String = AdServeController::class.java.simpleName
        const val AD_TYPE = "AD_TYPE"

        /**
         * Server names are compared ignoring case.
         */
        const val SERVER_APP_NEXUS = "AppNexus"
        const val SERVER_APP_LOVIN_MAX = "AppLovinMAX"

        const val SERVER_MOPUB = "MoPub"
        const val SERVER_NIMBUS = "Nimbus"
    }

    /**
     * The value is the int used by getAdType. isRewarded is true only for the two rewarded slots.
     */
    enum class AdType(val value: Int, val isRewarded: Boolean) {
        FIRST_UNDEFINED(0, false),
        PRIMARY_REWARDED(1, true),
        SECONDARY_REWARDED(2, true),
        PRIMARY_INTERSTITIAL(3, false),
        SECONDARY_INTERSTITIAL(4, false),
        NONE(5, false);

        companion object {
            /**
             * Any value without a matching entry, e.g. 9, maps to NONE.
             */
            fun getAdType(value: Int): AdType {
                for (type in values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                return NONE
            }
        }
    }


    /**
     * The activity call is skipped when getControllerActivity() returns null. The presenter update
     * always runs.
     */
    private fun completeAction(presenter: Presenter<*>) {
        mActivityHandler.getControllerActivity()?.onError2()
        presenter.updateStatusAndExecutePath(3)
    }


    private fun executeInterstitialAd(configuration: AdConfiguration,
                                      actionName: String,
                                      presenter: Presenter<*>,
                                      type: AdType) {
        Timber.d("executeInterstitialAd adType $type")
        val serverType = getServerForAdType(type, true, configuration)
        // MAX, MoPub and Nimbus are all routed to the AppLovin MAX helper. The configured
        // placement id is not consulted on this branch, because the ad unit is read from the app
        // load config.
        if (isAdServerAppLovinMAX(serverType)) {
            showAppLovinMAXInterstitial(presenter.getContentPathName()!!, actionName, serverType.adType, presenter)
        } else if (!TextUtils.isEmpty(serverType.placementId)) {
            if (serverType.server.equals(SERVER_APP_NEXUS, ignoreCase = true)) {
                (mActivityHandler.activity as MainActivity).showLogoutDialog()

                val appNexusParams = appNexusParamsUseCase.getAppNexusParams().toObservable()
                        .toV1Observable()
                        .subscribeOn(Schedulers.io())

                val isUserDataEnabled = mSessionService.isSendUserDataToProvidersEnabled()
                        .toObservable()
                        .subscribeOn(Schedulers.io())

                val appLoadManager = mAppDataService.getAppLoadManager(false, false)
                        .subscribeOn(Schedulers.io())

                // The three results are packed into one Triple so the callback below gets params,
                // the user-data consent flag and config together.
                val subscription = rx.Observable.zip(
                        appNexusParams,
                        isUserDataEnabled,
                        appLoadManager
                ) { appNexusParamsResult, sendUserDataToProvider, appLoadManagerData ->
                    Triple(appNexusParamsResult, sendUserDataToProvider, appLoadManagerData)
                }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Action1 { it: Triple<AppNexusParamsResult, Boolean, AppLoadManager> ->
                                    val appNexusParamsResult = it.first
                                    val sendUserDataToProviders = it.second
                                    val appLoadManagerData = it.third

                                    // The render timeout is 5 when any level of the config chain
                                    // is missing.
                                    var renderTimeout = appLoadManagerData.v26Config?.adsConfig?.general?.appNexusRenderTimeout ?: 5

                                    // When the params fetch fails, no attempt is logged. The same
                                    // load-failed event as the error path is dispatched.
                                    if (appNexusParamsResult.success) {
                                        trackAdAttempt(SERVER_APP_NEXUS, serverType.placementId, presenter.getContentPathName()!!, actionName, true)

                                        // The orientation comes from mAction, which
                                        // internalExecute stores before this path runs.
                                        mAdHelper.showAppNexusInterstitialFromSDK(
                                                appNexusParamsResult,
                                                serverType.placementId,
                                                mAction?.screenOrientation,
                                                mAppPref.getUserAge(),
                                                mAppPref.getUserTitle(),
                                                presenter.getContentPathName()!!,
                                                actionName,
                                                mAppPref.getPlainGmt(),
                                                serverType.adType,
                                                sendUserDataToProviders,
                                                renderTimeout
                                        )
                                    } else {
                                        Timber.e("AppNexus Getting Params Failed! Response: $appNexusParamsResult")
                                        sendAppNexusLoadFailEvent(serverType, actionName, presenter)
                                    }
                                },
                                Action1 { throwable: Throwable ->
                                    Timber.d(throwable, "AdServe Error!")
                                    sendAppNexusLoadFailEvent(serverType, actionName, presenter)
                                }
                        )

                RxUtils.addSubscription(presenter, subscription)
            } else {
                // A server name with a placement id that is neither the MAX family nor AppNexus
                // ends the action.
                Timber.w("Invalid server name, marking the action as completed!")
                completeAction(presenter)
            }
        } else {
            Timber.d("No placement id for %s, will continue with the waterfall..", serverType.server)
            // An empty placement id dispatches AD_LOAD_FAILED so the waterfall can continue. A
            // null failOverToInterstitialIfNoCache throws here and ends in internalExecute's
            // catch.
            onRewardedAdError(serverType.adType, serverType.server, actionName, presenter.getContentPathName()!!, configuration.failOverToInterstitialIfNoCache!!)
        }
    }

    private fun executeNormalRewardedVideoAd(action: Action,
                                             configuration: AdConfiguration,
                                             presenter: Presenter<*>,
                                             type: AdType,
                                             rewardedAds: RewardedAds,
                                             manager: AppLoadManager) {
        val serverType = getServerForAdType(type, false, configuration)
        val actionName = action._name
        val isDeclineLimitExceeded = isDeclineLimitExceed(rewardedAds)
        val isPlayLimitExceeded = isPlayLimitExceeded(rewardedAds)
        if (!isDeclineLimitExceeded && !isPlayLimitExceeded) {
            // The token count is sent as text, e.g. 50 tokens becomes "50". The same string is
            // reused in the reward and error events.
            val rewards = rewardedAds.tokens.toString()
            mAdAppLovinMAXRewardedVideoHelper.showRewardedVideo2(actionName,
                    serverType.adType,
                    configuration.failOverToInterstitialIfNoCache!!,
                    rewardedAds.rewardArticle,
                    rewards, mAppPref.getUserFirstName(),
                    presenter.getContentPathName()!!) { placementId, score ->
                if (!action.isRewarded()) {
                    val tokenResultObs = mSessionService.getCredentials(SessionService.CredentialsType.EMH)
                            .flatMap {
                                mTokenService.submitScoreForTokens(manager, it, score.toString(), "1").toV1Single()
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .toObservable()

                    RxUtils.subscribe(
                            presenter,
                            tokenResultObs,
                            Action1<TokenRewardResult> { processRewardedTokensResult(serverType, action, it, presenter.getContentPathName()!!, configuration.failOverToInterstitialIfNoCache!!, rewards) },
                            Action1<Throwable> { processErrorAction(type, serverType, placementId, actionName, presenter, rewards, configuration) }
                    )
                } else {
                    Timber.d("Ad was already rewarded, showing the rewarded video but not granting more tokens");

                    val credentials = mSessionService.getCredentials(SessionService.CredentialsType.EMH)
                            .toObservable()

                    val tokenBalanceObs = credentials.flatMapSingle(Func1 { userCredentials: UserCredentials ->
                        mTokenService.getTokenBalance(userCredentials).toV1Single()
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())

                    RxUtils.subscribe(
                            presenter,
                            tokenBalanceObs,
                            Action1<TokenBalance> { tokenBalance ->
                                trackAdAttempt(serverType.server, placementId, presenter.getContentPathName()!!, actionName, false)

                                // A null all-time total is reported as "0".
                                mAdAppLovinMAXRewardedVideoHelper.onRewardGranted(tokenBalance.earned_alltime ?: "0")
                            },
                            Action1<Throwable> { processErrorAction(type, serverType, placementId, actionName, presenter, rewards, configuration) }
                    )
                }
            }
        } else {
            // A null failover flag counts as false, so the action is completed with no ad.
            val serveInterstitialFailOverDecline = if (configuration.failOverToInterstitialIfOverDeclineLimit == null)
                false
                else
                    configuration.failOverToInterstitialIfOverDeclineLimit!!

            val serveInterstitialFailOverPlayLimit = if (configuration.failOverToInterstitialIfOverPlayLimitExceeded == null)
                false
                else
                    configuration.failOverToInterstitialIfOverPlayLimitExceeded!!

            // The decline limit is checked first. When both limits are exceeded and both failovers
            // are on, one primary interstitial is served, never two.
            if (isDeclineLimitExceeded && serveInterstitialFailOverDecline) {
                executeInterstitialAd(configuration, actionName, presenter, AdType.PRIMARY_INTERSTITIAL)
            } else if (isPlayLimitExceeded && serveInterstitialFailOverPlayLimit) {
                executeInterstitialAd(configuration, actionName, presenter, AdType.PRIMARY_INTERSTITIAL)
            } else {
                completeAction(presenter)
            }

            // onRewardedVideoNotOffered

            val adProvider = AdLogService.AdProvider.APP_LOVIN_MAX

            // Logging runs whichever branch above was taken. If both limits are exceeded, both
            // reasons are logged. The provider is always APP_LOVIN_MAX on this path.
            if (isPlayLimitExceeded) {
                RxUtils.addSubscription(presenter, onRewardedVideoNotOffered(presenter.getContentPathName()!!, "OverWatchLimit", serverType.placementId, adProvider))
            }

            if (isDeclineLimitExceeded) {
                RxUtils.addSubscription(presenter, onRewardedVideoNotOffered(presenter.getContentPathName()!!, "OverDeclineLimit", serverType.placementId, adProvider))
            }
        }
    }

    /**
     * The doubler path checks no daily limits and submits no score. It logs the attempt and then
     * loads the video.
     */
    private fun executeRewardedDoublerAd(action: Action,
                                         configuration: AdConfiguration,
                                         type: AdType,
                                         presenter: Presenter<*>) {
        val serverType = getServerForAdType(type, false, configuration)
        val actionName = action._name

        trackAdAttempt(serverType.server, serverType.placementId, presenter.getContentPathName()!!, actionName, false)

        mAdAppLovinMAXRewardedVideoHelper.loadRewardedVideo(actionName, presenter.getContentPathName()!!, serverType.adType, configuration.failOverToInterstitialIfNoCache!!)
    }

    private fun executeRewardedVideoAd(action: Action,
                                       configuration: AdConfiguration,
                                       presenter: Presenter<*>,
                                       type: AdType,
                                       rewardedAds: RewardedAds,
                                       manager: AppLoadManager) {

        val serverType = getServerForAdType(type, false, configuration)
        if (isAdServerAppLovinMAX(serverType)) {

            // A null doubler flag counts as false and takes the normal rewarded path.
            if (action.getRewardedDoublerAd() == true) {
                Timber.d("AppLovinMAX - Doubler rewarded ad!!")
                executeRewardedDoublerAd(action, configuration, type, presenter)
            } else {
                Timber.d("AppLovinMAX - Normal rewarded ad!!")
                executeNormalRewardedVideoAd(action, configuration, presenter, type, rewardedAds, manager)
            }
        } else {
            Timber.w("Invalid server name, marking the action as completed!")
            completeAction(presenter)
        }
    }

    /**
     * Missing server or placement values become empty strings. FIRST_UNDEFINED resolves to the
     * primary interstitial or primary rewarded slot depending on isInterstitial. NONE and any
     * other type fall back to the primary interstitial.
     */
    private fun getServerForAdType(type: AdType, isInterstitial: Boolean, configuration: AdConfiguration): AdServerType {
        when (type) {
            AdType.FIRST_UNDEFINED -> return if (isInterstitial) {
                AdServerType(configuration.primaryAdserver ?: "", configuration.primaryAdserverPlacementId ?: "", AdType.PRIMARY_INTERSTITIAL)
            } else {
                AdServerType(configuration.rewardedPrimaryAdserver ?: "", configuration.rewardedPrimaryAdserverPlacementId
                        ?: "", AdType.PRIMARY_REWARDED)
            }
            AdType.PRIMARY_INTERSTITIAL -> return AdServerType(configuration.primaryAdserver ?: "", configuration.primaryAdserverPlacementId
                    ?: "", type)
            AdType.SECONDARY_INTERSTITIAL -> return AdServerType(configuration.secondaryAdserver ?: "", configuration.secondaryAdserverPlacementId
                    ?: "", type)
            AdType.PRIMARY_REWARDED -> return AdServerType(configuration.rewardedPrimaryAdserver ?: "", configuration.rewardedPrimaryAdserverPlacementId
                    ?: "", type)
            AdType.SECONDARY_REWARDED -> return AdServerType(configuration.rewardedSecondaryAdserver ?: "", configuration.rewardedSecondaryAdserverPlacementId
                    ?: "", type)
            else -> return AdServerType(configuration.primaryAdserver ?: "", configuration.primaryAdserverPlacementId ?: "", AdType.PRIMARY_INTERSTITIAL)
        }
    }

    private fun internalExecute(action: Action,
                                presenter: Presenter<*>,
                                manager: AppLoadManager,
                                type: AdType) {
        // Stored so the AppNexus callback can read the action's screen orientation later.
        this.mAction = action
        // These lines run before the try block, so a missing v26 config throws to the caller
        // instead of completing the action.
        val adsConfig = manager.v26Config!!.adsConfig
        val rewardedAds = adsConfig.getRewardedAds()

        val configuration = AdConfiguration.Builder().set(action).build()
        // Defaults of 2 and 5 apply when any part of the config chain is null. Both helpers
        // receive these before any ad path is chosen.
        val adsLoaderDisplayTime = manager.v26Config?.adsConfig?.general?.adLoaderDisplayTime?.toInt() ?: 2
        val appLovinMaxTimeout = manager.v26Config?.adsConfig?.general?.appLovinMAXTimeout ?: 5

        mAdAppLovinMAXInterstitialHelper.onAdEventCode(adsLoaderDisplayTime, appLovinMaxTimeout)
        mAdAppLovinMAXRewardedVideoHelper.onRewardedEventCode(adsLoaderDisplayTime, appLovinMaxTimeout)

        try {
            // This preference blocks every ad here, interstitials included: the action is
            // completed directly.
            if (!mAppPref.isAdsDisabled()) {
                if (!isRewardedAd(configuration, type)) {
                    val actionName = action._name
                    executeInterstitialAd(configuration, actionName, presenter, type)
                } else {
                    executeRewardedVideoAd(action, configuration, presenter, type, rewardedAds, manager)
                }
            } else {
                completeAction(presenter)
            }
        } catch (exception: Exception) {
            Timber.d(exception, "AdServeController Error: ")
            completeAction(presenter)
        }
    }

    private fun isAdServerAppLovinMAX(type: AdServerType): Boolean {
        return (type.server.equals(SERVER_APP_LOVIN_MAX, ignoreCase = true)
                || type.server.equals(SERVER_MOPUB, ignoreCase = true)
                || type.server.equals(SERVER_NIMBUS, ignoreCase = true))
    }

    /**
     * A limit of -1 means no limit. Otherwise the count is compared with >=, so a limit of 3 with
     * a count of 3 is already exceeded.
     */
    private fun isDeclineLimitExceed(ads: RewardedAds): Boolean {
        return (ads.dailyIncentDeclineLimit != -1
                && mAppPref.getRewardedDeclineCounter() >= ads.dailyIncentDeclineLimit)
    }

    private fun isPlayLimitExceeded(ads: RewardedAds): Boolean {
        return (ads.dailyPlayLimit != -1 && mAppPref.getRewardedPlayCounter() >= ads.dailyPlayLimit)
    }

    /**
     * This needs at least one rewarded server configured and an undefined or rewarded type.
     * FIRST_UNDEFINED with no rewarded servers therefore falls through to an interstitial.
     */
    private fun isRewardedAd(configuration: AdConfiguration, type: AdType): Boolean {
        return (!TextUtils.isEmpty(configuration.rewardedPrimaryAdserver)
                || !TextUtils.isEmpty(configuration.rewardedSecondaryAdserver)
                ) && (type == AdType.FIRST_UNDEFINED || type == AdType.PRIMARY_REWARDED || type == AdType.SECONDARY_REWARDED)
    }

    /**
     * Dispatches an ad load failure event so the ad waterfall can continue.
     */
    private fun onRewardedAdError(type: AdType, server: String, actionName: String, contentPath: String, failOver: Boolean) {
        val eventBuilder = AdEvent.Builder()
        eventBuilder.setAdRequest(false, type, server, "", actionName, contentPath)
        eventBuilder.setActionType(AdEvent.AdActionType.AD_LOAD_FAILED)
        eventBuilder.setMessage("Rewarded ad tokens failed")
        eventBuilder.setExtraTokens(failOver)
        val event = eventBuilder.build()

        AdHelperEventBus.getInstance().dispatchEvent(event, TAG)
    }

    /**
     * Failures are logged. The caller adds the returned Subscription to the presenter.
     */
    private fun onRewardedVideoNotOffered(contentPath: String, reason: String, placementId: String, adProvider: AdLogService.AdProvider): Subscription {
        return logRewardedVideoNotOfferedUseCase.track(contentPath, reason, placementId, adProvider, AdLogService.AdType.REWARDED)
                .toV1Completable()
                .onErrorComplete { throwable ->
                    Timber.d(throwable, "error trying to log Rewarded Video Not Offered")
                    true
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    /**
     * Dispatches AD_REWARD_FAILED with the token string and the no-cache failover flag, so
     * listeners can decide whether to fall back.
     */
    private fun processErrorAction(type: AdType, serverType: AdServerType, adUnit: String, actionName: String, presenter: Presenter<*>, tokens: String, configuration: AdConfiguration) {
        val eventBuilder = AdEvent.Builder()
        eventBuilder.setAdRequest(false, type, serverType.server, adUnit, actionName, presenter.getContentPathName()!!)
        eventBuilder.setTokens(tokens)
        eventBuilder.setExtraTokens(configuration.failOverToInterstitialIfNoCache!!)
        eventBuilder.setActionType(AdEvent.AdActionType.AD_REWARD_FAILED)
        eventBuilder.setMessage("Rewarded ad tokens failed")

        val event = eventBuilder.build()

        AdHelperEventBus.getInstance().dispatchEvent(event, TAG)
    }

    private fun processRewardedTokensResult(serverType: AdServerType, action: Action, result: TokenRewardResult, contentPath: String, failOver: Boolean, tokens: String) {
        // The action is marked rewarded before the status is checked, so even a limit-exceeded
        // result sends later completions of this action down the balance-only path.
        action.isRewarded = true
        if (result.status === TokenRewardResult.Status.EXCEED_DAILY_LIMIT) {
            Timber.w("Reward daily limit exceeded for rewarded videos, blocking rewarded videos for today")
            // Setting the limit to Integer.MAX_VALUE keeps rewarded videos blocked for the rest of
            // the day.
            mAppPref.setRewardedPlayCounter(Integer.MAX_VALUE)

            val eventBuilder = AdEvent.Builder()

            // The server is always reported as AppLovinMAX here, even when the configured server
            // was MoPub or Nimbus.
            eventBuilder.setAdRequest(false, serverType.adType, SERVER_APP_LOVIN_MAX, serverType.placementId, action._name, contentPath)
            eventBuilder.setTokens(tokens)
            eventBuilder.setExtraTokens(failOver)
            eventBuilder.setActionType(AdEvent.AdActionType.AD_REWARD_LIMIT_EXCEEDED)
            eventBuilder.setMessage("Rewarded ad tokens limit exceeded!")

            val event = eventBuilder.build()

            AdHelperEventBus.getInstance().dispatchEvent(event, TAG)
        } else {
            trackAdAttempt(SERVER_APP_LOVIN_MAX, serverType.placementId, contentPath, action._name, false)

            val tokenEarnedAllTime = result.allTimeTokens
            mAdAppLovinMAXRewardedVideoHelper.onRewardGranted(tokenEarnedAllTime)
        }
    }

    private fun sendAppNexusLoadFailEvent(type: AdServerType, actionName: String, presenter: Presenter<*>) {
        var eventBuilder = AdEvent.Builder();
        eventBuilder.setAdRequest(true, type.adType, SERVER_APP_NEXUS, type.placementId, actionName, presenter.getContentPathName()!!);
        eventBuilder.setActionType(AdEvent.AdActionType.AD_LOAD_FAILED);
        eventBuilder.setMessage("Liquid/AppServices failed to provided necessary data");

        var event = eventBuilder.build();
        AdHelperEventBus.getInstance().dispatchEvent(event, "MainActivity");
    }

    private fun showAppLovinMAXInterstitial(contentPath: String,
                                            actionName: String,
                                            type: AdType,
                                            presenter: Presenter<*>) {
        val appLoadManager = mAppDataService.getAppLoadManager(false, false)

        // The ad unit may be null when any config level is missing, and it is then logged as an
        // empty string. On error, the failure is only logged here: no interstitial is loaded and
        // the action is not completed.
        val adUnit = appLoadManager.map {
            it.v26Config?.adsConfig?.interstitialAds?.androidMaxAdUnit
        }.onErrorReturn { "" }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val subscription = adUnit.subscribe(Action1 { maxAdUnit ->
            trackAdAttempt(SERVER_APP_LOVIN_MAX, maxAdUnit ?: "", contentPath, actionName, true)
            mAdAppLovinMAXInterstitialHelper.loadInterstitial(contentPath, actionName, type)
        }, Action1<Throwable> { throwable ->
            Timber.d(throwable, "There was an error while fetching the timeout for app lovin max ")
        })

        RxUtils.addSubscription(presenter, subscription)
    }

    private fun trackAdAttempt(server: String, placementId: String, contentPath: String, actionName: String, isInterstitial: Boolean) {
        val subscription = logAdAttemptEventUseCase.track(AdBaseData(isInterstitial, server, placementId), actionName, contentPath)
                .toV1Completable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        subscription.onErrorComplete { throwable ->
            Timber.d(throwable, "error trying to log ad attempt")
            true
        }.subscribe()
    }

    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        super.execute(action, presenter, appLoadManager)
        internalExecute(action, presenter, appLoadManager, AdType.FIRST_UNDEFINED)
    }

    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.execute(action, presenter, appLoadManager)
        // A missing AD_TYPE entry in the bundle falls back to FIRST_UNDEFINED, the same as the
        // overload without data.
        internalExecute(action, presenter, appLoadManager, data.getSerializable(AD_TYPE) as AdType?
                ?: AdType.FIRST_UNDEFINED)
    }

    /**
     * Holds the resolved server name, placement id and slot. The slot may differ from the
     * requested AdType when FIRST_UNDEFINED or NONE was resolved.
     */
    class AdServerType(var server: String, var placementId: String, var adType: AdType)
}
