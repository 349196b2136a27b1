/*
 * Assembles the splash screen presenter, returning an OldSplashPresenterImpl behind the
 * SplashPresenter interface so callers depend only on the interface. It gathers four services
 * (action path, app data, logging and session) and twelve use cases. These cover sign out,
 * automatic sign in, user agent caching, session, visit, install and returning-user tracking,
 * reading and updating install event status, blocked user redirect lookup, forbidden dialog
 * logging and MAID token setup. Unlike the activity module factories, this one reads nothing from
 * its module, and every dependency comes through a provider resolved on each get() call.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.LogService
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchslots.mvp.model.use_cases.auth.SignOutUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackInstallEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserVisitUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.AutoSignInUserUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.GetInstallEventStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.SetUpMAIDTokenUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.UpdateInstallEventStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_agent.CacheUserAgentDataUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.presenter.splash.OldSplashPresenterImpl
import pch.apps.pchslots.mvp.presenter.splash.SplashPresenter

/**
 * Holds sixteen providers, one per presenter constructor argument, listed in the same order in
 * which they are passed on in get().
 */
class ActivityViewPresenterModule_ProvidesSplashPresenterFactory(
  val module: ActivityViewPresenterModule,
  val actionPathHelperProvider: Provider<ActionPathHelper>,
  val appDataServiceProvider: Provider<AppDataService>,
  val logServiceProvider: Provider<LogService>,
  val sessionServiceProvider: Provider<SessionService>,
  val signOutUseCaseProvider: Provider<SignOutUseCase>,
  val autoSignInUserUseCaseProvider: Provider<AutoSignInUserUseCase>,
  val cacheUserAgentDataUseCaseProvider: Provider<CacheUserAgentDataUseCase>,
  val trackUserSessionEventUseCaseProvider: Provider<TrackUserSessionEventUseCase>,
  val trackUserVisitUseCaseProvider: Provider<TrackUserVisitUseCase>,
  val getInstallEventStatusUseCaseProvider: Provider<GetInstallEventStatusUseCase>,
  val updateInstallEventStatusUseCaseProvider: Provider<UpdateInstallEventStatusUseCase>,
  val trackInstallEventUseCaseProvider: Provider<TrackInstallEventUseCase>,
  val getBlockedUserRedirectURLUseCaseProvider: Provider<GetBlockedUserRedirectURLUseCase>,
  val logForbiddenUserDialogShownProvider: Provider<LogForbiddenUserDialogShown>,
  val trackReturningUserUseCaseProvider: Provider<TrackReturningUserUseCase>,
  val setUpMAIDTokenUseCaseProvider: Provider<SetUpMAIDTokenUseCase>
  ) : Provider<SplashPresenter> {
  /**
   * Resolves every provider before constructing, so one failing provider means no presenter is
   * built. A new presenter is returned on each call, and whether the services inside it are shared
   * depends on how their providers are scoped.
   */
  override fun get(): SplashPresenter {
    val actionPathHelper: ActionPathHelper = actionPathHelperProvider.get()
    val appDataService: AppDataService = appDataServiceProvider.get()
    val logService: LogService = logServiceProvider.get()
    val sessionService:SessionService = sessionServiceProvider.get()
    val signOutUseCase = signOutUseCaseProvider.get()
    val autoSignInUserUseCase = autoSignInUserUseCaseProvider.get()
    val cacheUserAgentDataUseCae = cacheUserAgentDataUseCaseProvider.get()
    val trackUserSessionEventUseCase = trackUserSessionEventUseCaseProvider.get()

    val trackUserVisitUseCase = trackUserVisitUseCaseProvider.get()

    val getInstallEventStatusUseCase = getInstallEventStatusUseCaseProvider.get()
    val updateInstallEventStatusUseCase = updateInstallEventStatusUseCaseProvider.get()
    val trackInstallEventUseCase = trackInstallEventUseCaseProvider.get()
    val getBlockedUserRedirectURLUseCase = getBlockedUserRedirectURLUseCaseProvider.get()

    val logForbiddenUserDialogShown = logForbiddenUserDialogShownProvider.get()
    val trackReturningUserUseCase = trackReturningUserUseCaseProvider.get()
    val setUpMAIDTokenUseCase = setUpMAIDTokenUseCaseProvider.get()

    // Arguments are positional and must stay in OldSplashPresenterImpl's constructor order. The
    // install status getter, updater and tracker are passed side by side, as are the blocked user
    // redirect and forbidden dialog logging use cases.
    return OldSplashPresenterImpl(
      actionPathHelper , appDataService, logService , sessionService, signOutUseCase,
      autoSignInUserUseCase, cacheUserAgentDataUseCae, trackUserSessionEventUseCase,
      trackUserVisitUseCase, getInstallEventStatusUseCase, updateInstallEventStatusUseCase,
      trackInstallEventUseCase, getBlockedUserRedirectURLUseCase, logForbiddenUserDialogShown,
      trackReturningUserUseCase, setUpMAIDTokenUseCase
    )
  }


}
