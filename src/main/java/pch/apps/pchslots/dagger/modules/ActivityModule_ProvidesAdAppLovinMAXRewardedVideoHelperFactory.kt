/*
 * Builds the rewarded video ad helper. Besides the progress dialog, cache retry and the four ad
 * logging use cases also used by the interstitial helper, it wires in increments for the daily
 * play and decline counters, a decline counter restart and a preload check. It also adds logging
 * for rewarded modal serve, accept and decline and for the not-offered event. The fourteen
 * providers are resolved in get() and handed on together with the activity module's handler,
 * producing a new helper per call. This factory only assembles these parts and does not decide
 * when any counter or log is used.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.use_cases.ads.IncrementDailyPlayCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.IncrementDeclineCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDisplayedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdEngageUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdStartUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalAcceptUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalDeclineUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalServeUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedVideoNotOfferedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.ReStartDeclineCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.RetryAdCacheUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.RewardedAdsPreloadCheckUseCase
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ads.AdAppLovinMAXRewardedVideoHelper
import pch.apps.pchslots.utils.ads.AdAppLovinMAXRewardedVideoHelperImpl

/**
 * The constructor parameters follow the same order in which they are later passed to
 * AdAppLovinMAXRewardedVideoHelperImpl, except that the activity handler comes from module instead
 * of a provider.
 */
class ActivityModule_ProvidesAdAppLovinMAXRewardedVideoHelperFactory(
  val module: ActivityModule,
  val pchAppProgressDialogProvider: Provider<PCHAppProgressDialog>,
  val retryAdCacheUseCaseProvider: Provider<RetryAdCacheUseCase>,
  val reStartDeclineCounterUseCaseProvider: Provider<ReStartDeclineCounterUseCase>,
  val incrementDailyPlayCounterUseCaseProvider: Provider<IncrementDailyPlayCounterUseCase>,
  val incrementDeclineCounterUseCaseProvider: Provider<IncrementDeclineCounterUseCase>,
  val rewardedAdsPreloadCheckUseCaseProvider: Provider<RewardedAdsPreloadCheckUseCase>,
  val logAdStartUseCaseProvider: Provider<LogAdStartUseCase>,
  val logAdDismissedUseCaseProvider: Provider<LogAdDismissedUseCase>,
  val logAdEngageUseCaseProvider: Provider<LogAdEngageUseCase>,
  val logAdDisplayedUseCaseProvider: Provider<LogAdDisplayedUseCase>,
  val logRewardedModalAcceptUseCaseProvider: Provider<LogRewardedModalAcceptUseCase>,
  val logRewardedModalDeclineUseCaseProvider: Provider<LogRewardedModalDeclineUseCase>,
  val logRewardedModalServeUseCaseProvider: Provider<LogRewardedModalServeUseCase>,
  val logRewardedVideoNotOfferedUseCaseProvider: Provider<LogRewardedVideoNotOfferedUseCase>,
) : Provider<AdAppLovinMAXRewardedVideoHelper> {
  /**
   * Resolves the ad-flow dependencies first and then the eight logging use cases; if any provider
   * throws, no helper is created.
   */
  override fun get(): AdAppLovinMAXRewardedVideoHelper {
    val pchAppProgressDialog = pchAppProgressDialogProvider.get()
    val retryAdCacheUseCase = retryAdCacheUseCaseProvider.get()
    val reStartDeclineCounterUseCase = reStartDeclineCounterUseCaseProvider.get()
    val incrementDailyPlayCounterUseCase = incrementDailyPlayCounterUseCaseProvider.get()
    val incrementDeclineCounterUseCase = incrementDeclineCounterUseCaseProvider.get()
    val rewardedAdsPreloadCheckUseCase = rewardedAdsPreloadCheckUseCaseProvider.get()

    val logAdStartUseCase = logAdStartUseCaseProvider.get()
    val logAdDismissedUseCase = logAdDismissedUseCaseProvider.get()
    val logAdEngageUseCase = logAdEngageUseCaseProvider.get()
    val logAdDisplayedUseCase = logAdDisplayedUseCaseProvider.get()
    val logRewardedModalAcceptUseCase = logRewardedModalAcceptUseCaseProvider.get()
    val logRewardedModalDeclineUseCase = logRewardedModalDeclineUseCaseProvider.get()
    val logRewardedModalServeUseCase = logRewardedModalServeUseCaseProvider.get()
    val logRewardedVideoNotOfferedUseCase = logRewardedVideoNotOfferedUseCaseProvider.get()
    // Arguments are positional, so their order here must match the Impl constructor;
    // module.activityHandler is passed first, which means all helpers built from one module share
    // one handler.
    return AdAppLovinMAXRewardedVideoHelperImpl(
      module.activityHandler,
      pchAppProgressDialog,
      retryAdCacheUseCase,
      reStartDeclineCounterUseCase,
      incrementDailyPlayCounterUseCase,
      incrementDeclineCounterUseCase,
      rewardedAdsPreloadCheckUseCase,
      logAdStartUseCase,
      logAdDismissedUseCase,
      logAdEngageUseCase,
      logAdDisplayedUseCase,
      logRewardedModalAcceptUseCase,
      logRewardedModalDeclineUseCase,
      logRewardedModalServeUseCase,
      logRewardedVideoNotOfferedUseCase
    )
  }

}
