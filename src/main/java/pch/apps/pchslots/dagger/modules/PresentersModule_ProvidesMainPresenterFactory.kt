/*
 * Builds the main presenter for the dependency graph by implementing
 * javax.inject.Provider<MainPresenter>. The factory holds one Provider for each collaborator that
 * MainPresenterImpl takes. When get() runs, it asks every held provider for its instance in turn.
 * It then passes the results by position into the MainPresenterImpl constructor and returns the
 * object typed only as the MainPresenter interface. The only state is the set of provider
 * references fixed at construction, and nothing has to be called before get(). The collaborators
 * cover session and app data, promotions, link handling, ad helpers, tracking and logging use
 * cases, and the user data-selling and compliance flags.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.ads.InterstitialAdsPreLoadCheckUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdFailOverEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.LogAdStartUseCase
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchslots.mvp.model.use_cases.auth.SignOutUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.verify_email.VerifyEmailUseCase
import pch.apps.pchslots.mvp.model.use_cases.cloud_variable.SetFirstTimeDateRegistrationTypeUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.GetPromoUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.OnLinkDetectedUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.ValidatePromoActivityUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.CompleteGameUseCase
import pch.apps.pchslots.mvp.model.use_cases.mail_optin.TrackMailOptInsUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.ShowAdPreferenceUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.InitAppsFlyerUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackMixPanelStartedUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserVisitUseCase
import pch.apps.pchslots.mvp.model.use_cases.splash.SetUpMAIDTokenUseCase
import pch.apps.pchslots.mvp.model.use_cases.timer.GetCurrentTimeStampUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPendingGuestSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPubDataUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.NotifyPrivacyManagerUpdateUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.StoreSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.SyncComplianceInfoUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.presenter.MainPresenter
import pch.apps.pchslots.mvp.presenter.MainPresenterImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ads.AdAppLovinMAXInterstitialHelper
import pch.apps.pchslots.utils.ads.AdAppLovinMAXRewardedVideoHelper

/**
 * Holds thirty-five providers instead of ready instances, so no collaborator is created until
 * get() runs. Each provider decides for itself whether it hands back a fresh or a reused object.
 * To add a collaborator, a maintainer must change three places together: a Provider parameter
 * here, a matching .get() call at the same position in get(), and the parameter in
 * MainPresenterImpl's constructor. If one of the three is left out, the build breaks or the
 * collaborator never reaches the presenter.
 */
class PresentersModule_ProvidesMainPresenterFactory(
    val presentersModule: PresentersModule,
    val actionPathHelperProvider: Provider<ActionPathHelper>,
    val appPrefProvider: Provider<AppPref>,
    val sessionServiceProvider: Provider<SessionService>,
    val appDataServiceProvider: Provider<AppDataService>,
    val promoServiceProvider: Provider<PromoService>,
    val completeGameUseCaseProvider: Provider<CompleteGameUseCase>,
    val signOutUseCaseProvider: Provider<SignOutUseCase>,
    val setFirstTimeDateRegistrationTypeUseCaseProvider: Provider<SetFirstTimeDateRegistrationTypeUseCase>,
    val showAdPreferenceUseCaseProvider: Provider<ShowAdPreferenceUseCase>,
    val onLinkDetectedUseCaseProvider: Provider<OnLinkDetectedUseCase>,
    val validatePromoActivityUseCaseProvider: Provider<ValidatePromoActivityUseCase>,
    val verifyEmailUseCaseProvider: Provider<VerifyEmailUseCase>,
    val adAppLovinMAXInterstitialHelperProvider: Provider<AdAppLovinMAXInterstitialHelper>,
    val adAppLovinMAXRewardedVideoHelperProvider: Provider<AdAppLovinMAXRewardedVideoHelper>,
    val trackMixPanelStartedUseCaseProvider: Provider<TrackMixPanelStartedUseCase>,
    val initAppsFlyerUseCaseProvider: Provider<InitAppsFlyerUseCase>,
    val trackUserSessionEventUseCaseProvider: Provider<TrackUserSessionEventUseCase>,
    val trackMailOptInsUseCaseProvider: Provider<TrackMailOptInsUseCase>,
    val trackUserVisitUseCaseProvider: Provider<TrackUserVisitUseCase>,
    val getPromoUseCaseProvider: Provider<GetPromoUseCase>,
    val logAdFailOverEventUseCaseProvider: Provider<LogAdFailOverEventUseCase>,
    val logAdDismissedUseCaseProvider: Provider<LogAdDismissedUseCase>,
    val logAdStartUseCaseProvider: Provider<LogAdStartUseCase>,
    val uiTapUseCaseProvider: Provider<UITapUseCase>,
    val interstitialAdsPreLoadCheckUseCaseProvider: Provider<InterstitialAdsPreLoadCheckUseCase>,
    val getBlockedUserRedirectURLUseCaseProvider: Provider<GetBlockedUserRedirectURLUseCase>,
    val logForbiddenUserDialogShownProvider: Provider<LogForbiddenUserDialogShown>,
    val trackReturningUserUseCaseProvider: Provider<TrackReturningUserUseCase>,
    val storeSellUserDataFlagUseCaseProvider: Provider<StoreSellUserDataFlagUseCase>,
    val getPubDataUseCaseProvider: Provider<GetPubDataUseCase>,
    val getCurrentTimeStampUseCaseProvider: Provider<GetCurrentTimeStampUseCase>,
    val notifyPrivacyManagerUpdateUseCaseProvider: Provider<NotifyPrivacyManagerUpdateUseCase>,
    val syncComplianceInfoUseCaseProvider: Provider<SyncComplianceInfoUseCase>,
    val getPendingGuestSellUserDataFlagUseCaseProvider: Provider<GetPendingGuestSellUserDataFlagUseCase>,
    val setUpMAIDTokenUseCaseProvider: Provider<SetUpMAIDTokenUseCase>,
) : Provider<MainPresenter> {
    // Calls get() on every provider exactly once per invocation, and each invocation builds a new
    // MainPresenterImpl. Kotlin evaluates arguments left to right, so the providers are queried in
    // the order listed. If one of them throws, the providers after it are never asked and no
    // presenter is returned. Whether callers reuse one presenter or ask for a new one each time
    // depends on how they hold this provider, not on this method.
    override fun get(): MainPresenter {
        // Arguments are positional, so their order must match MainPresenterImpl's constructor
        // parameter by parameter. All thirty-five types differ, so a swapped or missing argument
        // fails to compile rather than silently sending a dependency to the wrong slot. For
        // example, if a new use case sits between the promo-service and complete-game parameters
        // in the constructor, its provider's get() must go between those two lines here.
        return MainPresenterImpl(
            actionPathHelperProvider.get(),
            appPrefProvider.get(),
            sessionServiceProvider.get(),
            appDataServiceProvider.get(),
            promoServiceProvider.get(),
            completeGameUseCaseProvider.get(),
            signOutUseCaseProvider.get(),
            setFirstTimeDateRegistrationTypeUseCaseProvider.get(),
            showAdPreferenceUseCaseProvider.get(),
            onLinkDetectedUseCaseProvider.get(),
            validatePromoActivityUseCaseProvider.get(),
            verifyEmailUseCaseProvider.get(),
            adAppLovinMAXInterstitialHelperProvider.get(),
            adAppLovinMAXRewardedVideoHelperProvider.get(),
            trackMixPanelStartedUseCaseProvider.get(),
            initAppsFlyerUseCaseProvider.get(),
            trackUserSessionEventUseCaseProvider.get(),
            trackMailOptInsUseCaseProvider.get(),
            trackUserVisitUseCaseProvider.get(),
            getPromoUseCaseProvider.get(),
            logAdFailOverEventUseCaseProvider.get(),
            logAdDismissedUseCaseProvider.get(),
            logAdStartUseCaseProvider.get(),
            uiTapUseCaseProvider.get(),
            interstitialAdsPreLoadCheckUseCaseProvider.get(),
            getBlockedUserRedirectURLUseCaseProvider.get(),
            logForbiddenUserDialogShownProvider.get(),
            trackReturningUserUseCaseProvider.get(),
            storeSellUserDataFlagUseCaseProvider.get(),
            getPubDataUseCaseProvider.get(),
            getCurrentTimeStampUseCaseProvider.get(),
            notifyPrivacyManagerUpdateUseCaseProvider.get(),
            syncComplianceInfoUseCaseProvider.get(),
            getPendingGuestSellUserDataFlagUseCaseProvider.get(),
            setUpMAIDTokenUseCaseProvider.get(),
        )
    }
}
