/*
 * Wires an AdServeController from eleven injected collaborators: the activity handler, AppPref,
 * AdHelper, the AppLovin MAX interstitial and rewarded-video helpers, the session, token and
 * app-data services, and three ad use cases. get resolves every provider on each call and passes
 * the results by position. The result is exposed only as ActionController, matching the
 * Provider<ActionController> parameters that the ActionControllerFactory factory takes.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.mvp.model.services.ads.AdHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.token.TokenService
import pch.apps.pchslots.mvp.model.use_cases.ads.AppNexusParamsUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdAttemptEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedVideoNotOfferedUseCase
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ads.AdAppLovinMAXInterstitialHelper
import pch.apps.pchslots.utils.ads.AdAppLovinMAXRewardedVideoHelper

/**
 * All dependencies are held as providers, so nothing is fetched or created until get is called;
 * holding this factory costs no ad or service setup.
 */
class ControllersModule_ProvidesAdserveControllerFactory
    (
    private val module: ControllersModule,
    private val activityHandlerProvider: Provider<ActivityHandler>,
    private val appPrefProvider: Provider<AppPref>,
    private val adHelperProvider: Provider<AdHelper>,
    private val adAppLovinMAXInterstitialHelperProvider: Provider<AdAppLovinMAXInterstitialHelper>,
    private val adAppLovinMAXRewardedVideoHelperProvider: Provider<AdAppLovinMAXRewardedVideoHelper>,
    private val sessionServiceProvider: Provider<SessionService>,
    private val tokenServiceProvider: Provider<TokenService>,
    private val appDataServiceProvider: Provider<AppDataService>,
    private val logAdAttemptEventUseCaseProvider: Provider<LogAdAttemptEventUseCase>,
    private val logRewardedVideoNotOfferedUseCaseProvider: Provider<LogRewardedVideoNotOfferedUseCase>,
    private val appNexusParamsUseCaseProvider: Provider<AppNexusParamsUseCase>
) : Provider<ActionController> {

    // The eleven get calls run in argument order, so any provider that does work when first asked
    // runs in this sequence. The argument list must keep the same order as the AdServeController
    // constructor.
    override fun get(): ActionController = AdServeController(
        activityHandlerProvider.get(),
        appPrefProvider.get(),
        adHelperProvider.get(),
        adAppLovinMAXInterstitialHelperProvider.get(),
        adAppLovinMAXRewardedVideoHelperProvider.get(),
        sessionServiceProvider.get(),
        tokenServiceProvider.get(),
        appDataServiceProvider.get(),
        logAdAttemptEventUseCaseProvider.get(),
        logRewardedVideoNotOfferedUseCaseProvider.get(),
        appNexusParamsUseCaseProvider.get()
    )
 }
