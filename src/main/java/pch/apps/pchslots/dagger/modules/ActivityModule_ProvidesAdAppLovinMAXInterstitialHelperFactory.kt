/*
 * Builds the interstitial ad helper from the activity module's handler, a progress dialog and five
 * ad use cases: start, dismissed, engage and displayed logging, plus ad cache retry. Every
 * dependency except the handler comes through a provider that is resolved when get() is called.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDisplayedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdEngageUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdStartUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.RetryAdCacheUseCase
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ads.AdAppLovinMAXInterstitialHelper
import pch.apps.pchslots.utils.ads.AdAppLovinMAXInterstitialHelperImpl

class ActivityModule_ProvidesAdAppLovinMAXInterstitialHelperFactory(
  val module: ActivityModule,
  val pchAppProgressDialogProvider: Provider<PCHAppProgressDialog>,
  val logAdStartUseCaseProvider: Provider<LogAdStartUseCase>,
  val logAdDismissedUseCaseProvider: Provider<LogAdDismissedUseCase>,
  val logAdEngageUseCaseProvider: Provider<LogAdEngageUseCase>,
  val logAdDisplayedUseCaseProvider: Provider<LogAdDisplayedUseCase>,
  val retryAdCacheUseCaseProvider: Provider<RetryAdCacheUseCase>
) : Provider<AdAppLovinMAXInterstitialHelper> {
  /**
   * All six providers are resolved before construction, so a provider that throws stops the helper
   * from being built, and each successful call yields a new helper.
   */
  override fun get(): AdAppLovinMAXInterstitialHelper {
    val pchAppProgressDialog = pchAppProgressDialogProvider.get()
    val logAdStartUseCase = logAdStartUseCaseProvider.get()
    val logAdDismissedUseCase = logAdDismissedUseCaseProvider.get()
    val logAdEngageUseCase = logAdEngageUseCaseProvider.get()
    val logAdDisplayedUseCase = logAdDisplayedUseCaseProvider.get()
    val retryAdCacheUseCase = retryAdCacheUseCaseProvider.get()

    // The handler is read straight from module.activityHandler, so every helper built from one
    // ActivityModule shares that module's single handler.
    return AdAppLovinMAXInterstitialHelperImpl(
      module.activityHandler,
      pchAppProgressDialog, logAdStartUseCase, logAdDismissedUseCase, logAdEngageUseCase,
      logAdDisplayedUseCase, retryAdCacheUseCase
    )
  }
}
