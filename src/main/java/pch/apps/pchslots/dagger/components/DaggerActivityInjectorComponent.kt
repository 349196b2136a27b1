/*
 * Wires the activity-level object graph with Dagger. A Builder collects modules and the app-level
 * BaseApplicationComponent, and build() returns an ActivityInjectorComponentImpl whose init turns
 * each binding into a Provider. App-level services go through small Provider classes that call the
 * matching appComponent getter on every get(). Objects made by the modules are wrapped in
 * DoubleCheck and created once per component, on the first get(). Inject methods copy provider
 * values into the fields of activities, views and fragments. Child injectors keep a reference to
 * the parent and read its provider fields, so their presenters share the parent's cached helpers
 * and use cases.
 */
package pch.apps.pchslots.dagger.components

import android.app.Application
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.dagger.modules.ActionPathModule
import pch.apps.pchslots.dagger.modules.ActionPathModule_ProvideActionPathHelperFactory
import pch.apps.pchslots.dagger.modules.ActivityModule
import pch.apps.pchslots.dagger.modules.ActivityModule_ProvidePCHAppProgressDialogFactory
import pch.apps.pchslots.dagger.modules.ActivityModule_ProvidesAdAppLovinMAXInterstitialHelperFactory
import pch.apps.pchslots.dagger.modules.ActivityModule_ProvidesAdAppLovinMAXRewardedVideoHelperFactory
import pch.apps.pchslots.dagger.modules.ActivityModule_ProvidesAdHelperFactory
import pch.apps.pchslots.dagger.modules.ActivityViewPresenterModule
import pch.apps.pchslots.dagger.modules.ActivityViewPresenterModule_ProvidesSplashPresenterFactory
import pch.apps.pchslots.dagger.modules.AnalyticsModule
import pch.apps.pchslots.dagger.modules.AnalyticsModule_ProvidesUserAttributionServiceFactory
import pch.apps.pchslots.dagger.modules.ControllersModule
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesActionControllerFactoryFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesAdserveControllerFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesAnimationControllerFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesOpenUrlControllerFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesPopUpControllerFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesResetContentPathControllerFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesRetryAdCacheUseCaseFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesSlotsControllerFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesStoreLauncherControllerFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesSubscreenControllerFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesSweepsControllerFactory
import pch.apps.pchslots.dagger.modules.ControllersModule_ProvidesUserRegLevelControllerFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideConfigLauncherMainMenuPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideHomePresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideRewardDropDownPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideRewardedVideoTokenAwardPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideScenarioDetailPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideSweepstakesWallPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideTilesSubscreenPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideTokenAwardedPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideTokensStatusDropDownPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideUnrecognizedPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideUserLevelDropDownPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideUserLevelUpDropDownPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideVipStatusPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentViewPresenterModule
import pch.apps.pchslots.dagger.modules.FragmentViewPresenterModule_ProvideSlotMachinesPresenterFactory
import pch.apps.pchslots.dagger.modules.PresentersModule
import pch.apps.pchslots.dagger.modules.PresentersModule_ProvideProcessingAnimationPresenterFactory
import pch.apps.pchslots.dagger.modules.PresentersModule_ProvideQAToolsPresenterFactory
import pch.apps.pchslots.dagger.modules.PresentersModule_ProvidesAuthenticationPresenterFactory
import pch.apps.pchslots.dagger.modules.PresentersModule_ProvidesMainPresenterFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideAppNexusParamsUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideAutoSignInUserUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideCacheUserAgentDataUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideCheckForPendingEndGameUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideCompleteSweepsTakesUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideCompleteSweepsUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideDrasaTixUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideFetchLevelUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideFetchRewardsUrlUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideFetchTokensStatusUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideFillHamburgerMenuUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideGetBlockedUserRedirectURLUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideGetCurrentTimeStampUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideGetHamburgerMenuItemUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideGetInstallEventStatusUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideGetNextAvailableSweepUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideGetPendingGuestSellUserDataFlagUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideGetPromoUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideGetPubDataUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideGetSellUserDataFlagUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideGetVipStatusUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideHubLoadEventUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideInitAppsFlyerUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideInterstitialAdsPreLoadCheckUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideLandedInSweepScreenUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideLevelUpUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideLogAdAttemptEventUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideLogAdEngageUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideLogForbiddenUserDialogShownFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideNavigationLogUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideNotifyPrivacyManagerUpdateUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideOnLinkDetectedUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideRefreshCloudVariablesUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideRewardsDropDownUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideSetFirstTimeDataRegistrationTypeUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideSetPasswordFetchUserDetailsUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideSetSlotMachineInitTimeUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideSetSlotMachineLoadTimeUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideSetUpMAIDTokenUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideShowAdPreferenceUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideSignOutUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideStoreSellUserDataFlagUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideSweepWallStartSweepEventUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideSyncComplianceInfoUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideTokensIconClickUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideTrackGameCompleteUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideTrackHamburgerMenuTapUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideTrackInstallEventUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideTrackMailOptInsUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideTrackReturningUserUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideTrackTournamentCompleteUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideTrackUserVisitUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideUITapUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideUpdateInstallEventStatusUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideUserUrlCredentialsFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideValidatePromoActivityUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideVerifyEmailUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvideVipIconClickUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesCompleteGameUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesEmailVerificationPstsupTriesUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesGetAfterSpinActionUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesGetConfigLauncherMainMenuConfigUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesGetLoggedExceptionsUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesGetScenarioDetailsConfigUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesIncrementDailyPlayCounterUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesIncrementDeclineCounterUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesInitFullRegUpgradeUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesInitMachineUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesInitVerifyEmailUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesLevelIconClickUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesLogAdDismissedUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesLogAdDisplayedUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesLogAdFailOverEventUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesLogAdStartUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesLogRewardedModalAcceptUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesLogRewardedModalDeclineUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesLogRewardedModalServeUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesLogRewardedVideoNotOfferedUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesMiniRegPlusUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesNavBarFetchUserDetailsUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesNavBarInitialCheckUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesReStartDeclineCounterUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesRegistrationEventsUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesRewardedAdsPreloadCheckUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesRewardsIconClickUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesSetMockEndpointFlagUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesSetSaveResponsesUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesSetServerUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesSpinMachineUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesStartSweepsUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesSweepsEntryAnimInitUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesTrackMixPanelStartedUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesTrackSessionPopUpUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesTrackSignOutUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesTrackUserSessionEventUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesUpgradeToFullRegUseCaseFactory
import pch.apps.pchslots.dagger.modules.UseCaseModule_ProvidesUpgradeToMiniRegPlusUseCaseFactory
import pch.apps.pchslots.dagger.modules.`ActivityModule_ProvideActivity$app_prodBuildReleaseModulesReleaseFactory`
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.mvp.model.services.ads.AdHelper
import pch.apps.pchslots.mvp.model.services.ads.AppNexusParamsService
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.MobileAuthRegService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.mvp.model.services.log.LogService
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.log.hub.HubLogService
import pch.apps.pchslots.mvp.model.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.server_config.ServerConfig
import pch.apps.pchslots.mvp.model.services.slot_machine.SlotMachinesService
import pch.apps.pchslots.mvp.model.services.sweep.SweepService
import pch.apps.pchslots.mvp.model.services.token.TokenService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.services.user_agent.UserAgentService
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.services.user_status.UserStatusService
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.use_cases.ads.IncrementDailyPlayCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.IncrementDeclineCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.InterstitialAdsPreLoadCheckUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdAttemptEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDisplayedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdEngageUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdFailOverEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdStartUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalAcceptUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalDeclineUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedModalServeUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogRewardedVideoNotOfferedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.ReStartDeclineCounterUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.RetryAdCacheUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.RewardedAdsPreloadCheckUseCase
import pch.apps.pchslots.mvp.model.use_cases.analytics.NavigationLogUseCase
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.SetPasswordFetchUserDetailsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.SignOutUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.InitFullRegUpgradeUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.InitVerifyEmailUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.MiniRegPlusUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.UpgradeToFullRegUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.UpgradeToMiniRegPlusUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.VerificationPstsupTriesUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.verify_email.VerifyEmailUseCase
import pch.apps.pchslots.mvp.model.use_cases.cloud_variable.RefreshCloudVariablesUseCase
import pch.apps.pchslots.mvp.model.use_cases.cloud_variable.SetFirstTimeDateRegistrationTypeUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.GetConfigLauncherMainMenuConfigUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetSaveResponsesUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetServerUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.GetScenarioDetailsConfigUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.SetMockEndpointFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.GetPromoUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.OnLinkDetectedUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.ValidatePromoActivityUseCase
import pch.apps.pchslots.mvp.model.use_cases.drop_down.level.FetchLevelUseCase
import pch.apps.pchslots.mvp.model.use_cases.drop_down.level_up.LevelUpUseCase
import pch.apps.pchslots.mvp.model.use_cases.entries.LandedInSweepScreenUseCase
import pch.apps.pchslots.mvp.model.use_cases.entries.StartSweepsUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.CompleteGameUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.DrasaTixUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.SweepWallStartSweepEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.TrackGameCompleteUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.TrackTournamentCompleteUseCase
import pch.apps.pchslots.mvp.model.use_cases.hub.HubLoadEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.mail_optin.TrackMailOptInsUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.FillHamburgerMenuUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.GetHamburgerMenuItemUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.ShowAdPreferenceUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.GetVipStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.LevelIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.NavBarFetchUserDetailsUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.NavBarInitialCheckUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.RewardsIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.TokensIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.TrackHamburgerMenuTapUseCase
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.VipIconClickUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.RewardsDropDownUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.InitAppsFlyerUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackInstallEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackMixPanelStartedUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackSessionPopUpUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackSignOutUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserVisitUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.CheckForPendingEndGameUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.GetAfterSpinActionUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.InitMachineUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SetSlotMachineInitTimeUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SetSlotMachineLoadTimeUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SpinMachineUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.AutoSignInUserUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.GetInstallEventStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.SetUpMAIDTokenUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.UpdateInstallEventStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetAllAvailableSweepstakesUseCase
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetNextAvailableSweepUseCase
import pch.apps.pchslots.mvp.model.use_cases.timer.GetCurrentTimeStampUseCase
import pch.apps.pchslots.mvp.model.use_cases.tokens_status.FetchTokensStatusUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPendingGuestSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPubDataUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.NotifyPrivacyManagerUpdateUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.StoreSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.SyncComplianceInfoUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_agent.CacheUserAgentDataUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.presenter.ForgotPasswordPresenterImpl
import pch.apps.pchslots.mvp.presenter.HeaderViewPresenterImpl
import pch.apps.pchslots.mvp.presenter.MainPresenter
import pch.apps.pchslots.mvp.presenter.ProcessingAnimationPresenter
import pch.apps.pchslots.mvp.presenter.TilesSubscreenPresenter
import pch.apps.pchslots.mvp.presenter.UserLoginPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.AuthenticationPresenter
import pch.apps.pchslots.mvp.presenter.authentication.FullRegistrationPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.MiniRegPlusPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.MiniRegPlusUpgradePresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.SetPasswordPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.SilverRegEmailDetectedPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.ValidateEmailViewPresenterImpl
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardedVideoTokenAwardPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardsDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.token.TokenAwardedPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.tokens_status.TokensStatusDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.user_level.UserLevelDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.UserLevelUpDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.vip.VipStatusPresenter
import pch.apps.pchslots.mvp.presenter.hamburger_menu.HamburgerMenuPresenterImpl
import pch.apps.pchslots.mvp.presenter.home.HomePresenter
import pch.apps.pchslots.mvp.presenter.nav_bar.NavBarPresenterImpl
import pch.apps.pchslots.mvp.presenter.secret_spot.QAToolsPresenter
import pch.apps.pchslots.mvp.presenter.slot_machine.SlotMachinesPresenter
import pch.apps.pchslots.mvp.presenter.splash.SplashPresenter
import pch.apps.pchslots.mvp.presenter.sweeps.FullScreenSweepPresenterImpl
import pch.apps.pchslots.mvp.presenter.sweeps.SweepstakesWallPresenter
import pch.apps.pchslots.mvp.presenter.unrecognized.UnrecognizedPresenter
import pch.apps.pchslots.persistence.dao.ads.AdsCacheCounterDAO
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.ProcessingAnimationActivity
import pch.apps.pchslots.ui.QAToolsActivity
import pch.apps.pchslots.ui.authentication.AuthenticationActivity
import pch.apps.pchslots.ui.authentication.ForgotPasswordView
import pch.apps.pchslots.ui.authentication.FullRegistrationFormView
import pch.apps.pchslots.ui.authentication.HeaderView
import pch.apps.pchslots.ui.authentication.MiniRegPlusFormView
import pch.apps.pchslots.ui.authentication.MiniRegPlusUpgradeFormView
import pch.apps.pchslots.ui.authentication.SetPasswordView
import pch.apps.pchslots.ui.authentication.SignInView
import pch.apps.pchslots.ui.authentication.SilverRegEmailDetectedView
import pch.apps.pchslots.ui.authentication.ValidateEmailView
import pch.apps.pchslots.ui.common.NavBar
import pch.apps.pchslots.ui.drop_down.RewardedVideoTokenAwardFragment
import pch.apps.pchslots.ui.drop_down.RewardsDropDownFragment
import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment
import pch.apps.pchslots.ui.drop_down.TokensStatusDropDownFragment
import pch.apps.pchslots.ui.drop_down.UserLevelDropDownFragment
import pch.apps.pchslots.ui.drop_down.WelcomeTokensDropDownFragment
import pch.apps.pchslots.ui.drop_down.level_up.UserLevelUpDropDownFragment
import pch.apps.pchslots.ui.drop_down.vip.VipStatusFragment
import pch.apps.pchslots.ui.hamburger_menu.HamburgerMenu
import pch.apps.pchslots.ui.home.HomeFragment
import pch.apps.pchslots.ui.slot_machine.SlotMachineCustomView
import pch.apps.pchslots.ui.slot_machine.SlotMachineFragment
import pch.apps.pchslots.ui.splash.OldSplashView
import pch.apps.pchslots.ui.sweeps.FullScreenSweepFragment
import pch.apps.pchslots.ui.sweeps.SweepstakesWallFragment
import pch.apps.pchslots.ui.tiles_subscreen.TilesSubscreenFragment
import pch.apps.pchslots.ui.unrecognized.UnrecognizedFragment
import pch.apps.pchslots.ui.web.appnexus.AppNexusBannerViewActivity
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ads.AdAppLovinMAXInterstitialHelper
import pch.apps.pchslots.utils.ads.AdAppLovinMAXRewardedVideoHelper
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelper

/**
 * Dagger's component for ActivityInjectorComponent. builder() gives the Builder, which builds the
 * ActivityInjectorComponentImpl. Its child components, ActivityViewInjectorComponentImpl,
 * FragmentInjectorComponentImpl and FragmentViewInjectorComponentImpl, draw every dependency from
 * one ActivityInjectorComponentImpl.
 */
class DaggerActivityInjectorComponent {
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * Collects the seven inputs of ActivityInjectorComponentImpl. Only activityModule and
     * baseApplicationComponent have setter methods, and both must be supplied. The other five
     * module fields are public vars that build() fills with a default instance when they are still
     * null, so a caller can assign its own module object to any of them before calling build().
     */
    class Builder {

        /**
         * Once build() has defaulted this field it stays set. A second build() on the same Builder
         * therefore passes the same PresentersModule object to the second component, and the same
         * holds for the other four defaulted modules.
         */
        var presentersModule: PresentersModule? = null
        var activityModule: ActivityModule? = null
        var controllersModule: ControllersModule? = null
        var actionPathModule: ActionPathModule? = null
        var analyticsModule: AnalyticsModule? = null
        var useCaseModule: UseCaseModule? = null
        /**
         * Stays nullable until build() checks it. It becomes appComponent in the built component
         * and is the only source of the app-level services, DAOs, resource handler, sound player
         * and true time that this file does not build itself.
         */
        var baseApplicationComponent: BaseApplicationComponent? = null

        /**
         * Preconditions.checkNotNull throws NullPointerException for a null argument here, before
         * build() runs. The method returns the same Builder so the calls can chain, as in
         * builder().activityModule(m).baseApplicationComponent(c).build(). A later call replaces
         * the module stored earlier.
         */
        fun activityModule(activityModule: ActivityModule): Builder {
            this.activityModule = Preconditions.checkNotNull(activityModule)
            return this
        }

        /**
         * Follows the same contract as activityModule(). A null argument is rejected with
         * NullPointerException at this call, a non-null value replaces any earlier one, and the
         * same Builder is returned for chaining.
         */
        fun baseApplicationComponent(baseApplicationComponent: BaseApplicationComponent): Builder {
            this.baseApplicationComponent = Preconditions.checkNotNull(baseApplicationComponent)
            return this
        }

        /**
         * Defaults and checks run in source order, then all seven values go to a new
         * ActivityInjectorComponentImpl. A missing activityModule throws IllegalStateException
         * after presentersModule has already been defaulted. A missing baseApplicationComponent
         * throws only after all five defaults exist. Each call returns a new component with empty
         * caches. Two build() calls on one Builder therefore give two components that share module
         * objects but no presenters, helpers or controllers.
         */
        fun build(): ActivityInjectorComponent {
            if (presentersModule == null) {
                this.presentersModule = PresentersModule()
            }
            // No default is made for ActivityModule. checkBuilderRequirement throws
            // IllegalStateException naming the class when activityModule() was never called. The
            // activity handler, the progress dialog and all three ad helpers are made by this
            // module's factories.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule::class.java)
            if (controllersModule == null) {
                this.controllersModule = ControllersModule()
            }
            if (actionPathModule == null) {
                this.actionPathModule = ActionPathModule()
            }
            if (analyticsModule == null) {
                this.analyticsModule = AnalyticsModule()
            }
            if (useCaseModule == null) {
                this.useCaseModule = UseCaseModule()
            }
            // The app component is checked last, after every default is in place. It has no
            // default, so skipping baseApplicationComponent() ends in an IllegalStateException
            // naming BaseApplicationComponent.
            Preconditions.checkBuilderRequirement(baseApplicationComponent, BaseApplicationComponent::class.java)
            // The arguments must follow the constructor's order: presenters, activity,
            // controllers, action path, analytics, use case, then the app component. Each `!!`
            // holds here because its field was either defaulted or checked above.
            return ActivityInjectorComponentImpl(presentersModule!!, activityModule!!, controllersModule!!, actionPathModule!!, analyticsModule!!, useCaseModule!!, baseApplicationComponent!!)
        }
    }

    /**
     * Each instance is its own scope. Every DoubleCheck wrapper built in init caches its value
     * only inside this object. Two reads through one component return the same presenter, helper
     * or controller, and two components never share them. appComponent is not checked here. A
     * null appComponent lets construction and init finish, and the first `!!` in an inject method
     * or a nested provider's get() then throws NullPointerException. useCaseModule goes as it is
     * into every UseCaseModule factory.
     */
    internal class ActivityInjectorComponentImpl(presentersModule: PresentersModule, activityModule: ActivityModule, controllersModule: ControllersModule, actionPathModule: ActionPathModule, analyticsModule: AnalyticsModule, useCaseModule: UseCaseModule, val appComponent: BaseApplicationComponent?) : ActivityInjectorComponent {
        /**
         * Passed to every child built by fragmentInjector and activityViewInjector. It is the same
         * reference as this, and the children read the provider fields below through it.
         */
        val self: ActivityInjectorComponentImpl = this
        /**
         * The single ActivityHandler of this component. Every controller, the progress dialog and
         * the activityHandler field of each of the five activities injected here receive this one
         * instance.
         */
        var activityHandler: Provider<ActivityHandler>
        /**
         * appDataService and the other fields typed as app-level services hold plain providers.
         * Each get() calls the matching appComponent getter and nothing is cached here, so whether
         * two reads return one object is decided by BaseApplicationComponent.
         */
        var appDataService: Provider<AppDataService>
        /**
         * Read through this provider by the controllers, the decline and play counters,
         * setServerUseCase, mainPresenter and the slot machines presenter. MainActivity and
         * QAToolsActivity instead call getAppPref() on appComponent directly, which reaches the
         * same getter.
         */
        var appPref: Provider<AppPref>
        /**
         * Plain provider read by the user-URL-credentials, start-sweeps, nav bar user-details, VIP
         * icon, level icon and config-launcher main-menu use cases.
         */
        var userDetailsService: Provider<UserDetailsService>
        /**
         * openUrlController and the eight other ActionController fields are memoized. All nine,
         * together with a local store-launcher controller, go into the action controller factory
         * that feeds actionPathHelper. The open-URL controller also takes a local
         * user-URL-credentials provider that no other binding reads.
         */
        var openUrlController: Provider<ActionController>
        /**
         * Made by ActivityModule with no other inputs. In this file only the adserve controller
         * reads it.
         */
        var adHelper: Provider<AdHelper>
        /**
         * One dialog per component. The interstitial and rewarded-video helpers, MainActivity,
         * most of the authentication views, the fragments and the slot machine view all receive
         * this memoized instance, so they all act on the same dialog object.
         */
        var progressDialog: Provider<PCHAppProgressDialog>
        /**
         * Plain provider passed to each of the ten ad-logging and rewarded-modal logging use cases
         * below.
         */
        var adLogService: Provider<AdLogService>
        /**
         * One LogAdStartUseCase shared by the interstitial helper, the rewarded-video helper and
         * mainPresenter.
         */
        var logAdStartUseCase: Provider<LogAdStartUseCase>
        /**
         * Plain MyTrueTime provider. Besides the attribution, registration-type, tracking and
         * timestamp use cases, the home and slot machines presenters read it. QAToolsActivity
         * takes getTrueTime() from appComponent directly instead.
         */
        var trueTime: Provider<MyTrueTime>
        /**
         * One attribution service per component. It is shared by the ad dismissed, engage and
         * displayed loggers, link detection, AppsFlyer init, session, visit, returning-user and
         * mail opt-in tracking, auto sign-in, both install-status use cases, the full-reg upgrade,
         * and the game and tournament complete trackers.
         */
        var userAttributionService: Provider<UserAttributionService>
        /**
         * Plain provider. Through it the promo service reaches three ad loggers, the session, mail
         * opt-in and returning-user trackers, getPromoUseCase, auto sign-in, the full-reg upgrade,
         * the two game-complete trackers and mainPresenter.
         */
        var promoServiceProvider: Provider<PromoService>
        var logAdDismissedUseCase: Provider<LogAdDismissedUseCase>
        var logAdEngageUseCase: Provider<LogAdEngageUseCase>
        var logAdDisplayedUseCase: Provider<LogAdDisplayedUseCase>
        /**
         * Plain provider taken by a large share of the bindings below. Views that call
         * getSessionService() on appComponent themselves reach the same getter that this provider
         * calls.
         */
        var sessionService: Provider<SessionService>
        /**
         * Made by ControllersModule even though it is typed as a use case. Both ad helpers take
         * this one cached instance.
         */
        var retryAdCacheUseCase: Provider<RetryAdCacheUseCase>
        /**
         * The same cached helper reaches the adserve controller and mainPresenter. Both therefore
         * talk to one interstitial helper and, through it, to this component's progress dialog.
         */
        var interstitialHelper: Provider<AdAppLovinMAXInterstitialHelper>
        var reStartDeclineCounterUseCase: Provider<ReStartDeclineCounterUseCase>
        var incrementDailyPlayCounterUseCase: Provider<IncrementDailyPlayCounterUseCase>
        var incrementDeclineCounterUseCase: Provider<IncrementDeclineCounterUseCase>
        var rewardedAdsPreloadCheckUseCase: Provider<RewardedAdsPreloadCheckUseCase>
        var logRewardedModalAcceptUseCase: Provider<LogRewardedModalAcceptUseCase>
        var logRewardedModalDeclineUseCase: Provider<LogRewardedModalDeclineUseCase>
        var logRewardedModalServeUseCase: Provider<LogRewardedModalServeUseCase>
        var logRewardedVideoNotOfferedUseCase: Provider<LogRewardedVideoNotOfferedUseCase>
        /**
         * Cached once, like the interstitial helper, and shared by the adserve controller and
         * mainPresenter.
         */
        var rewardedVideoHelper: Provider<AdAppLovinMAXRewardedVideoHelper>
        /**
         * Plain provider read by the adserve controller and trackUserVisitUseCase.
         */
        var tokenService: Provider<TokenService>
        var logAdAttemptEventUseCase: Provider<LogAdAttemptEventUseCase>
        var adserveController: Provider<ActionController>
        /**
         * Plain provider read by the local complete-sweeps use case, completeGameUseCase and
         * startSweepsUseCase.
         */
        var sweepService: Provider<SweepService>
        var sweepsController: Provider<ActionController>
        var subscreenController: Provider<ActionController>
        var animationController: Provider<ActionController>
        var slotsController: Provider<ActionController>
        var resetContentPathController: Provider<ActionController>
        var userRegLevelController: Provider<ActionController>
        /**
         * Plain provider read by the pop-up controller, showAdPreferenceUseCase and the splash
         * presenter.
         */
        var logService: Provider<LogService>
        var popUpController: Provider<ActionController>
        /**
         * Every presenter built in this file takes this helper. All screens injected through one
         * component and its children therefore share one ActionPathHelper and the controllers
         * behind it.
         */
        var actionPathHelper: Provider<ActionPathHelper>
        var completeGameUseCase: Provider<CompleteGameUseCase>
        /**
         * Plain DAO provider read by the sign-out, first-time registration type, link-detected,
         * user-visit, refresh-cloud-variables and mini-reg-plus use cases.
         * SetPasswordPresenterImpl takes the DAO straight from appComponent instead.
         */
        var cloudVariablesDao: Provider<CloudVariablesDao>
        var navigationLogService: Provider<NavigationLogService>
        var sessionLogService: Provider<SessionLogService>
        /**
         * Plain Application provider used by the sign-out, user-session, user-visit and
         * sign-out-tracking use cases.
         */
        var application: Provider<Application>
        var signOutUseCase: Provider<SignOutUseCase>
        var setFirstTimeDateRegistrationTypeUseCase: Provider<SetFirstTimeDateRegistrationTypeUseCase>
        var showAdPreferenceUseCase: Provider<ShowAdPreferenceUseCase>
        var onLinkDetectedUseCase: Provider<OnLinkDetectedUseCase>
        var validatePromoActivityUseCase: Provider<ValidatePromoActivityUseCase>
        var registrationService: Provider<RegistrationService>
        var verifyEmailUseCase: Provider<VerifyEmailUseCase>
        var trackMixPanelStartedUseCase: Provider<TrackMixPanelStartedUseCase>
        /**
         * Plain provider for the analytics engine, read by the AppsFlyer init, returning-user and
         * MAID token use cases.
         */
        var analyticsManager: Provider<AnalyticsManagerEngine>
        var initAppsFlyerUseCase: Provider<InitAppsFlyerUseCase>
        /**
         * Plain VIP service provider. The VIP status presenter in FragmentInjectorComponentImpl
         * also reads it, besides the tracking and VIP use cases here.
         */
        var vipService: Provider<VipService>
        /**
         * Plain provider read by the session and visit trackers, the nav bar user-details and
         * level icon use cases, the set-password fetch, and each level, rewards and tokens
         * drop-down use case.
         */
        var rewardsService: Provider<RewardsService>
        var trackUserSessionEventUseCase: Provider<TrackUserSessionEventUseCase>
        var trackMailOptInsLogService: Provider<TrackMailOptInsLogService>
        var trackMailOptInsUseCase: Provider<TrackMailOptInsUseCase>
        var trackUserVisitUseCase: Provider<TrackUserVisitUseCase>
        var getPromoUseCase: Provider<GetPromoUseCase>
        var logAdFailOverEventUseCase: Provider<LogAdFailOverEventUseCase>
        var uiTapUseCase: Provider<UITapUseCase>
        var interstitialAdsPreLoadCheckUseCase: Provider<InterstitialAdsPreLoadCheckUseCase>
        var getBlockedUserRedirectUrlUseCase: Provider<GetBlockedUserRedirectURLUseCase>
        var logForbiddenUserDialogShownUseCase: Provider<LogForbiddenUserDialogShown>
        var trackReturningUserUseCase: Provider<TrackReturningUserUseCase>
        var userComplianceService: Provider<UserComplianceService>
        var storeSellUserDataFlagUseCase: Provider<StoreSellUserDataFlagUseCase>
        var userAgentService: Provider<UserAgentService>
        var getPubDataUseCase: Provider<GetPubDataUseCase>
        var getCurrentTimeStampUseCase: Provider<GetCurrentTimeStampUseCase>
        var notifyPrivacyManagerUpdateUseCase: Provider<NotifyPrivacyManagerUpdateUseCase>
        var syncComplianceInfoUseCase: Provider<SyncComplianceInfoUseCase>
        var getPendingGuestSellUserDataFlagUseCase: Provider<GetPendingGuestSellUserDataFlagUseCase>
        var setUpMaidTokenUseCase: Provider<SetUpMAIDTokenUseCase>
        /**
         * Memoized, so two MainActivity objects injected through one component share a
         * MainPresenter. A component from another build() call has its own.
         */
        var mainPresenter: Provider<MainPresenter>
        var registrationEventsUseCase: Provider<RegistrationEventsUseCase>
        var trackSessionPopUpUseCase: Provider<TrackSessionPopUpUseCase>
        /**
         * Memoized per component, like mainPresenter. In this file only AuthenticationActivity
         * reads it.
         */
        var authenticationPresenter: Provider<AuthenticationPresenter>
        var sweepsLogService: Provider<SweepsLogService>
        var startSweepsUseCase: Provider<StartSweepsUseCase>
        var processingAnimationPresenter: Provider<ProcessingAnimationPresenter>
        var qaToolsPresenter: Provider<QAToolsPresenter>
        /**
         * The seven nav bar use cases, from here to tokensIconClickUseCase, are read in this file
         * only by NavBarPresenterImpl. ActivityViewInjectorComponentImpl makes that presenter new
         * for each NavBar, yet all those presenters share these cached use cases.
         */
        var navBarFetchUserDetailsUseCase: Provider<NavBarFetchUserDetailsUseCase>
        var vipIconClickUseCase: Provider<VipIconClickUseCase>
        var getVipStatusUseCase: Provider<GetVipStatusUseCase>
        var navBarInitialCheckUseCase: Provider<NavBarInitialCheckUseCase>
        var levelIconClickUseCase: Provider<LevelIconClickUseCase>
        var rewardsIconClickUseCase: Provider<RewardsIconClickUseCase>
        var tokensIconClickUseCase: Provider<TokensIconClickUseCase>
        /**
         * These three hamburger menu use cases feed the HamburgerMenuPresenterImpl that is built
         * for each HamburgerMenu view.
         */
        var trackHamburgerMenuTapUseCase: Provider<TrackHamburgerMenuTapUseCase>
        var fillHamburgerMenuUseCase: Provider<FillHamburgerMenuUseCase>
        var getHamburgerMenuItemUseCase: Provider<GetHamburgerMenuItemUseCase>
        /**
         * autoSignInUserUseCase through trackInstallEventUseCase are inputs of the splash
         * presenter only.
         */
        var autoSignInUserUseCase: Provider<AutoSignInUserUseCase>
        var cacheUserAgentDataUseCase: Provider<CacheUserAgentDataUseCase>
        var getInstallEventStatusUseCase: Provider<GetInstallEventStatusUseCase>
        var updateInstallEventStatusUseCase: Provider<UpdateInstallEventStatusUseCase>
        var trackInstallEventUseCase: Provider<TrackInstallEventUseCase>
        /**
         * This field and trackSignOutUseCase are read only by UserLoginPresenterImpl, which
         * injectSignInView builds.
         */
        var refreshCloudVariablesUseCase: Provider<RefreshCloudVariablesUseCase>
        var trackSignOutUseCase: Provider<TrackSignOutUseCase>
        /**
         * Plain provider passed to the mini-reg-plus use case and to both upgrade use cases.
         */
        var userRegistrationErrorHandlerService: Provider<UserRegistrationErrorHandlerService>
        var miniRegPlusUseCase: Provider<MiniRegPlusUseCase>
        var verificationPstsupTriesUseCase: Provider<VerificationPstsupTriesUseCase>
        var upgradeToMiniRegPlusUseCase: Provider<UpgradeToMiniRegPlusUseCase>
        var upgradeToFullRegUseCase: Provider<UpgradeToFullRegUseCase>
        var initFullRegUpgradeUseCase: Provider<InitFullRegUpgradeUseCase>
        var initVerifyEmailUseCase: Provider<InitVerifyEmailUseCase>
        var setPasswordFetchUserDetailsUseCase: Provider<SetPasswordFetchUserDetailsUseCase>
        /**
         * fetchLevelUseCase through fetchTokensStatusUseCase back the drop-down presenters in
         * FragmentInjectorComponentImpl. fetchRewardsUrlUseCase goes into four of them and
         * navigationLogUseCase into three.
         */
        var fetchLevelUseCase: Provider<FetchLevelUseCase>
        var fetchRewardsUrlUseCase: Provider<FetchRewardsUrlUseCase>
        var levelUpUseCase: Provider<LevelUpUseCase>
        var navigationLogUseCase: Provider<NavigationLogUseCase>
        var rewardsDropDownUseCase: Provider<RewardsDropDownUseCase>
        var fetchTokensStatusUseCase: Provider<FetchTokensStatusUseCase>
        /**
         * Plain provider read by the pending-end-game, machine init, spin and after-spin use
         * cases, and by the home and slot machines presenters.
         */
        var tournamentService: Provider<TournamentService>
        var checkForPendingEndGameUseCase: Provider<CheckForPendingEndGameUseCase>
        var hubLoadEventUseCase: Provider<HubLoadEventUseCase>
        var getAllAvailableSweepstakesUseCase: Provider<GetAllAvailableSweepstakesUseCase>
        var sweepWallStartSweepEventUseCase: Provider<SweepWallStartSweepEventUseCase>
        var landedInSweepScreenUseCase: Provider<LandedInSweepScreenUseCase>
        /**
         * Plain provider behind five of the six config launcher use cases that follow.
         * setServerUseCase takes appPref instead.
         */
        var configLauncherService: Provider<ConfigLauncherService>
        var getConfigLauncherMainMenuConfigUseCase: Provider<GetConfigLauncherMainMenuConfigUseCase>
        var setServerUseCase: Provider<SetServerUseCase>
        var setSaveResponsesUseCase: Provider<SetSaveResponsesUseCase>
        var getLoggedExceptionsUseCase: Provider<GetLoggedExceptionsUseCase>
        var getScenarioDetailsConfigUseCase: Provider<GetScenarioDetailsConfigUseCase>
        var setMockEndpointFlagUseCase: Provider<SetMockEndpointFlagUseCase>
        /**
         * Plain provider read by the game and tournament complete trackers, the init-time and
         * load-time setters, and the slot machines presenter.
         */
        var slotsLogService: Provider<SlotsLogService>
        var trackGameCompleteUseCase: Provider<TrackGameCompleteUseCase>
        var trackTournamentCompleteUseCase: Provider<TrackTournamentCompleteUseCase>
        /**
         * initMachineUseCase through setSlotMachineLoadTimeUseCase are read in this file only by
         * the slot machines presenter in FragmentViewInjectorComponentImpl.
         */
        var initMachineUseCase: Provider<InitMachineUseCase>
        var spinMachineUseCase: Provider<SpinMachineUseCase>
        var getAfterSpinActionUseCase: Provider<GetAfterSpinActionUseCase>
        var getNextAvailableSweepUseCase: Provider<GetNextAvailableSweepUseCase>
        var drasaTixUseCase: Provider<DrasaTixUseCase>
        var setSlotMachineInitTimeUseCase: Provider<SetSlotMachineInitTimeUseCase>
        var setSlotMachineLoadTimeUseCase: Provider<SetSlotMachineLoadTimeUseCase>
        /**
         * Sets the activity handler first, then the resource handler from appComponent. A null
         * handler throws NullPointerException before it is stored, and activityHandler stays set
         * on the activity. No presenter is injected here.
         */
        override fun injectAppNexusBannerViewActivity(appNexusBannerViewActivity: AppNexusBannerViewActivity) {
            appNexusBannerViewActivity.activityHandler = activityHandler.get()
            val handler: ResourceHandler = appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(handler)
            appNexusBannerViewActivity.resourceHandler = handler
        }

        /**
         * Fills six fields in a fixed order: the activity handler, the memoized main presenter,
         * then preferences, resource handler and sound player straight from appComponent, and last
         * the shared progress dialog. The first mainPresenter.get() resolves its thirty-five
         * inputs, including the action path helper, the controllers and both ad helpers, unless
         * something has already cached them, so that cost falls on this call. A null from any
         * appComponent getter throws NullPointerException and leaves the later fields unset.
         */
        override fun injectMainActivity(mainActivity: MainActivity) {
            mainActivity.activityHandler = activityHandler.get()
            mainActivity.mainPresenter = mainPresenter.get()
            val pref: AppPref = appComponent!!.getAppPref()
            Preconditions.checkNotNullFromComponent(pref)
            mainActivity.preferences = pref
            val handler: ResourceHandler = appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(handler)
            mainActivity.resourceHandler = handler
            val player: SoundPlayer = appComponent!!.getSoundPlayer()
            Preconditions.checkNotNullFromComponent(player)
            mainActivity.soundPlayer = player
            mainActivity.progressDialog = progressDialog.get()
        }

        /**
         * Sets the activity handler and the cached authentication presenter before the resource
         * handler. The presenter's first get() resolves its nine inputs, such as
         * registration-event and session pop-up tracking, unless the component already holds them.
         */
        override fun injectAuthenticationActivity(authenticationActivity: AuthenticationActivity) {
            authenticationActivity.activityHandler = activityHandler.get()
            authenticationActivity.authenticationPresenter = authenticationPresenter.get()
            val handler: ResourceHandler = appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(handler)
            authenticationActivity.resourceHandler = handler
        }

        /**
         * The order differs from the other activities: the sound player comes before the
         * presenter, and the resource handler comes last. The presenter's first get() also builds
         * startSweepsUseCase and a local sweeps-entry animation use case, and both exist only as
         * inputs to this presenter.
         */
        override fun injectProcessingAnimationActivity(processingAnimationActivity: ProcessingAnimationActivity) {
            processingAnimationActivity.activityHandler = activityHandler.get()
            val player: SoundPlayer = appComponent!!.getSoundPlayer()
            Preconditions.checkNotNullFromComponent(player)
            processingAnimationActivity.soundPlayer = player
            processingAnimationActivity.presenter = processingAnimationPresenter.get()
            val handler: ResourceHandler = appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(handler)
            processingAnimationActivity.resourceHandler = handler
        }

        /**
         * Takes the QA tools presenter, then preferences, resource handler and true time as values
         * from appComponent. Each getter result is checked as it comes back, so a null partway
         * through leaves the earlier fields set and the later ones untouched.
         */
        override fun injectQAToolsActivity(qaToolsActivity: QAToolsActivity) {
            qaToolsActivity.activityHandler = activityHandler.get()
            qaToolsActivity.presenter = qaToolsPresenter.get()
            val pref: AppPref = appComponent!!.getAppPref()
            Preconditions.checkNotNullFromComponent(pref)
            qaToolsActivity.appPref = pref
            val handler: ResourceHandler = appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(handler)
            qaToolsActivity.resourceHandler = handler
            val time: MyTrueTime = appComponent!!.getTrueTime()
            Preconditions.checkNotNullFromComponent(time)
            qaToolsActivity.trueTime = time
        }

        /**
         * A getter, not a stored value: every read builds a new FragmentInjectorComponentImpl with
         * fresh DoubleCheck wrappers for its fragment presenters. For example, reading
         * fragmentInjector twice and injecting a HomeFragment through each read gives two
         * different HomePresenter objects, although both hold this component's one
         * actionPathHelper. Keep the returned injector to share presenters.
         */
        override val fragmentInjector: FragmentInjectorComponent
            get() = FragmentInjectorComponentImpl(self)
        /**
         * Also built fresh on every read. The splash presenter that the child memoizes is
         * therefore shared only among views injected through the same returned object.
         */
        override val activityViewInjector: ActivityViewInjectorComponent
            get() = ActivityViewInjectorComponentImpl(self)

        /**
         * Adapts the app component's analytics engine getter to Provider for analyticsManager.
         * Like every provider class below, it stores only appComponent, keeps no instance, and
         * calls the getter again on every get(). A null from the getter makes
         * checkNotNullFromComponent throw NullPointerException.
         */
        class AnalyticsManagerProvider(appComponent: BaseApplicationComponent?) : Provider<AnalyticsManagerEngine> {
            val appComponent: BaseApplicationComponent?
            override fun get(): AnalyticsManagerEngine {
                val engine = appComponent!!.getAnalyticsManagerEngine()
                Preconditions.checkNotNullFromComponent(engine)
                return engine
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs adLogService. Each of the ten ad-logging use cases holds this lookup, and each
         * fetches the service once, when its own DoubleCheck first resolves.
         */
        class AdLogServiceProvider(appComponent: BaseApplicationComponent?) : Provider<AdLogService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): AdLogService {
                val service = appComponent!!.getAdLogService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Created once in init as a local that feeds only retryAdCacheUseCase. No field holds it.
         */
        class AdsCacheCounterDAOProvider(appComponent: BaseApplicationComponent?) : Provider<AdsCacheCounterDAO> {
            val appComponent: BaseApplicationComponent?
            override fun get(): AdsCacheCounterDAO {
                val dao = appComponent!!.getAdsCacheCounterDao()
                Preconditions.checkNotNullFromComponent(dao)
                return dao
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Feeds only showAdPreferenceUseCase, through a local in init.
         */
        class AdvertisingIdClientInfoHelperProvider(appComponent: BaseApplicationComponent?) : Provider<AdvertisingIdClientHelper> {
            val appComponent: BaseApplicationComponent?
            override fun get(): AdvertisingIdClientHelper {
                val helper = appComponent!!.getAdvertisingIdClientHelper()
                Preconditions.checkNotNullFromComponent(helper)
                return helper
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs appDataService. Each get() makes a new appComponent call, so every
         * DoubleCheck-wrapped binding that takes this provider fetches the service once, at its
         * own first resolution, and later reads never ask again.
         */
        class AppDataServiceProvider(appComponent: BaseApplicationComponent?) : Provider<AppDataService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): AppDataService {
                val service = appComponent!!.getAppDataService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Feeds only the local AppNexus params use case, which in turn goes into the adserve
         * controller.
         */
        class AppNexusParamsServiceProvider(appComponent: BaseApplicationComponent?) : Provider<AppNexusParamsService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): AppNexusParamsService {
                val service = appComponent!!.getAppNexusParamsService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs appPref. The activities injected here bypass it and call getAppPref() on
         * appComponent directly, which reaches the same getter.
         */
        class AppPrefProvider(appComponent: BaseApplicationComponent?) : Provider<AppPref> {
            val appComponent: BaseApplicationComponent?
            override fun get(): AppPref {
                val pref = appComponent!!.getAppPref()
                Preconditions.checkNotNullFromComponent(pref)
                return pref
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs application, which the sign-out and session-tracking use cases take.
         */
        class ApplicationProvider(appComponent: BaseApplicationComponent?) : Provider<Application> {
            val appComponent: BaseApplicationComponent?
            override fun get(): Application {
                val application = appComponent!!.getApplication()
                Preconditions.checkNotNullFromComponent(application)
                return application
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs cloudVariablesDao. SetPasswordPresenterImpl calls the same getCloudVariablesDao()
         * getter directly, without this provider.
         */
        class CloudVariablesDAOProvider(appComponent: BaseApplicationComponent?) : Provider<CloudVariablesDao> {
            val appComponent: BaseApplicationComponent?
            override fun get(): CloudVariablesDao {
                val dao = appComponent!!.getCloudVariablesDao()
                Preconditions.checkNotNullFromComponent(dao)
                return dao
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs configLauncherService for five of the config launcher use cases.
         */
        class ConfigLauncherServiceProvider(appComponent: BaseApplicationComponent?) : Provider<ConfigLauncherService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): ConfigLauncherService {
                val service = appComponent!!.getConfigLauncherService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Feeds only hubLoadEventUseCase, through a local in init.
         */
        class HubLogServiceProvider(appComponent: BaseApplicationComponent?) : Provider<HubLogService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): HubLogService {
                val service = appComponent!!.getHubLogService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs logService for the pop-up controller, showAdPreferenceUseCase and the splash
         * presenter.
         */
        class LogServiceProvider(appComponent: BaseApplicationComponent?) : Provider<LogService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): LogService {
                val service = appComponent!!.getLogService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Feeds only setUpMaidTokenUseCase, through a local in init.
         */
        class MobileAuthRegServiceProvider(appComponent: BaseApplicationComponent?) : Provider<MobileAuthRegService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): MobileAuthRegService {
                val service = appComponent!!.getMobileAuthRegService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs trueTime. QAToolsActivity calls the same getTrueTime() getter directly.
         */
        class MyTrueTimeProvider(appComponent: BaseApplicationComponent?) : Provider<MyTrueTime> {
            val appComponent: BaseApplicationComponent?
            override fun get(): MyTrueTime {
                val time = appComponent!!.getTrueTime()
                Preconditions.checkNotNullFromComponent(time)
                return time
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs navigationLogService for the sign-out, icon-click, hamburger-tap and
         * navigation-log use cases.
         */
        class NavigationLogServiceProvider(appComponent: BaseApplicationComponent?) : Provider<NavigationLogService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): NavigationLogService {
                val service = appComponent!!.getNavigationLogService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class PromoServiceProvider(appComponent: BaseApplicationComponent?) : Provider<PromoService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): PromoService {
                val service = appComponent!!.getPromoService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs registrationService for the verify-email, mini-reg-plus, verification-tries, both
         * upgrade and init-verify-email use cases.
         */
        class RegistrationServiceProvider(appComponent: BaseApplicationComponent?) : Provider<RegistrationService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): RegistrationService {
                val service = appComponent!!.getRegistrationService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class RewardsServiceProvider(appComponent: BaseApplicationComponent?) : Provider<RewardsService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): RewardsService {
                val service = appComponent!!.getRewardsService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Feeds only getPubDataUseCase, through a local in init.
         */
        class ServerConfigProvider(appComponent: BaseApplicationComponent?) : Provider<ServerConfig> {
            val appComponent: BaseApplicationComponent?
            override fun get(): ServerConfig {
                val config = appComponent!!.getServerConfig()
                Preconditions.checkNotNullFromComponent(config)
                return config
            }

            init {
                this.appComponent = appComponent
            }
        }

        class SessionLogServiceProvider(appComponent: BaseApplicationComponent?) : Provider<SessionLogService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): SessionLogService {
                val service = appComponent!!.getSessionLogService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Backs sessionService. Several view injectors call getSessionService() on appComponent
         * directly, so they reach this getter without going through the provider.
         */
        class SessionServiceProvider(appComponent: BaseApplicationComponent?) : Provider<SessionService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): SessionService {
                val service = appComponent!!.getSessionService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Feeds only initMachineUseCase, through a local in init.
         */
        class SlotMachinesServiceProvider(appComponent: BaseApplicationComponent?) : Provider<SlotMachinesService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): SlotMachinesService {
                val service = appComponent!!.getSlotMachinesService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class SlotsLogServiceProvider(appComponent: BaseApplicationComponent?) : Provider<SlotsLogService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): SlotsLogService {
                val service = appComponent!!.getSlotsLogService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class SweepServiceProvider(appComponent: BaseApplicationComponent?) : Provider<SweepService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): SweepService {
                val service = appComponent!!.getSweepService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class SweepsLogServiceProvider(appComponent: BaseApplicationComponent?) : Provider<SweepsLogService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): SweepsLogService {
                val service = appComponent!!.getSweepsLogService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class TokenServiceProvider(appComponent: BaseApplicationComponent?) : Provider<TokenService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): TokenService {
                val service = appComponent!!.getTokenService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class TournamentServiceProvider(appComponent: BaseApplicationComponent?) : Provider<TournamentService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): TournamentService {
                val service = appComponent!!.getTournamentService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class TrackMailOptInsLogServiceProvider(appComponent: BaseApplicationComponent?) : Provider<TrackMailOptInsLogService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): TrackMailOptInsLogService {
                val service = appComponent!!.getTrackMailOptInsLogService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Feeds only uiTapUseCase, through a local. The presenters share that cached use case, not
         * this provider.
         */
        class UiTapLogServiceProvider(appComponent: BaseApplicationComponent?) : Provider<UITapLogService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): UITapLogService {
                val service = appComponent!!.getUITapLogService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class UserAgentServiceProvider(appComponent: BaseApplicationComponent?) : Provider<UserAgentService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): UserAgentService {
                val service = appComponent!!.getUserAgentService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class UserComplianceServiceProvider(appComponent: BaseApplicationComponent?) : Provider<UserComplianceService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): UserComplianceService {
                val service = appComponent!!.getUserComplianceService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Feeds only the user attribution service, through a local in init.
         */
        class UserDetailsDaoProvider(appComponent: BaseApplicationComponent?) : Provider<UserDetailsDAO> {
            val appComponent: BaseApplicationComponent?
            override fun get(): UserDetailsDAO {
                val dao = appComponent!!.getUserDetailsDao()
                Preconditions.checkNotNullFromComponent(dao)
                return dao
            }

            init {
                this.appComponent = appComponent
            }
        }

        class UserDetailsServiceProvider(appComponent: BaseApplicationComponent?) : Provider<UserDetailsService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): UserDetailsService {
                val service = appComponent!!.getUserDetailsService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class UserRegistrationErrorHandlerServiceProvider(appComponent: BaseApplicationComponent?) : Provider<UserRegistrationErrorHandlerService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): UserRegistrationErrorHandlerService {
                val service = appComponent!!.getUserRegistrationErrorHandlerService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        /**
         * Feeds only trackReturningUserUseCase, through a local in init.
         */
        class UserStatusServiceProvider(appComponent: BaseApplicationComponent?) : Provider<UserStatusService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): UserStatusService {
                val service = appComponent!!.getUserStatusService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        class VipServiceProvider(appComponent: BaseApplicationComponent?) : Provider<VipService> {
            val appComponent: BaseApplicationComponent?
            override fun get(): VipService {
                val service = appComponent!!.getVipService()
                Preconditions.checkNotNullFromComponent(service)
                return service
            }

            init {
                this.appComponent = appComponent
            }
        }

        // Builds the provider graph; module-provided bindings are memoized through DoubleCheck.
        init {
            // Made first, since the progress dialog and every controller below take it. Like each
            // DoubleCheck here, the wrapped factory does nothing until the first get().
            activityHandler = DoubleCheck.provider(`ActivityModule_ProvideActivity$app_prodBuildReleaseModulesReleaseFactory`(activityModule))
            // These plain providers only store appComponent when they are created. No getter on it
            // runs until something calls get().
            appDataService = AppDataServiceProvider(appComponent)
            appPref = AppPrefProvider(appComponent)
            userDetailsService = UserDetailsServiceProvider(appComponent)
            // Kept as a local because only the open-URL controller takes it. When it first
            // resolves it reads userDetailsService once, and the object it produces is then reused
            // for as long as this component lives.
            val userUrlCredentialsProvider = DoubleCheck.provider(UseCaseModule_ProvideUserUrlCredentialsFactory(useCaseModule, userDetailsService))
            openUrlController = DoubleCheck.provider(ControllersModule_ProvidesOpenUrlControllerFactory(controllersModule, activityHandler, appPref, userUrlCredentialsProvider))
            adHelper = DoubleCheck.provider(ActivityModule_ProvidesAdHelperFactory(activityModule))
            progressDialog = DoubleCheck.provider(ActivityModule_ProvidePCHAppProgressDialogFactory(activityModule, activityHandler))
            adLogService = AdLogServiceProvider(appComponent)
            logAdStartUseCase = DoubleCheck.provider(UseCaseModule_ProvidesLogAdStartUseCaseFactory(useCaseModule, adLogService))
            trueTime = MyTrueTimeProvider(appComponent)
            val userDetailsDaoProvider = UserDetailsDaoProvider(appComponent)
            // Built from trueTime and a local UserDetailsDAO provider that nothing else uses. The
            // result is one cached attribution service for all of its readers.
            userAttributionService = DoubleCheck.provider(AnalyticsModule_ProvidesUserAttributionServiceFactory(analyticsModule, trueTime, userDetailsDaoProvider))
            promoServiceProvider = PromoServiceProvider(appComponent)
            // The dismissed, engage and displayed loggers take the same three inputs, but each has
            // its own DoubleCheck. The component therefore holds three distinct use cases over one
            // shared attribution service.
            logAdDismissedUseCase = DoubleCheck.provider(UseCaseModule_ProvidesLogAdDismissedUseCaseFactory(useCaseModule, adLogService, userAttributionService, promoServiceProvider))
            logAdEngageUseCase = DoubleCheck.provider(UseCaseModule_ProvideLogAdEngageUseCaseFactory(useCaseModule, adLogService, userAttributionService, promoServiceProvider))
            logAdDisplayedUseCase = DoubleCheck.provider(UseCaseModule_ProvidesLogAdDisplayedUseCaseFactory(useCaseModule, adLogService, userAttributionService, promoServiceProvider))
            sessionService = SessionServiceProvider(appComponent)
            val adsCacheCounterDaoProvider = AdsCacheCounterDAOProvider(appComponent)
            // All three inputs are plain app-level providers, one of them the local
            // ads-cache-counter DAO.
            retryAdCacheUseCase = DoubleCheck.provider(ControllersModule_ProvidesRetryAdCacheUseCaseFactory(controllersModule, appDataService, sessionService, adsCacheCounterDaoProvider))
            // Worked chain: the first get() resolves progressDialog, which resolves
            // activityHandler, then the four ad loggers and retryAdCacheUseCase. When the
            // rewarded-video helper resolves later, it reuses each of those cached objects.
            // Building both helpers thus creates one dialog, one activity handler and one of each
            // shared logger.
            interstitialHelper = DoubleCheck.provider(ActivityModule_ProvidesAdAppLovinMAXInterstitialHelperFactory(activityModule, progressDialog, logAdStartUseCase, logAdDismissedUseCase, logAdEngageUseCase, logAdDisplayedUseCase, retryAdCacheUseCase))
            reStartDeclineCounterUseCase = DoubleCheck.provider(UseCaseModule_ProvidesReStartDeclineCounterUseCaseFactory(useCaseModule, appPref))
            incrementDailyPlayCounterUseCase = DoubleCheck.provider(UseCaseModule_ProvidesIncrementDailyPlayCounterUseCaseFactory(useCaseModule, appPref))
            incrementDeclineCounterUseCase = DoubleCheck.provider(UseCaseModule_ProvidesIncrementDeclineCounterUseCaseFactory(useCaseModule, appPref))
            rewardedAdsPreloadCheckUseCase = DoubleCheck.provider(UseCaseModule_ProvidesRewardedAdsPreloadCheckUseCaseFactory(useCaseModule, appDataService))
            logRewardedModalAcceptUseCase = DoubleCheck.provider(UseCaseModule_ProvidesLogRewardedModalAcceptUseCaseFactory(useCaseModule, adLogService))
            logRewardedModalDeclineUseCase = DoubleCheck.provider(UseCaseModule_ProvidesLogRewardedModalDeclineUseCaseFactory(useCaseModule, adLogService))
            logRewardedModalServeUseCase = DoubleCheck.provider(UseCaseModule_ProvidesLogRewardedModalServeUseCaseFactory(useCaseModule, adLogService))
            logRewardedVideoNotOfferedUseCase = DoubleCheck.provider(UseCaseModule_ProvidesLogRewardedVideoNotOfferedUseCaseFactory(useCaseModule, adLogService))
            // Fourteen providers follow the module, in the order the factory expects. The dialog,
            // the retry use case and the four ad loggers are the same cached objects the
            // interstitial helper holds. The three counters, the preload check and the three modal
            // loggers are read nowhere else. logRewardedVideoNotOfferedUseCase is shared with the
            // adserve controller.
            rewardedVideoHelper = DoubleCheck.provider(ActivityModule_ProvidesAdAppLovinMAXRewardedVideoHelperFactory(activityModule, progressDialog, retryAdCacheUseCase, reStartDeclineCounterUseCase, incrementDailyPlayCounterUseCase, incrementDeclineCounterUseCase, rewardedAdsPreloadCheckUseCase, logAdStartUseCase, logAdDismissedUseCase, logAdEngageUseCase, logAdDisplayedUseCase, logRewardedModalAcceptUseCase, logRewardedModalDeclineUseCase, logRewardedModalServeUseCase, logRewardedVideoNotOfferedUseCase))
            tokenService = TokenServiceProvider(appComponent)
            logAdAttemptEventUseCase = DoubleCheck.provider(UseCaseModule_ProvideLogAdAttemptEventUseCaseFactory(useCaseModule, adLogService))
            val appNexusParamsServiceProvider = AppNexusParamsServiceProvider(appComponent)
            // A local fed by app data, session and the local AppNexus params service. Only the
            // adserve controller takes it.
            val appNexusParamsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAppNexusParamsUseCaseFactory(useCaseModule, appDataService, sessionService, appNexusParamsServiceProvider))
            // Eleven providers follow the module, among them all three ad helpers. Resolving this
            // controller can therefore create the ad helpers and the progress dialog if they are
            // not cached yet.
            adserveController = DoubleCheck.provider(ControllersModule_ProvidesAdserveControllerFactory(controllersModule, activityHandler, appPref, adHelper, interstitialHelper, rewardedVideoHelper, sessionService, tokenService, appDataService, logAdAttemptEventUseCase, logRewardedVideoNotOfferedUseCase, appNexusParamsUseCaseProvider))
            sweepService = SweepServiceProvider(appComponent)
            // A local that reaches the sweeps controller only.
            val completeSweepsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCompleteSweepsUseCaseFactory(useCaseModule, appDataService, sessionService, sweepService))
            sweepsController = DoubleCheck.provider(ControllersModule_ProvidesSweepsControllerFactory(controllersModule, activityHandler, appPref, completeSweepsUseCaseProvider))
            subscreenController = DoubleCheck.provider(ControllersModule_ProvidesSubscreenControllerFactory(controllersModule, activityHandler, appPref, sessionService))
            animationController = DoubleCheck.provider(ControllersModule_ProvidesAnimationControllerFactory(controllersModule, activityHandler, appPref))
            slotsController = DoubleCheck.provider(ControllersModule_ProvidesSlotsControllerFactory(controllersModule, activityHandler, appPref))
            resetContentPathController = DoubleCheck.provider(ControllersModule_ProvidesResetContentPathControllerFactory(controllersModule, activityHandler, appPref))
            userRegLevelController = DoubleCheck.provider(ControllersModule_ProvidesUserRegLevelControllerFactory(controllersModule, activityHandler, appPref))
            logService = LogServiceProvider(appComponent)
            // Of all the controllers here, only the pop-up controller also takes logService.
            popUpController = DoubleCheck.provider(ControllersModule_ProvidesPopUpControllerFactory(controllersModule, activityHandler, appPref, logService))
            // A local, read only by the controller factory on the next line.
            val storeLauncherControllerProvider = DoubleCheck.provider(ControllersModule_ProvidesStoreLauncherControllerFactory(controllersModule, activityHandler, appPref))
            // Collects ten controllers: the nine stored fields plus the local store-launcher one.
            // The nine fields are all Provider<ActionController>, so swapping two of them in this
            // argument list would still compile and put a controller in the wrong slot. Keep the
            // order in line with the factory's parameters.
            val actionControllerFactoryProvider = DoubleCheck.provider(ControllersModule_ProvidesActionControllerFactoryFactory(controllersModule, openUrlController, adserveController, sweepsController, subscreenController, animationController, slotsController, resetContentPathController, userRegLevelController, popUpController, storeLauncherControllerProvider))
            // Takes the app data provider and the controller factory. The presenters reach the
            // controllers through this one helper.
            actionPathHelper = DoubleCheck.provider(ActionPathModule_ProvideActionPathHelperFactory(actionPathModule, appDataService, actionControllerFactoryProvider))
            completeGameUseCase = DoubleCheck.provider(UseCaseModule_ProvidesCompleteGameUseCaseFactory(useCaseModule, sweepService, sessionService))
            cloudVariablesDao = CloudVariablesDAOProvider(appComponent)
            navigationLogService = NavigationLogServiceProvider(appComponent)
            sessionLogService = SessionLogServiceProvider(appComponent)
            application = ApplicationProvider(appComponent)
            // Six inputs, five of them plain app-level providers. mainPresenter and the splash
            // presenter share this cached sign-out use case.
            signOutUseCase = DoubleCheck.provider(UseCaseModule_ProvideSignOutUseCaseFactory(useCaseModule, sessionService, appDataService, cloudVariablesDao, navigationLogService, sessionLogService, application))
            setFirstTimeDateRegistrationTypeUseCase = DoubleCheck.provider(UseCaseModule_ProvideSetFirstTimeDataRegistrationTypeUseCaseFactory(useCaseModule, sessionService, trueTime, cloudVariablesDao))
            val advertisingIdClientInfoHelperProvider = AdvertisingIdClientInfoHelperProvider(appComponent)
            showAdPreferenceUseCase = DoubleCheck.provider(UseCaseModule_ProvideShowAdPreferenceUseCaseFactory(useCaseModule, appDataService, advertisingIdClientInfoHelperProvider, logService))
            // Link detection mixes plain providers with the cached attribution service, so it
            // shares attribution state with the ad loggers.
            onLinkDetectedUseCase = DoubleCheck.provider(UseCaseModule_ProvideOnLinkDetectedUseCaseFactory(useCaseModule, sessionService, appDataService, cloudVariablesDao, userAttributionService))
            validatePromoActivityUseCase = DoubleCheck.provider(UseCaseModule_ProvideValidatePromoActivityUseCaseFactory(useCaseModule, appDataService, sessionService))
            registrationService = RegistrationServiceProvider(appComponent)
            verifyEmailUseCase = DoubleCheck.provider(UseCaseModule_ProvideVerifyEmailUseCaseFactory(useCaseModule, registrationService, sessionService, appDataService))
            trackMixPanelStartedUseCase = DoubleCheck.provider(UseCaseModule_ProvidesTrackMixPanelStartedUseCaseFactory(useCaseModule, sessionLogService))
            analyticsManager = AnalyticsManagerProvider(appComponent)
            initAppsFlyerUseCase = DoubleCheck.provider(UseCaseModule_ProvideInitAppsFlyerUseCaseFactory(useCaseModule, analyticsManager, userAttributionService, trueTime))
            vipService = VipServiceProvider(appComponent)
            rewardsService = RewardsServiceProvider(appComponent)
            // Nine inputs. mainPresenter, the splash presenter, and the sign-in, set-password and
            // three registration presenters all share this one cached use case.
            trackUserSessionEventUseCase = DoubleCheck.provider(UseCaseModule_ProvidesTrackUserSessionEventUseCaseFactory(useCaseModule, sessionService, vipService, sessionLogService, trueTime, rewardsService, userAttributionService, appDataService, application, promoServiceProvider))
            trackMailOptInsLogService = TrackMailOptInsLogServiceProvider(appComponent)
            trackMailOptInsUseCase = DoubleCheck.provider(UseCaseModule_ProvideTrackMailOptInsUseCaseFactory(useCaseModule, userAttributionService, promoServiceProvider, trackMailOptInsLogService))
            // Ten inputs. mainPresenter and the splash presenter share it.
            trackUserVisitUseCase = DoubleCheck.provider(UseCaseModule_ProvideTrackUserVisitUseCaseFactory(useCaseModule, sessionService, tokenService, vipService, sessionLogService, trueTime, rewardsService, cloudVariablesDao, appDataService, userAttributionService, application))
            getPromoUseCase = DoubleCheck.provider(UseCaseModule_ProvideGetPromoUseCaseFactory(useCaseModule, sessionService, promoServiceProvider, sessionLogService, appDataService))
            logAdFailOverEventUseCase = DoubleCheck.provider(UseCaseModule_ProvidesLogAdFailOverEventUseCaseFactory(useCaseModule, adLogService))
            val uiTapLogServiceProvider = UiTapLogServiceProvider(appComponent)
            uiTapUseCase = DoubleCheck.provider(UseCaseModule_ProvideUITapUseCaseFactory(useCaseModule, uiTapLogServiceProvider))
            interstitialAdsPreLoadCheckUseCase = DoubleCheck.provider(UseCaseModule_ProvideInterstitialAdsPreLoadCheckUseCaseFactory(useCaseModule, appDataService))
            getBlockedUserRedirectUrlUseCase = DoubleCheck.provider(UseCaseModule_ProvideGetBlockedUserRedirectURLUseCaseFactory(useCaseModule, appDataService))
            logForbiddenUserDialogShownUseCase = DoubleCheck.provider(UseCaseModule_ProvideLogForbiddenUserDialogShownFactory(useCaseModule, sessionLogService))
            val userStatusServiceProvider = UserStatusServiceProvider(appComponent)
            // Eight inputs, including a local user-status provider that nothing else reads.
            // mainPresenter, the splash presenter and the sign-in, set-password and registration
            // presenters share it.
            trackReturningUserUseCase = DoubleCheck.provider(UseCaseModule_ProvideTrackReturningUserUseCaseFactory(useCaseModule, userStatusServiceProvider, sessionLogService, trueTime, sessionService, analyticsManager, userAttributionService, promoServiceProvider, appDataService))
            userComplianceService = UserComplianceServiceProvider(appComponent)
            storeSellUserDataFlagUseCase = DoubleCheck.provider(UseCaseModule_ProvideStoreSellUserDataFlagUseCaseFactory(useCaseModule, userComplianceService))
            val serverConfigProvider = ServerConfigProvider(appComponent)
            userAgentService = UserAgentServiceProvider(appComponent)
            // Takes the local server-config provider, which exists only for this use case, along
            // with the session, user-agent and compliance providers.
            getPubDataUseCase = DoubleCheck.provider(UseCaseModule_ProvideGetPubDataUseCaseFactory(useCaseModule, serverConfigProvider, sessionService, userAgentService, userComplianceService))
            getCurrentTimeStampUseCase = DoubleCheck.provider(UseCaseModule_ProvideGetCurrentTimeStampUseCaseFactory(useCaseModule, trueTime))
            notifyPrivacyManagerUpdateUseCase = DoubleCheck.provider(UseCaseModule_ProvideNotifyPrivacyManagerUpdateUseCaseFactory(useCaseModule, sessionService, userAgentService, userComplianceService))
            syncComplianceInfoUseCase = DoubleCheck.provider(UseCaseModule_ProvideSyncComplianceInfoUseCaseFactory(useCaseModule, userComplianceService, sessionService))
            getPendingGuestSellUserDataFlagUseCase = DoubleCheck.provider(UseCaseModule_ProvideGetPendingGuestSellUserDataFlagUseCaseFactory(useCaseModule, sessionService, userComplianceService))
            val mobileAuthRegServiceProvider = MobileAuthRegServiceProvider(appComponent)
            // Takes a local mobile-auth-reg provider that exists only for this use case, plus
            // session and analytics.
            setUpMaidTokenUseCase = DoubleCheck.provider(UseCaseModule_ProvideSetUpMAIDTokenUseCaseFactory(useCaseModule, sessionService, mobileAuthRegServiceProvider, analyticsManager))
            // Takes thirty-five providers after the module, and every one must be assigned above
            // this line. The two ad helpers it receives are the same cached objects the adserve
            // controller holds, and uiTapUseCase is the same one most presenters here receive.
            mainPresenter = DoubleCheck.provider(PresentersModule_ProvidesMainPresenterFactory(presentersModule, actionPathHelper, appPref, sessionService, appDataService, promoServiceProvider, completeGameUseCase, signOutUseCase, setFirstTimeDateRegistrationTypeUseCase, showAdPreferenceUseCase, onLinkDetectedUseCase, validatePromoActivityUseCase, verifyEmailUseCase, interstitialHelper, rewardedVideoHelper, trackMixPanelStartedUseCase, initAppsFlyerUseCase, trackUserSessionEventUseCase, trackMailOptInsUseCase, trackUserVisitUseCase, getPromoUseCase, logAdFailOverEventUseCase, logAdDismissedUseCase, logAdStartUseCase, uiTapUseCase, interstitialAdsPreLoadCheckUseCase, getBlockedUserRedirectUrlUseCase, logForbiddenUserDialogShownUseCase, trackReturningUserUseCase, storeSellUserDataFlagUseCase, getPubDataUseCase, getCurrentTimeStampUseCase, notifyPrivacyManagerUpdateUseCase, syncComplianceInfoUseCase, getPendingGuestSellUserDataFlagUseCase, setUpMaidTokenUseCase))
            registrationEventsUseCase = DoubleCheck.provider(UseCaseModule_ProvidesRegistrationEventsUseCaseFactory(useCaseModule, sessionLogService, sessionService))
            trackSessionPopUpUseCase = DoubleCheck.provider(UseCaseModule_ProvidesTrackSessionPopUpUseCaseFactory(useCaseModule, sessionLogService, appDataService))
            // Nine providers. Besides actionPathHelper and uiTapUseCase, it shares the sell-data,
            // pub-data, timestamp, privacy-notify and pending-guest use cases with mainPresenter.
            authenticationPresenter = DoubleCheck.provider(PresentersModule_ProvidesAuthenticationPresenterFactory(presentersModule, actionPathHelper, registrationEventsUseCase, trackSessionPopUpUseCase, uiTapUseCase, storeSellUserDataFlagUseCase, getPubDataUseCase, getCurrentTimeStampUseCase, notifyPrivacyManagerUpdateUseCase, getPendingGuestSellUserDataFlagUseCase))
            sweepsLogService = SweepsLogServiceProvider(appComponent)
            startSweepsUseCase = DoubleCheck.provider(UseCaseModule_ProvidesStartSweepsUseCaseFactory(useCaseModule, sessionService, sweepService, appDataService, userDetailsService, sweepsLogService))
            // A local built only for the processing animation presenter.
            val sweepsEntryAnimInitUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesSweepsEntryAnimInitUseCaseFactory(useCaseModule, appDataService))
            processingAnimationPresenter = DoubleCheck.provider(PresentersModule_ProvideProcessingAnimationPresenterFactory(presentersModule, actionPathHelper, startSweepsUseCase, sweepsEntryAnimInitUseCaseProvider))
            // A local built only for the QA tools presenter. It reads the compliance service.
            val getSellUserDataFlagUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetSellUserDataFlagUseCaseFactory(useCaseModule, userComplianceService))
            qaToolsPresenter = DoubleCheck.provider(PresentersModule_ProvideQAToolsPresenterFactory(presentersModule, actionPathHelper, appDataService, sessionService, getSellUserDataFlagUseCaseProvider))
            // Every nav bar use case takes sessionService. The four icon-click ones also take
            // navigationLogService.
            navBarFetchUserDetailsUseCase = DoubleCheck.provider(UseCaseModule_ProvidesNavBarFetchUserDetailsUseCaseFactory(useCaseModule, sessionService, rewardsService, userDetailsService))
            vipIconClickUseCase = DoubleCheck.provider(UseCaseModule_ProvideVipIconClickUseCaseFactory(useCaseModule, vipService, sessionService, userDetailsService, navigationLogService))
            getVipStatusUseCase = DoubleCheck.provider(UseCaseModule_ProvideGetVipStatusUseCaseFactory(useCaseModule, sessionService, vipService))
            navBarInitialCheckUseCase = DoubleCheck.provider(UseCaseModule_ProvidesNavBarInitialCheckUseCaseFactory(useCaseModule, sessionService))
            levelIconClickUseCase = DoubleCheck.provider(UseCaseModule_ProvidesLevelIconClickUseCaseFactory(useCaseModule, sessionService, rewardsService, userDetailsService, navigationLogService))
            rewardsIconClickUseCase = DoubleCheck.provider(UseCaseModule_ProvidesRewardsIconClickUseCaseFactory(useCaseModule, sessionService, navigationLogService))
            tokensIconClickUseCase = DoubleCheck.provider(UseCaseModule_ProvideTokensIconClickUseCaseFactory(useCaseModule, sessionService, navigationLogService))
            trackHamburgerMenuTapUseCase = DoubleCheck.provider(UseCaseModule_ProvideTrackHamburgerMenuTapUseCaseFactory(useCaseModule, sessionService, navigationLogService))
            fillHamburgerMenuUseCase = DoubleCheck.provider(UseCaseModule_ProvideFillHamburgerMenuUseCaseFactory(useCaseModule, sessionService, appDataService))
            getHamburgerMenuItemUseCase = DoubleCheck.provider(UseCaseModule_ProvideGetHamburgerMenuItemUseCaseFactory(useCaseModule, appDataService))
            // Auto sign-in takes the attribution service, session and promo. Together with the
            // four lines after it, it feeds only the splash presenter.
            autoSignInUserUseCase = DoubleCheck.provider(UseCaseModule_ProvideAutoSignInUserUseCaseFactory(useCaseModule, userAttributionService, sessionService, promoServiceProvider))
            cacheUserAgentDataUseCase = DoubleCheck.provider(UseCaseModule_ProvideCacheUserAgentDataUseCaseFactory(useCaseModule, userAgentService))
            getInstallEventStatusUseCase = DoubleCheck.provider(UseCaseModule_ProvideGetInstallEventStatusUseCaseFactory(useCaseModule, userAttributionService))
            updateInstallEventStatusUseCase = DoubleCheck.provider(UseCaseModule_ProvideUpdateInstallEventStatusUseCaseFactory(useCaseModule, userAttributionService))
            trackInstallEventUseCase = DoubleCheck.provider(UseCaseModule_ProvideTrackInstallEventUseCaseFactory(useCaseModule, sessionService, sessionLogService))
            refreshCloudVariablesUseCase = DoubleCheck.provider(UseCaseModule_ProvideRefreshCloudVariablesUseCaseFactory(useCaseModule, sessionService, cloudVariablesDao))
            trackSignOutUseCase = DoubleCheck.provider(UseCaseModule_ProvidesTrackSignOutUseCaseFactory(useCaseModule, sessionLogService, application))
            userRegistrationErrorHandlerService = UserRegistrationErrorHandlerServiceProvider(appComponent)
            // Of the registration use cases here, only mini-reg-plus also takes the
            // cloud-variables DAO.
            miniRegPlusUseCase = DoubleCheck.provider(UseCaseModule_ProvidesMiniRegPlusUseCaseFactory(useCaseModule, sessionService, registrationService, userRegistrationErrorHandlerService, appDataService, cloudVariablesDao))
            verificationPstsupTriesUseCase = DoubleCheck.provider(UseCaseModule_ProvidesEmailVerificationPstsupTriesUseCaseFactory(useCaseModule, appDataService, registrationService))
            upgradeToMiniRegPlusUseCase = DoubleCheck.provider(UseCaseModule_ProvidesUpgradeToMiniRegPlusUseCaseFactory(useCaseModule, sessionService, registrationService, userRegistrationErrorHandlerService, appDataService))
            // Seven providers. Besides the registration inputs, it takes attribution, promo and
            // the mail opt-in log service.
            upgradeToFullRegUseCase = DoubleCheck.provider(UseCaseModule_ProvidesUpgradeToFullRegUseCaseFactory(useCaseModule, sessionService, registrationService, userRegistrationErrorHandlerService, appDataService, userAttributionService, promoServiceProvider, trackMailOptInsLogService))
            initFullRegUpgradeUseCase = DoubleCheck.provider(UseCaseModule_ProvidesInitFullRegUpgradeUseCaseFactory(useCaseModule, sessionService, appDataService))
            initVerifyEmailUseCase = DoubleCheck.provider(UseCaseModule_ProvidesInitVerifyEmailUseCaseFactory(useCaseModule, appDataService, registrationService))
            setPasswordFetchUserDetailsUseCase = DoubleCheck.provider(UseCaseModule_ProvideSetPasswordFetchUserDetailsUseCaseFactory(useCaseModule, sessionService, rewardsService))
            // Each drop-down use case from here to fetchTokensStatusUseCase is cached on this
            // component. Fragment injectors built by separate fragmentInjector reads therefore
            // still share these instances.
            fetchLevelUseCase = DoubleCheck.provider(UseCaseModule_ProvideFetchLevelUseCaseFactory(useCaseModule, sessionService, rewardsService))
            fetchRewardsUrlUseCase = DoubleCheck.provider(UseCaseModule_ProvideFetchRewardsUrlUseCaseFactory(useCaseModule, appDataService, rewardsService))
            levelUpUseCase = DoubleCheck.provider(UseCaseModule_ProvideLevelUpUseCaseFactory(useCaseModule, sessionService, rewardsService))
            navigationLogUseCase = DoubleCheck.provider(UseCaseModule_ProvideNavigationLogUseCaseFactory(useCaseModule, navigationLogService))
            rewardsDropDownUseCase = DoubleCheck.provider(UseCaseModule_ProvideRewardsDropDownUseCaseFactory(useCaseModule, sessionService, rewardsService, appDataService))
            fetchTokensStatusUseCase = DoubleCheck.provider(UseCaseModule_ProvideFetchTokensStatusUseCaseFactory(useCaseModule, sessionService, rewardsService))
            tournamentService = TournamentServiceProvider(appComponent)
            // Shared by the home presenter and the slot machines presenter.
            checkForPendingEndGameUseCase = DoubleCheck.provider(UseCaseModule_ProvideCheckForPendingEndGameUseCaseFactory(useCaseModule, sessionService, tournamentService))
            val hubLogServiceProvider = HubLogServiceProvider(appComponent)
            hubLoadEventUseCase = DoubleCheck.provider(UseCaseModule_ProvideHubLoadEventUseCaseFactory(useCaseModule, hubLogServiceProvider))
            // Built by the CompleteSweepsTakes factory with appDataService only. The value is
            // stored as getAllAvailableSweepstakesUseCase and read by the sweepstakes wall
            // presenter.
            getAllAvailableSweepstakesUseCase = DoubleCheck.provider(UseCaseModule_ProvideCompleteSweepsTakesUseCaseFactory(useCaseModule, appDataService))
            sweepWallStartSweepEventUseCase = DoubleCheck.provider(UseCaseModule_ProvideSweepWallStartSweepEventUseCaseFactory(useCaseModule, appDataService))
            landedInSweepScreenUseCase = DoubleCheck.provider(UseCaseModule_ProvideLandedInSweepScreenUseCaseFactory(useCaseModule, appDataService, sweepsLogService, sessionService))
            configLauncherService = ConfigLauncherServiceProvider(appComponent)
            // The six config launcher use cases from here on are read only by the two presenter
            // providers that FragmentInjectorComponentImpl builds in its init block.
            getConfigLauncherMainMenuConfigUseCase = DoubleCheck.provider(UseCaseModule_ProvidesGetConfigLauncherMainMenuConfigUseCaseFactory(useCaseModule, appDataService, configLauncherService, userDetailsService))
            setServerUseCase = DoubleCheck.provider(UseCaseModule_ProvidesSetServerUseCaseFactory(useCaseModule, appPref))
            setSaveResponsesUseCase = DoubleCheck.provider(UseCaseModule_ProvidesSetSaveResponsesUseCaseFactory(useCaseModule, configLauncherService))
            getLoggedExceptionsUseCase = DoubleCheck.provider(UseCaseModule_ProvidesGetLoggedExceptionsUseCaseFactory(useCaseModule, configLauncherService))
            getScenarioDetailsConfigUseCase = DoubleCheck.provider(UseCaseModule_ProvidesGetScenarioDetailsConfigUseCaseFactory(useCaseModule, configLauncherService))
            setMockEndpointFlagUseCase = DoubleCheck.provider(UseCaseModule_ProvidesSetMockEndpointFlagUseCaseFactory(useCaseModule, configLauncherService))
            slotsLogService = SlotsLogServiceProvider(appComponent)
            // The game and tournament complete trackers take the same three inputs, but each has
            // its own DoubleCheck.
            trackGameCompleteUseCase = DoubleCheck.provider(UseCaseModule_ProvideTrackGameCompleteUseCaseFactory(useCaseModule, userAttributionService, promoServiceProvider, slotsLogService))
            trackTournamentCompleteUseCase = DoubleCheck.provider(UseCaseModule_ProvideTrackTournamentCompleteUseCaseFactory(useCaseModule, userAttributionService, promoServiceProvider, slotsLogService))
            val slotMachinesServiceProvider = SlotMachinesServiceProvider(appComponent)
            // Takes the local slot-machines service provider, which exists only for this use case,
            // along with session, tournament and app data.
            initMachineUseCase = DoubleCheck.provider(UseCaseModule_ProvidesInitMachineUseCaseFactory(useCaseModule, sessionService, slotMachinesServiceProvider, tournamentService, appDataService))
            spinMachineUseCase = DoubleCheck.provider(UseCaseModule_ProvidesSpinMachineUseCaseFactory(useCaseModule, sessionService, tournamentService))
            getAfterSpinActionUseCase = DoubleCheck.provider(UseCaseModule_ProvidesGetAfterSpinActionUseCaseFactory(useCaseModule, tournamentService, sessionService))
            getNextAvailableSweepUseCase = DoubleCheck.provider(UseCaseModule_ProvideGetNextAvailableSweepUseCaseFactory(useCaseModule, appDataService, sweepsLogService))
            drasaTixUseCase = DoubleCheck.provider(UseCaseModule_ProvideDrasaTixUseCaseFactory(useCaseModule, sweepsLogService, appDataService))
            setSlotMachineInitTimeUseCase = DoubleCheck.provider(UseCaseModule_ProvideSetSlotMachineInitTimeUseCaseFactory(useCaseModule, slotsLogService))
            setSlotMachineLoadTimeUseCase = DoubleCheck.provider(UseCaseModule_ProvideSetSlotMachineLoadTimeUseCaseFactory(useCaseModule, slotsLogService))
        }
    }

    /**
     * Fills the fields of each view it is handed from providers on the parent component. Every call
     * builds a new presenter, except for the splash presenter. A `!!` on a null appComponent
     * throws NullPointerException partway through, and any fields already assigned on that view stay
     * set.
     */
    internal class ActivityViewInjectorComponentImpl(
            val parentComponent: ActivityInjectorComponentImpl) : ActivityViewInjectorComponent {

        /**
         * One module object per child component, kept by the splash factory below. A new child
         * therefore means a new module as well as a new splash cache.
         */
        val activityViewPresenterModule = ActivityViewPresenterModule()

        // Memoized so every splash view injected by this component shares one presenter.
        val splashPresenterProvider: Provider<SplashPresenter> = parentComponent.let {
            // Sixteen parent providers are passed in, not their values, so creating this child
            // resolves nothing. The splash presenter, and any of its use cases the parent has not
            // cached yet, are built on the first injectOldSplashView call.
            DoubleCheck.provider(ActivityViewPresenterModule_ProvidesSplashPresenterFactory(activityViewPresenterModule,
                    it.actionPathHelper, it.appDataService, it.logService, it.sessionService, it.signOutUseCase,
                    it.autoSignInUserUseCase, it.cacheUserAgentDataUseCase, it.trackUserSessionEventUseCase,
                    it.trackUserVisitUseCase, it.getInstallEventStatusUseCase, it.updateInstallEventStatusUseCase,
                    it.trackInstallEventUseCase, it.getBlockedUserRedirectUrlUseCase, it.logForbiddenUserDialogShownUseCase,
                    it.trackReturningUserUseCase, it.setUpMaidTokenUseCase))
        }

        /**
         * Builds a new HamburgerMenuPresenterImpl on every call from five cached parent bindings.
         * The resource handler and sound player come straight from appComponent without
         * checkNotNullFromComponent. The resource handler is set first, so if building the
         * presenter throws, the sound player stays unset.
         */
        override fun injectHamburgerMenu(view: HamburgerMenu) {
            view.resourceHandler = parentComponent.appComponent!!.getResourceHandler()
            view.presenter = parentComponent.let {
                HamburgerMenuPresenterImpl(it.actionPathHelper.get(), it.trackHamburgerMenuTapUseCase.get(),
                        it.fillHamburgerMenuUseCase.get(), it.getHamburgerMenuItemUseCase.get(), it.uiTapUseCase.get())
            }
            view.soundPlayer = parentComponent.appComponent!!.getSoundPlayer()
        }

        /**
         * The session service reaches the presenter as a value from appComponent, not through the
         * parent's sessionService provider, though both end in the same getSessionService()
         * getter. If building the presenter throws, the progress dialog and resource handler stay
         * unset.
         */
        override fun injectForgotPasswordView(view: ForgotPasswordView) {
            // The `!!` on appComponent comes before `actionPathHelper.get()` is called.
            view.presenter = parentComponent.appComponent!!.getSessionService().let {
                ForgotPasswordPresenterImpl(parentComponent.actionPathHelper.get(), it)
            }
            view.pchAppProgressDialog = parentComponent.progressDialog.get()
            view.resourceHandler = parentComponent.appComponent!!.getResourceHandler()
        }

        /**
         * A new presenter on every call, made from eight cached parent bindings. Two form views
         * therefore share the mini-reg-plus and verification-tries use cases but not presenter
         * state. The presenter is set before the dialog and the resource handler.
         */
        override fun injectMiniRegPlusFormView(view: MiniRegPlusFormView) {
            view.presenter = parentComponent.let {
                MiniRegPlusPresenterImpl(it.actionPathHelper.get(), it.miniRegPlusUseCase.get(), it.verificationPstsupTriesUseCase.get(),
                        it.registrationEventsUseCase.get(), it.trackUserSessionEventUseCase.get(), it.getBlockedUserRedirectUrlUseCase.get(),
                        it.logForbiddenUserDialogShownUseCase.get(), it.trackReturningUserUseCase.get())
            }
            view.pchAppProgressDialog = parentComponent.progressDialog.get()
            view.resourceHandler = parentComponent.appComponent!!.getResourceHandler()
        }

        /**
         * Same shape as the mini-reg-plus form, but with the full-reg upgrade and init use cases,
         * and with the resource handler set first.
         */
        override fun injectFullRegistrationFormView(view: FullRegistrationFormView) {
            view.resourceHandler = parentComponent.appComponent!!.getResourceHandler()
            view.presenter =
                    parentComponent.let {
                        FullRegistrationPresenterImpl(it.actionPathHelper.get(), it.upgradeToFullRegUseCase.get(),
                                it.initFullRegUpgradeUseCase.get(), it.registrationEventsUseCase.get(),
                                it.trackUserSessionEventUseCase.get(), it.getBlockedUserRedirectUrlUseCase.get(),
                                it.logForbiddenUserDialogShownUseCase.get(), it.trackReturningUserUseCase.get())
                    }
            view.pchAppProgressDialog = parentComponent.progressDialog.get()
        }

        /**
         * Reads actionPathHelper into a local, then takes the session service as a value from
         * appComponent. Kotlin evaluates constructor arguments left to right, so the upgrade and
         * tracking providers resolve after getSessionService() returns.
         */
        override fun injectMiniRegPlusUpgradeFormView(view: MiniRegPlusUpgradeFormView) {
            view.resourceHandler = parentComponent.appComponent!!.getResourceHandler()
            view.presenter =
                    parentComponent.let {
                        val actionPathHelper = it.actionPathHelper.get()
                        MiniRegPlusUpgradePresenterImpl(actionPathHelper, it.appComponent!!.getSessionService(),
                                it.upgradeToMiniRegPlusUseCase.get(), it.registrationEventsUseCase.get(),
                                it.trackUserSessionEventUseCase.get(), it.getBlockedUserRedirectUrlUseCase.get(),
                                it.logForbiddenUserDialogShownUseCase.get(), it.trackReturningUserUseCase.get())
                    }
            view.pchAppProgressDialog = parentComponent.progressDialog.get()
        }

        /**
         * Writes the m-prefixed fields. The presenter gets nine inputs, seven of them the nav bar
         * use cases cached on the parent. No progress dialog is set for a NavBar.
         */
        override fun injectNavBar(view: NavBar) {
            view.mResourceHandler = parentComponent.appComponent!!.getResourceHandler()
            view.mPresenter =
                    parentComponent.let {
                        NavBarPresenterImpl(it.actionPathHelper.get(), it.navBarFetchUserDetailsUseCase.get(), it.vipIconClickUseCase.get(),
                                it.getVipStatusUseCase.get(), it.navBarInitialCheckUseCase.get(), it.levelIconClickUseCase.get(),
                                it.rewardsIconClickUseCase.get(), it.tokensIconClickUseCase.get(), it.uiTapUseCase.get())
                    }
        }

        /**
         * Ten constructor arguments: session, preferences and app data from appComponent, then the
         * action path helper and six use cases, in the order UserLoginPresenterImpl expects. The
         * presenter is set before the progress dialog and the resource handler.
         */
        override fun injectSignInView(view: SignInView) {
            view.presenter =
                    parentComponent.appComponent!!.let {
                        // This presenter takes app-level services as plain values from appComponent, and
                        // the rest through the parent's providers.
                        UserLoginPresenterImpl(it.getSessionService(), it.getAppPref(), it.getAppDataService(), parentComponent.actionPathHelper.get(),
                                parentComponent.refreshCloudVariablesUseCase.get(), parentComponent.trackUserSessionEventUseCase.get(),
                                parentComponent.getBlockedUserRedirectUrlUseCase.get(), parentComponent.logForbiddenUserDialogShownUseCase.get(),
                                parentComponent.trackReturningUserUseCase.get(), parentComponent.trackSignOutUseCase.get())
                    }
            view.pchAppProgressDialog = parentComponent.progressDialog.get()
            view.resourceHandler = parentComponent.appComponent!!.getResourceHandler()
        }

        /**
         * Argument sources alternate: the session service and cloud-variables DAO come straight
         * from appComponent, and the rest come from parent providers. The DAO is fetched through
         * getCloudVariablesDao() at call time, not through the parent's cloudVariablesDao
         * provider.
         */
        override fun injectSetPasswordView(view: SetPasswordView) {
            view.presenter = parentComponent.appComponent!!.let {
                SetPasswordPresenterImpl(it.getSessionService(), parentComponent.actionPathHelper.get(),
                        parentComponent.setPasswordFetchUserDetailsUseCase.get(), parentComponent.trackSessionPopUpUseCase.get(),
                        parentComponent.trackUserSessionEventUseCase.get(), it.getCloudVariablesDao(), parentComponent.trackReturningUserUseCase.get())
            }
            view.resourceHandler = parentComponent.appComponent!!.getResourceHandler()
            view.pchAppProgressDialog = parentComponent.progressDialog.get()
        }

        /**
         * A two-input presenter. initVerifyEmailUseCase is cached on the parent, so every
         * validate-email view from one component uses the same instance.
         */
        override fun injectValidateEmailView(view: ValidateEmailView) {
            view.presenter = parentComponent.let {
                ValidateEmailViewPresenterImpl(it.actionPathHelper.get(), it.initVerifyEmailUseCase.get())
            }
            view.mResourceHandler = parentComponent.appComponent!!.getResourceHandler()
            view.pchAppProgressDialog = parentComponent.progressDialog.get()
        }

        /**
         * The app data service is a value from appComponent and becomes the presenter's first
         * argument. The ad-preference and UI-tap use cases are the parent's cached ones, the same
         * objects mainPresenter holds.
         */
        override fun injectHeaderView(view: HeaderView) {
            view.presenter = parentComponent.appComponent!!.getAppDataService().let {
                HeaderViewPresenterImpl(it, parentComponent.showAdPreferenceUseCase.get(), parentComponent.actionPathHelper.get(),
                        parentComponent.uiTapUseCase.get())
            }
            view.resourceHandler = parentComponent.appComponent!!.getResourceHandler()
        }

        /**
         * Three inputs, two of them app-level values from appComponent. Only the action path
         * helper comes through a parent provider.
         */
        override fun injectSilverRegEmailDetectedView(view: SilverRegEmailDetectedView) {
            view.presenter = parentComponent.appComponent!!.let {
                SilverRegEmailDetectedPresenterImpl(it.getAppDataService(), it.getSessionService(), parentComponent.actionPathHelper.get())
            }
            view.pchAppProgressDialog = parentComponent.progressDialog.get()
            view.resourceHandler = parentComponent.appComponent!!.getResourceHandler()
        }

        /**
         * A view injected after a separate read of the parent's activityViewInjector gets a
         * different SplashPresenter, although both presenters wrap the same cached use cases. The
         * resource handler is set after the presenter and is not checked.
         */
        override fun injectOldSplashView(view: OldSplashView) {
            view.splashPresenter = splashPresenterProvider.get()
            view.resourceHandler = parentComponent.appComponent!!.getResourceHandler()
        }
    }

    /**
     * Fragment-level injector, built fresh on each read of the parent's fragmentInjector. Its
     * presenter fields are DoubleCheck wrappers set up at construction, so each fragment presenter
     * is created at most once per instance, on first inject; the full-screen sweep presenter is
     * the exception and is new on every call. Every inject method takes the resource handler from
     * appComponent and runs it through checkNotNullFromComponent before storing it.
     */
    internal class FragmentInjectorComponentImpl(private val activityComponent: ActivityInjectorComponentImpl) : FragmentInjectorComponent {
        /**
         * A new FragmentPresentersModule per instance, shared by all presenter factories below.
         */
        private val presentersModule: FragmentPresentersModule = FragmentPresentersModule()

        /**
         * Two inputs. The UI-tap use case inside it is the parent's cached one, also held by
         * mainPresenter and the home presenter.
         */
        private val unrecognizedPresenter: Provider<UnrecognizedPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideUnrecognizedPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.uiTapUseCase))

        /**
         * Takes fetchRewardsUrlUseCase, the same cached instance that the level-up, rewards and
         * tokens status presenters receive.
         */
        private val userLevelDropDownPresenter: Provider<UserLevelDropDownPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideUserLevelDropDownPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.fetchLevelUseCase, activityComponent.fetchRewardsUrlUseCase))

        /**
         * Four inputs, three of them use cases cached on the parent, including the shared
         * navigation-log use case.
         */
        private val userLevelUpDropDownPresenter: Provider<UserLevelUpDropDownPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideUserLevelUpDropDownPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.levelUpUseCase, activityComponent.fetchRewardsUrlUseCase, activityComponent.navigationLogUseCase))

        private val rewardsDropDownPresenter: Provider<RewardsDropDownPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideRewardDropDownPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.rewardsDropDownUseCase, activityComponent.fetchRewardsUrlUseCase, activityComponent.navigationLogUseCase))

        /**
         * vipService is a plain provider, so this presenter's factory fetches the service from
         * appComponent. The DoubleCheck limits that to once per fragment injector.
         */
        private val vipStatusPresenter: Provider<VipStatusPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideVipStatusPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.vipService))

        /**
         * The session service reaches this presenter through the parent's plain provider, looked
         * up when this DoubleCheck first resolves.
         */
        private val tokenAwardedPresenter: Provider<TokenAwardedPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideTokenAwardedPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.sessionService))

        private val tokensStatusDropDownPresenter: Provider<TokensStatusDropDownPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideTokensStatusDropDownPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.fetchTokensStatusUseCase, activityComponent.fetchRewardsUrlUseCase, activityComponent.navigationLogUseCase))

        /**
         * Eight inputs. checkForPendingEndGameUseCase is the same cached use case the slot
         * machines presenter receives, and tournamentService and trueTime are looked up from
         * appComponent on first resolution.
         */
        private val homePresenter: Provider<HomePresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideHomePresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.sessionService, activityComponent.appDataService, activityComponent.tournamentService, activityComponent.trueTime, activityComponent.checkForPendingEndGameUseCase, activityComponent.uiTapUseCase, activityComponent.hubLoadEventUseCase))

        /**
         * Uses the all-available-sweepstakes and sweep-wall start-event use cases cached on the
         * parent, plus UI tap.
         */
        private val sweepstakesWallPresenter: Provider<SweepstakesWallPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideSweepstakesWallPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.getAllAvailableSweepstakesUseCase, activityComponent.sweepWallStartSweepEventUseCase, activityComponent.uiTapUseCase))

        // These two providers are built but not kept by this component.
        init {
            DoubleCheck.provider(FragmentPresentersModule_ProvideConfigLauncherMainMenuPresenterFactory(presentersModule,
                    activityComponent.actionPathHelper,
                    activityComponent.getConfigLauncherMainMenuConfigUseCase,
                    activityComponent.setServerUseCase, activityComponent.setSaveResponsesUseCase,
                    activityComponent.getLoggedExceptionsUseCase))
            DoubleCheck.provider(FragmentPresentersModule_ProvideScenarioDetailPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.getScenarioDetailsConfigUseCase, activityComponent.setMockEndpointFlagUseCase))
        }

        /**
         * The argument order differs from the other presenters here: app data, then session, then
         * the action path helper.
         */
        private val tilesSubscreenPresenter: Provider<TilesSubscreenPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideTilesSubscreenPresenterFactory(presentersModule, activityComponent.appDataService, activityComponent.sessionService, activityComponent.actionPathHelper))

        /**
         * The only input is the action path helper.
         */
        private val rewardedVideoTokenAwardPresenter: Provider<RewardedVideoTokenAwardPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideRewardedVideoTokenAwardPresenterFactory(presentersModule, activityComponent.actionPathHelper))

        /**
         * Only the resource handler is injected here. The slot machines presenter goes to
         * SlotMachineCustomView through FragmentViewInjectorComponentImpl instead.
         */
        override fun injectSlotMachineFragment(slotMachineFragment: SlotMachineFragment) {
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            slotMachineFragment.mResourceHandler = resourceHandler_co!!
        }

        /**
         * Sets the progress dialog, then the presenter, then the resource handler. The presenter
         * is the one cached by this injector, so a second TokenAwardedFragment injected here gets
         * the same TokenAwardedPresenter.
         */
        override fun injectTokenAwardedFragment(mTokenAwardedFragment: TokenAwardedFragment) {
            mTokenAwardedFragment.pchAppProgressDialog = activityComponent.progressDialog.get()
            mTokenAwardedFragment.tokenAwardedPresenter = tokenAwardedPresenter.get()
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            mTokenAwardedFragment.resourceHandler = resourceHandler_co!!
        }

        /**
         * The presenter goes into mPresenter and the handler into mResourceHandler, and a second
         * fragment injected here shares the cached presenter.
         */
        override fun injectRewardsDropDownFragment(rewardsDropDownFragment: RewardsDropDownFragment) {
            rewardsDropDownFragment.mPresenter = rewardsDropDownPresenter.get()
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            rewardsDropDownFragment.mResourceHandler = resourceHandler_co!!
        }

        /**
         * Builds a new FullScreenSweepPresenterImpl directly rather than through a cached
         * provider, so each fragment gets its own presenter. The landed-in-sweep-screen use case
         * inside it is the parent's cached one.
         */
        override fun injectFullScreenSweepFragment(fullScreenSweepFragment: FullScreenSweepFragment) {
            fullScreenSweepFragment.mFullScreenSweepPresenter = FullScreenSweepPresenterImpl(activityComponent.actionPathHelper.get(), activityComponent.landedInSweepScreenUseCase.get())
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            fullScreenSweepFragment.resourceHandler = resourceHandler_co!!
            fullScreenSweepFragment.progressDialog = activityComponent.progressDialog.get()
        }

        /**
         * Returns a new FragmentViewInjectorComponentImpl on every call. It is built on the
         * activity component rather than on this fragment injector, so its slot machines presenter
         * cache belongs to neither this object nor any earlier call.
         */
        override fun getFragmentViewInjectorComponent(): FragmentViewInjectorComponent {
            return FragmentViewInjectorComponentImpl(activityComponent)
        }

        /**
         * The presenter comes from this injector's cache, then the handler and the shared progress
         * dialog. A null handler leaves progressDialog unset.
         */
        override fun injectHomeFragment(homeFragment: HomeFragment) {
            homeFragment.homePresenter = homePresenter.get()
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            homeFragment.resourceHandler = resourceHandler_co!!
            homeFragment.progressDialog = activityComponent.progressDialog.get()
        }

        /**
         * Same order as the home fragment: the cached presenter, the checked handler, then the
         * progress dialog.
         */
        override fun injectTilesSubscreenFragment(tilesSubscreenFragment: TilesSubscreenFragment) {
            tilesSubscreenFragment.tilesSubscreenPresenter = tilesSubscreenPresenter.get()
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            tilesSubscreenFragment.resourceHandler = resourceHandler_co!!
            tilesSubscreenFragment.progressDialog = activityComponent.progressDialog.get()
        }

        /**
         * The handler is set before the presenter here. A null handler leaves
         * unrecognizedPresenter unassigned.
         */
        override fun injectUnrecognizedFragment(unregnizedFragment: UnrecognizedFragment) {
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            unregnizedFragment.resourceHandler = resourceHandler_co!!
            unregnizedFragment.unrecognizedPresenter = unrecognizedPresenter.get()
        }

        /**
         * The resource handler is also stored under an m-prefixed name, mResourceHandler.
         */
        override fun injectVipStatusFragment(vipStatusFragment: VipStatusFragment) {
            // This fragment takes its presenter through `mPresenter`, not `presenter`.
            vipStatusFragment.mPresenter = vipStatusPresenter.get()
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            vipStatusFragment.mResourceHandler = resourceHandler_co!!
        }

        /**
         * The presenter and the dialog are set before the handler, so a null handler leaves both
         * already assigned.
         */
        override fun injectSweepstakesWallFragment(sweepstakesWallFragment: SweepstakesWallFragment) {
            sweepstakesWallFragment.presenter = sweepstakesWallPresenter.get()
            sweepstakesWallFragment.progressDialog = activityComponent.progressDialog.get()
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            sweepstakesWallFragment.resourceHandler = resourceHandler_co!!
        }

        /**
         * The handler is set before the presenter, the same order as the unrecognized fragment.
         * The presenter's only input is the action path helper.
         */
        override fun injectRewardedVideoTokenAwardFragment(mRewardedVideoTokenAwardFragment: RewardedVideoTokenAwardFragment) {
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            mRewardedVideoTokenAwardFragment.resourceHandler = resourceHandler_co!!
            mRewardedVideoTokenAwardFragment.rewardedPresenter = rewardedVideoTokenAwardPresenter.get()
        }

        /**
         * Takes the cached user-level presenter, which holds the level and rewards-URL use cases.
         */
        override fun injectUserLevelDropDownFragment(userLevelDropDownFragment: UserLevelDropDownFragment) {
            userLevelDropDownFragment.presenter = userLevelDropDownPresenter.get()
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            userLevelDropDownFragment.resourceHandler = resourceHandler_co!!
        }

        /**
         * Takes the cached tokens status presenter; the handler goes into the non-prefixed
         * resourceHandler field.
         */
        override fun injectTokensStatusDropDownFragment(tokensStatusDropDownFragment: TokensStatusDropDownFragment) {
            tokensStatusDropDownFragment.mPresenter = tokensStatusDropDownPresenter.get()
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            tokensStatusDropDownFragment.resourceHandler = resourceHandler_co!!
        }

        /**
         * No presenter is injected for this fragment; only mResourceHandler is set.
         */
        override fun injectWelcomeTokensDropDownFragment(welcomeDropDownFragment: WelcomeTokensDropDownFragment) {
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            welcomeDropDownFragment.mResourceHandler = resourceHandler_co!!
        }

        /**
         * The presenter is set first. Its inputs include the level-up, rewards-URL and
         * navigation-log use cases cached on the parent.
         */
        override fun injectUserLevelUpDropDownFragment(userLevelUpDropDownFragment: UserLevelUpDropDownFragment) {
            userLevelUpDropDownFragment.mPresenter = userLevelUpDropDownPresenter.get()
            // mBalloonLoader is filled from the same progressDialog provider that gives other
            // fragments their progressDialog.
            userLevelUpDropDownFragment.mBalloonLoader = activityComponent.progressDialog.get()
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            userLevelUpDropDownFragment.mResourceHandler = resourceHandler_co!!
        }
    }

    /**
     * Builds one SlotMachinesPresenter provider at construction from seventeen parent providers
     * and a new FragmentViewPresenterModule. It hands that cached presenter to every
     * SlotMachineCustomView injected through this instance.
     */
    internal class FragmentViewInjectorComponentImpl(private val activityComponent: ActivityInjectorComponentImpl) : FragmentViewInjectorComponent {
        /**
         * Two custom views injected through one instance share the presenter. A view injected
         * after another getFragmentViewInjectorComponent() call gets a new presenter, although all
         * of them reach the same init, spin and after-spin use cases cached on the activity
         * component.
         */
        private val slotMachinesPresenter: Provider<SlotMachinesPresenter> =
            DoubleCheck.provider(FragmentViewPresenterModule_ProvideSlotMachinesPresenterFactory(FragmentViewPresenterModule(), activityComponent.actionPathHelper, activityComponent.appPref, activityComponent.tournamentService, activityComponent.appDataService, activityComponent.trueTime, activityComponent.slotsLogService, activityComponent.trackGameCompleteUseCase, activityComponent.trackTournamentCompleteUseCase, activityComponent.initMachineUseCase, activityComponent.spinMachineUseCase, activityComponent.getAfterSpinActionUseCase, activityComponent.getNextAvailableSweepUseCase, activityComponent.checkForPendingEndGameUseCase, activityComponent.drasaTixUseCase, activityComponent.uiTapUseCase, activityComponent.setSlotMachineInitTimeUseCase, activityComponent.setSlotMachineLoadTimeUseCase))

        /**
         * Sets the presenter, the sound player and the resource handler, then the progress dialog
         * through the setMPchAppProgressDialog setter rather than a property. The two appComponent
         * values are each checked before they are stored, so a null one leaves the later fields
         * unset.
         */
        override fun injectSlotMachineCustomView(slotMachineCustomView: SlotMachineCustomView) {
            slotMachineCustomView.presenter = slotMachinesPresenter.get()
            val soundPlayer_co = activityComponent.appComponent!!.getSoundPlayer()
            Preconditions.checkNotNullFromComponent(soundPlayer_co)
            slotMachineCustomView.soundPlayer = soundPlayer_co!!
            val resourceHandler_co = activityComponent.appComponent!!.getResourceHandler()
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            slotMachineCustomView.resourceHandler = resourceHandler_co!!
            slotMachineCustomView.setMPchAppProgressDialog(activityComponent.progressDialog.get())
        }
    }
}
