/*
 * Builds the network, persistence and domain object graph on top of a parent ApplicationComponent.
 * The Builder requires the parent and defaults the three modules.
 * BaseApplicationComponentImpl.initialize() then creates two kinds of providers. Delegating
 * providers ask the parent each time for prefs, Application, Gson, the clock, ad consent, the load
 * manager and analytics. DoubleCheck-memoized providers cover OkHttp clients, Retrofit instances,
 * API interfaces, DAOs and services. Dependencies run from clients through Retrofit and APIs into
 * DAOs and then services, and a token service built on one client feeds two clients created after
 * it. Getters either return a local memoized binding or call the parent again.
 */
package pch.apps.pchslots.dagger.components;

import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.libraries.utils.time.MyTrueTime;
import pch.apps.pchslots.dagger.modules.DomainModule;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideAdLogServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideAppDataServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideAppNexusParamsServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideAuthTokenServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideConfigLauncherServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideHubLogServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideLogServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideMobileAuthRegServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideNavigationLogServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvidePromoServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideRegistrationServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideRewardsServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideSessionLogServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideSessionServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideSlotMachinesServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideSlotsLogServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideSweepLogServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideSweepServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideTokenServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideTournamentServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideTrackMailOptInsLogServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideUITapLogServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideUserAgentServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideUserComplianceServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideUserDetailsServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideUserRegistrationErrorHandlerServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideUserStatusServiceFactory;
import pch.apps.pchslots.dagger.modules.DomainModule_ProvideVipServiceFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideAppNexusParamsAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideAppServicesOkHttpClient$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideAuthOkHttpClient$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideDeviceAnalyzerAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideEmailAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideEmailEventsAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideGameAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideGenericWebClientAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideGenericWebClientOkHttpOkHttpClient$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideGsonConverterFactory$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideLevelingAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideLiveFeedAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideLoginAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideMidTier2AuthAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideMidTier2OKHttpClient$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideMobileAuthAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideNormalMobileAuthAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvidePasswordAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideRegistrationAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideResponseCacheFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideRetrofitAppServiceFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideRetrofitAuthMobileAuthFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideRetrofitMidTier2AuthFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideRetrofitMidTier2Factory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideRetrofitMobileAuthFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideRetrofitPromoFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideRewardsAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideSegmentationAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideSlotsAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideTokenBankAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideTournamentAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideUserAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideUserStatusAPIFactory;
import pch.apps.pchslots.dagger.modules.NetworkModule_ProvideVIPAPIFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideAdsCacheCounterDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideAppDataDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideAppNexusParamsDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideAuthTokenDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideAuthenticateDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideCloudVariablesDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideConfigLauncherDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideContentPathDataDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideCredentialDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideEmailEventsDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideMobileAuthRegDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvidePromoDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvidePromoWSFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideRegistrationDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideRewardedVideoDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideRewardsDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideSlotMachinesDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideStorageDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideSweepDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideTokenDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideTournamentDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideUserAgentDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideUserComplianceDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideUserDetailsDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideUserStatusDAOFactory;
import pch.apps.pchslots.dagger.modules.PersistenceModule_ProvideVipDAOFactory;
import pch.apps.pchslots.mvp.model.services.ads.AppNexusParamsService;
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine;
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService;
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;
import pch.apps.pchslots.mvp.model.services.authenticate.AuthTokenService;
import pch.apps.pchslots.mvp.model.services.authenticate.MobileAuthRegService;
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService;
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerService;
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService;
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService;
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService;
import pch.apps.pchslots.mvp.model.services.log.LogService;
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService;
import pch.apps.pchslots.mvp.model.services.log.hub.HubLogService;
import pch.apps.pchslots.mvp.model.services.log.mail_opt_in.TrackMailOptInsLogService;
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService;
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService;
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService;
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService;
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService;
import pch.apps.pchslots.mvp.model.services.promo.PromoService;
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService;
import pch.apps.pchslots.mvp.model.services.server_config.ServerConfig;
import pch.apps.pchslots.mvp.model.services.slot_machine.SlotMachinesService;
import pch.apps.pchslots.mvp.model.services.sweep.SweepService;
import pch.apps.pchslots.mvp.model.services.token.TokenService;
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService;
import pch.apps.pchslots.mvp.model.services.user_agent.UserAgentService;
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService;
import pch.apps.pchslots.mvp.model.services.user_status.UserStatusService;
import pch.apps.pchslots.mvp.model.services.vip.VipService;
import pch.apps.pchslots.persistence.api.GenericWebClientAPI;
import pch.apps.pchslots.persistence.api.ResponseCache;
import pch.apps.pchslots.persistence.api.authenticate.MidTierTwoAuthAPI;
import pch.apps.pchslots.persistence.api.authenticate.PasswordAPI;
import pch.apps.pchslots.persistence.api.authenticate.RegistrationAPI;
import pch.apps.pchslots.persistence.api.game.GameAPI;
import pch.apps.pchslots.persistence.api.game.SlotsAPI;
import pch.apps.pchslots.persistence.api.game.TournamentAPI;
import pch.apps.pchslots.persistence.api.user.SegmentationAPI;
import pch.apps.pchslots.persistence.dao.ads.AdsCacheCounterDAO;
import pch.apps.pchslots.persistence.dao.ads.AppNexusParamsDAO;
import pch.apps.pchslots.persistence.dao.app_data.AppDataDAO;
import pch.apps.pchslots.persistence.dao.authenticate.AuthTokenDAO;
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO;
import pch.apps.pchslots.persistence.dao.authenticate.CredentialDAO;
import pch.apps.pchslots.persistence.dao.authenticate.RegistrationDAO;
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao;
import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAO;
import pch.apps.pchslots.persistence.dao.content_path_data.ContentPathDataDAO;
import pch.apps.pchslots.persistence.dao.exception_logging.ExceptionCache;
import pch.apps.pchslots.persistence.dao.local.StorageDAO;
import pch.apps.pchslots.persistence.dao.promo.PromoDAO;
import pch.apps.pchslots.persistence.dao.rewards.RewardsDAO;
import pch.apps.pchslots.persistence.dao.slot_machine.SlotMachinesDAO;
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager;
import pch.apps.pchslots.persistence.dao.sweep.SweepDAO;
import pch.apps.pchslots.persistence.dao.token.TokenDAO;
import pch.apps.pchslots.persistence.dao.tournament.TournamentDAO;
import pch.apps.pchslots.persistence.dao.user_agent.UserAgentDAO;
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO;
import pch.apps.pchslots.persistence.dao.user_status.UserStatusDAO;
import pch.apps.pchslots.persistence.dao.vip.VipDAO;
import pch.apps.pchslots.persistence.disk.app_pref.AppPref;
import pch.apps.pchslots.utils.ads.AdPersonalDataConsent;
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger's component for BaseApplicationComponent: builder() gives the Builder, which builds the
 * BaseApplicationComponentImpl.
 */
public final class DaggerBaseApplicationComponent {
    private DaggerBaseApplicationComponent() {
    }

    /**
     * Each call returns a new Builder; modules and the parent set on one Builder are not shared
     * with another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Modules left unset are replaced with default instances at build time. applicationComponent has
     * no default and is checked by checkBuilderRequirement before the component is built.
     */
    public static final class Builder {
      /**
       * The Builder has no setter for any of the three modules, so this field, persistenceModule
       * and domainModule can only be assigned directly.
       */
      public NetworkModule networkModule;

      public PersistenceModule persistenceModule;

      public DomainModule domainModule;

      public ApplicationComponent applicationComponent;

      public Builder applicationComponent(ApplicationComponent applicationComponent) {
        // checkNotNull throws NullPointerException here on a null parent. If the field is simply
        // never set, build() fails instead with IllegalStateException.
        this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
        return this;
      }

      public final BaseApplicationComponent build() {
        // Defaults are written back into the Builder. Calling build() twice reuses the same module
        // objects but still produces two components with separate memoized providers.
        if (networkModule == null) {
          this.networkModule = new NetworkModule();
        }
        if (persistenceModule == null) {
          this.persistenceModule = new PersistenceModule();
        }
        if (domainModule == null) {
          this.domainModule = new DomainModule();
        }
        // The parent check runs after the defaults are created, so a missing parent still leaves
        // the Builder's module fields filled in when the exception is thrown.
        Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
        return new BaseApplicationComponentImpl(
            networkModule, persistenceModule, domainModule, applicationComponent);
      }
    }

    private static final class BaseApplicationComponentImpl implements BaseApplicationComponent {
      /**
       * Every parent-owned binding in this component is read through this reference, either by the
       * delegating providers or directly by the getters.
       */
      public final ApplicationComponent applicationComponent;

      public Provider<AppPref> appPref;

      public Provider<MidTierTwoAuthAPI> midTierTwoAuthAPI;

      public Provider<Gson> gson;

      public Provider<AuthTokenDAO> authTokenDAO;

      public Provider<CredentialDAO> credentialDAO;

      public Provider<MyTrueTime> myTrueTime;

      public Provider<AuthTokenService> authTokenService;

      /**
       * midTier2OkHttpClient and appServicesOkHttpClient take the same three inputs (appPref,
       * responseCache, authTokenService) but are separate memoized bindings from different
       * factories.
       */
      public Provider<OkHttpClient> midTier2OkHttpClient;

      public Provider<GsonConverterFactory> gsonConverterFactory;

      /**
       * Fourteen of the API interfaces created in initialize() come from this Retrofit, which also
       * shares its client with the promo Retrofit.
       */
      public Provider<Retrofit> midTier2Retrofit;

      public Provider<GameAPI> gameAPI;

      public Provider<AppDataDAO> appDataDAO;

      public Provider<TournamentAPI> tournamentAPI;

      public Provider<SlotsAPI> slotsAPI;

      public Provider<TournamentDAO> tournamentDAO;

      public Provider<GenericWebClientAPI> genericWebClientAPI;

      public Provider<SlotMachinesDAO> slotMachinesDAO;

      public Provider<Application> application;

      public Provider<StorageDAO> storageDAO;

      public Provider<CloudVariablesDao> cloudVariablesDao;

      public Provider<RegistrationDAO> registrationDAO;

      public Provider<RewardsDAO> rewardsDAO;

      public Provider<OkHttpClient> appServicesOkHttpClient;

      /**
       * vipAPI, userStatusAPI, emailEventsAPI and one further API are created from this Retrofit.
       * Its client also backs mobileAuthRetrofit.
       */
      public Provider<Retrofit> appServicesRetrofit;

      public Provider<VipDAO> vipDAO;

      public Provider<TokenDAO> tokenDAO;

      public Provider<PromoDAO> promoDAO;

      public Provider<SweepDAO> sweepDAO;

      public Provider<UserAgentDAO> userAgentDAO;

      public Provider<UserStatusDAO> userStatusDAO;

      public Provider<AdsCacheCounterDAO> adsCacheCounterDAO;

      public Provider<AppNexusParamsDAO> appNexusParamsDAO;

      public Provider<UserComplianceDAO> userComplianceDAO;

      public Provider<AppLoadManager> appLoadManager;

      public Provider<AnalyticsManagerEngine> analyticsManagerEngine;

      public Provider<SessionService> sessionService;

      public Provider<AppDataService> appDataService;

      public Provider<LogService> logService;

      public Provider<SlotsLogService> slotsLogService;

      public Provider<NavigationLogService> navigationLogService;

      public Provider<UITapLogService> uiTapLogService;

      public Provider<SlotMachinesService> slotMachinesService;

      public Provider<TournamentService> tournamentService;

      public Provider<RegistrationService> registrationService;

      public Provider<UserRegistrationErrorHandlerService> userRegistrationErrorHandlerService;

      public Provider<RewardsService> rewardsService;

      public Provider<UserDetailsService> userDetailsService;

      public Provider<VipService> vipService;

      public Provider<TokenService> tokenService;

      public Provider<SweepService> sweepService;

      public Provider<PromoService> promoService;

      public Provider<ConfigLauncherService> configLauncherService;

      public Provider<UserAgentService> userAgentService;

      public Provider<AppNexusParamsService> appNexusParamsService;

      public Provider<SessionLogService> sessionLogService;

      public Provider<AdLogService> adLogService;

      public Provider<SweepsLogService> sweepsLogService;

      public Provider<HubLogService> hubLogService;

      public Provider<UserStatusService> userStatusService;

      public Provider<UserComplianceService> userComplianceService;

      public Provider<TrackMailOptInsLogService> trackMailOptInsLogService;

      public Provider<AdPersonalDataConsent> adPersonalDataConsent;

      public Provider<MobileAuthRegService> mobileAuthRegService;

      /**
       * A single memoized cache built from the Application. All four OkHttp clients take it, as do
       * appDataDAO, authenticateDAO, userDetailsDAO, rewardsDAO and vipDAO.
       */
      public Provider<ResponseCache> responseCache;

      public Provider<OkHttpClient> authOkHttpClient;

      public Provider<PasswordAPI> passwordAPI;

      public Provider<RegistrationAPI> registrationAPI;

      public Provider<AuthenticateDAO> authenticateDAO;

      public Provider<ContentPathDataDAO> contentPathDataDAO;

      public Provider<SegmentationAPI> segmentationAPI;

      public Provider<UserDetailsDAO> userDetailsDAO;

      public BaseApplicationComponentImpl(
          NetworkModule networkModuleParam,
          PersistenceModule persistenceModuleParam,
          DomainModule domainModuleParam,
          ApplicationComponent ApplicationComponentParam) {
        // This field must be set before initialize() runs, because initialize() passes the field,
        // not its parameter, to every delegating provider. In the reverse order those providers
        // would hold null and throw NullPointerException on their first get().
        this.applicationComponent = ApplicationComponentParam;
        initialize(networkModuleParam, persistenceModuleParam, domainModuleParam, ApplicationComponentParam);
      }

      private void initialize(
          final NetworkModule networkModuleParam,
          final PersistenceModule persistenceModuleParam,
          final DomainModule domainModuleParam,
          final ApplicationComponent ApplicationComponentParam) {
        // These are plain delegating providers and are not wrapped with DoubleCheck.provider. Each
        // get() asks the parent component again.
        this.appPref = new AppPrefProvider(applicationComponent);
        this.application = new ApplicationProvider(applicationComponent);
        // The first memoized binding. It reads the Application through the delegating provider, so
        // the parent is asked for it only when the cache is first built.
        this.responseCache = DoubleCheck.provider(new NetworkModule_ProvideResponseCacheFactory(networkModuleParam, application));
        // authOkHttpClient does not take authTokenService, and it could not without a cycle: both
        // APIs given to authTokenDAO are built on this client, and authTokenService is built from
        // authTokenDAO.
        this.authOkHttpClient = DoubleCheck.provider(new NetworkModule_ProvideAuthOkHttpClient$app_prodBuildReleaseModulesReleaseFactory(networkModuleParam, appPref, responseCache));
        // gsonConverterFactory wraps the parent's Gson once, so every Retrofit instance shares one
        // converter. DAO factories that take gson ask the parent when their DAO is first built.
        this.gson = new GsonProvider(applicationComponent);
        this.gsonConverterFactory = DoubleCheck.provider(new NetworkModule_ProvideGsonConverterFactory$app_prodBuildReleaseModulesReleaseFactory(networkModuleParam, gson));
        // Two Retrofit instances share authOkHttpClient and the converter. They are locals because
        // only the two auth API providers below read them.
        Provider midTier2AuthRetrofit = DoubleCheck.provider(new NetworkModule_ProvideRetrofitMidTier2AuthFactory(networkModuleParam, authOkHttpClient, gsonConverterFactory));
        this.midTierTwoAuthAPI = DoubleCheck.provider(new NetworkModule_ProvideMidTier2AuthAPIFactory(networkModuleParam, midTier2AuthRetrofit));
        Provider authMobileAuthRetrofit = DoubleCheck.provider(new NetworkModule_ProvideRetrofitAuthMobileAuthFactory(networkModuleParam, authOkHttpClient, gsonConverterFactory));
        Provider mobileAuthAPI = DoubleCheck.provider(new NetworkModule_ProvideMobileAuthAPIFactory(networkModuleParam, authMobileAuthRetrofit));
        // authTokenDAO receives both APIs built on authOkHttpClient, plus prefs and gson. This one
        // instance is shared by authTokenService and mobileAuthRegService.
        this.authTokenDAO = DoubleCheck.provider(new PersistenceModule_ProvideAuthTokenDAOFactory(persistenceModuleParam, appPref, midTierTwoAuthAPI, mobileAuthAPI, gson));
        this.credentialDAO = DoubleCheck.provider(new PersistenceModule_ProvideCredentialDAOFactory(persistenceModuleParam, appPref));
        // Assigned before authTokenService, the first factory to take the clock. It also goes to
        // authenticateDAO, userDetailsDAO, adsCacheCounterDAO, the rewarded-video factory and
        // every log service except logService.
        this.myTrueTime = new MyTrueTimeProvider(applicationComponent);
        // authTokenService depends only on providers built above it. It must exist before
        // midTier2OkHttpClient and appServicesOkHttpClient, whose factories take it.
        this.authTokenService = DoubleCheck.provider(new DomainModule_ProvideAuthTokenServiceFactory(domainModuleParam, authTokenDAO, credentialDAO, myTrueTime, appPref));
        this.midTier2OkHttpClient = DoubleCheck.provider(new NetworkModule_ProvideMidTier2OKHttpClient$app_prodBuildReleaseModulesReleaseFactory(networkModuleParam, appPref, responseCache, authTokenService));
        // From here on, game, password, registration, login, segmentation, leveling, slots,
        // tournament, live feed, user, email, rewards, token bank and device analyzer APIs are all
        // created from this one Retrofit and its client.
        this.midTier2Retrofit = DoubleCheck.provider(new NetworkModule_ProvideRetrofitMidTier2Factory(networkModuleParam, midTier2OkHttpClient, gsonConverterFactory));
        // gameAPI is one instance shared by appDataDAO, sweepDAO and tokenDAO.
        this.gameAPI = DoubleCheck.provider(new NetworkModule_ProvideGameAPIFactory(networkModuleParam, midTier2Retrofit));
        this.appDataDAO = DoubleCheck.provider(new PersistenceModule_ProvideAppDataDAOFactory(persistenceModuleParam, gameAPI, appPref, gson, responseCache));
        this.passwordAPI = DoubleCheck.provider(new NetworkModule_ProvidePasswordAPIFactory(networkModuleParam, midTier2Retrofit));
        // registrationAPI is shared by authenticateDAO and registrationDAO.
        this.registrationAPI = DoubleCheck.provider(new NetworkModule_ProvideRegistrationAPIFactory(networkModuleParam, midTier2Retrofit));
        Provider loginAPI = DoubleCheck.provider(new NetworkModule_ProvideLoginAPIFactory(networkModuleParam, midTier2Retrofit));
        // Consent is assigned just before authenticateDAO, its first consumer; userComplianceDAO
        // takes it as well.
        this.adPersonalDataConsent = new AdPersonalDataConsentProvider(applicationComponent);
        // authenticateDAO combines the password, registration and login APIs with gson, prefs, the
        // clock, the cache and consent. It is shared by sessionService and
        // trackMailOptInsLogService.
        this.authenticateDAO = DoubleCheck.provider(new PersistenceModule_ProvideAuthenticateDAOFactory(persistenceModuleParam, passwordAPI, registrationAPI, loginAPI, gson, appPref, myTrueTime, responseCache, adPersonalDataConsent));
        this.contentPathDataDAO = DoubleCheck.provider(new PersistenceModule_ProvideContentPathDataDAOFactory(persistenceModuleParam));
        this.segmentationAPI = DoubleCheck.provider(new NetworkModule_ProvideSegmentationAPIFactory(networkModuleParam, midTier2Retrofit));
        Provider levelingAPI = DoubleCheck.provider(new NetworkModule_ProvideLevelingAPIFactory(networkModuleParam, midTier2Retrofit));
        // One userDetailsDAO instance is shared by sessionService, registrationService,
        // rewardsService, userDetailsService and getUserDetailsDao().
        this.userDetailsDAO = DoubleCheck.provider(new PersistenceModule_ProvideUserDetailsDAOFactory(persistenceModuleParam, segmentationAPI, levelingAPI, gson, appPref, responseCache, myTrueTime));
        this.sweepDAO = DoubleCheck.provider(new PersistenceModule_ProvideSweepDAOFactory(persistenceModuleParam, gameAPI, appPref, gson));
        this.slotsAPI = DoubleCheck.provider(new NetworkModule_ProvideSlotsAPIFactory(networkModuleParam, midTier2Retrofit));
        this.tournamentAPI = DoubleCheck.provider(new NetworkModule_ProvideTournamentAPIFactory(networkModuleParam, midTier2Retrofit));
        Provider liveFeedAPI = DoubleCheck.provider(new NetworkModule_ProvideLiveFeedAPIFactory(networkModuleParam, midTier2Retrofit));
        // tournamentDAO combines three APIs from midTier2Retrofit: slots, tournament and live
        // feed. It is later shared by appDataService and tournamentService.
        this.tournamentDAO = DoubleCheck.provider(new PersistenceModule_ProvideTournamentDAOFactory(persistenceModuleParam, slotsAPI, tournamentAPI, liveFeedAPI, appPref, gson));
        // A fourth OkHttp client, built without the token service and used only by
        // genericWebClientAPI. That API is made directly from this client and the converter, with
        // no separately bound Retrofit.
        Provider genericWebClientOkHttpClient = DoubleCheck.provider(new NetworkModule_ProvideGenericWebClientOkHttpOkHttpClient$app_prodBuildReleaseModulesReleaseFactory(networkModuleParam, appPref, responseCache));
        this.genericWebClientAPI = DoubleCheck.provider(new NetworkModule_ProvideGenericWebClientAPIFactory(networkModuleParam, genericWebClientOkHttpClient, gsonConverterFactory));
        // genericWebClientAPI is shared by slotMachinesDAO, storageDAO and userComplianceDAO.
        this.slotMachinesDAO = DoubleCheck.provider(new PersistenceModule_ProvideSlotMachinesDAOFactory(persistenceModuleParam, genericWebClientAPI, slotsAPI, gson, appPref));
        // storageDAO reads the Application and prefs through delegating providers;
        // slotMachinesService is its only consumer here.
        this.storageDAO = DoubleCheck.provider(new PersistenceModule_ProvideStorageDAOFactory(persistenceModuleParam, application, appPref, genericWebClientAPI));
        Provider userAPI = DoubleCheck.provider(new NetworkModule_ProvideUserAPIFactory(networkModuleParam, midTier2Retrofit));
        this.cloudVariablesDao = DoubleCheck.provider(new PersistenceModule_ProvideCloudVariablesDAOFactory(persistenceModuleParam, userAPI, gson));
        Provider emailAPI = DoubleCheck.provider(new NetworkModule_ProvideEmailAPIFactory(networkModuleParam, midTier2Retrofit));
        this.registrationDAO = DoubleCheck.provider(new PersistenceModule_ProvideRegistrationDAOFactory(persistenceModuleParam, registrationAPI, emailAPI, gson, appPref));
        Provider rewardsAPI = DoubleCheck.provider(new NetworkModule_ProvideRewardsAPIFactory(networkModuleParam, midTier2Retrofit));
        this.rewardsDAO = DoubleCheck.provider(new PersistenceModule_ProvideRewardsDAOFactory(persistenceModuleParam, rewardsAPI, gson, appPref, responseCache));
        // Has the same inputs as midTier2OkHttpClient, so it must also follow authTokenService. It
        // backs appServicesRetrofit and mobileAuthRetrofit.
        this.appServicesOkHttpClient = DoubleCheck.provider(new NetworkModule_ProvideAppServicesOkHttpClient$app_prodBuildReleaseModulesReleaseFactory(networkModuleParam, appPref, responseCache, authTokenService));
        this.appServicesRetrofit = DoubleCheck.provider(new NetworkModule_ProvideRetrofitAppServiceFactory(networkModuleParam, appServicesOkHttpClient, gsonConverterFactory));
        // vipAPI is created from appServicesRetrofit, not midTier2Retrofit. userStatusAPI,
        // emailEventsAPI and one more API below are created the same way.
        Provider vipAPI = DoubleCheck.provider(new NetworkModule_ProvideVIPAPIFactory(networkModuleParam, appServicesRetrofit));
        this.vipDAO = DoubleCheck.provider(new PersistenceModule_ProvideVipDAOFactory(persistenceModuleParam, vipAPI, gson, appPref, responseCache));
        Provider tokenBankAPI = DoubleCheck.provider(new NetworkModule_ProvideTokenBankAPIFactory(networkModuleParam, midTier2Retrofit));
        this.tokenDAO = DoubleCheck.provider(new PersistenceModule_ProvideTokenDAOFactory(persistenceModuleParam, appPref, tokenBankAPI, gameAPI, gson));
        // The promo Retrofit is a separate binding that reuses midTier2OkHttpClient and the shared
        // converter. Its web-service object is bound on its own before promoDAO uses it.
        Provider promoRetrofit = DoubleCheck.provider(new NetworkModule_ProvideRetrofitPromoFactory(networkModuleParam, midTier2OkHttpClient, gsonConverterFactory));
        Provider promoWS = DoubleCheck.provider(new PersistenceModule_ProvidePromoWSFactory(persistenceModuleParam, promoRetrofit));
        // One promoDAO instance is shared by sessionService, promoService and every log service
        // that takes the clock.
        this.promoDAO = DoubleCheck.provider(new PersistenceModule_ProvidePromoDAOFactory(persistenceModuleParam, appPref, promoWS, gson));
        // The rewarded video DAO provider is built but not kept.
        DoubleCheck.provider(new PersistenceModule_ProvideRewardedVideoDAOFactory(persistenceModuleParam, myTrueTime));
        Provider deviceAnalyzerAPI = DoubleCheck.provider(new NetworkModule_ProvideDeviceAnalyzerAPIFactory(networkModuleParam, midTier2Retrofit));
        // deviceAnalyzerAPI stays local; userAgentDAO is its only consumer, and userAgentService
        // is the only consumer of that DAO.
        this.userAgentDAO = DoubleCheck.provider(new PersistenceModule_ProvideUserAgentDAOFactory(persistenceModuleParam, deviceAnalyzerAPI, gson, appPref));
        Provider userStatusAPI = DoubleCheck.provider(new NetworkModule_ProvideUserStatusAPIFactory(networkModuleParam, appServicesRetrofit));
        this.userStatusDAO = DoubleCheck.provider(new PersistenceModule_ProvideUserStatusDAOFactory(persistenceModuleParam, userStatusAPI, appPref, gson));
        // adsCacheCounterDAO needs only the clock and is reached through getAdsCacheCounterDao().
        this.adsCacheCounterDAO = DoubleCheck.provider(new PersistenceModule_ProvideAdsCacheCounterDAOFactory(persistenceModuleParam, myTrueTime));
        Provider appNexusParamsAPI = DoubleCheck.provider(new NetworkModule_ProvideAppNexusParamsAPIFactory(networkModuleParam, appServicesRetrofit));
        this.appNexusParamsDAO = DoubleCheck.provider(new PersistenceModule_ProvideAppNexusParamsDAOFactory(persistenceModuleParam, appNexusParamsAPI, gson, appPref));
        this.userComplianceDAO = DoubleCheck.provider(new PersistenceModule_ProvideUserComplianceDAOFactory(persistenceModuleParam, genericWebClientAPI, gson, appPref, adPersonalDataConsent));
        // These two delegating providers are created just before sessionService, the first factory
        // that takes analyticsManagerEngine. appDataService is the first consumer of
        // appLoadManager.
        this.appLoadManager = new AppLoadManagerProvider(applicationComponent);
        this.analyticsManagerEngine = new AnalyticsManagerProvider(applicationComponent);
        // sessionService takes eleven providers: prefs, gson, analytics and eight DAOs. It must
        // precede appDataService and vipService, which both take it.
        this.sessionService = DoubleCheck.provider(new DomainModule_ProvideSessionServiceFactory(domainModuleParam, appPref, authenticateDAO, credentialDAO, userDetailsDAO, gson, analyticsManagerEngine, cloudVariablesDao, appDataDAO, promoDAO, tokenDAO, userComplianceDAO));
        // appDataService takes sessionService and tournamentDAO. It must come before vipService
        // and sweepService, which take it.
        this.appDataService = DoubleCheck.provider(new DomainModule_ProvideAppDataServiceFactory(domainModuleParam, appLoadManager, appPref, appDataDAO, tournamentDAO, sessionService, contentPathDataDAO));
        this.logService = DoubleCheck.provider(new DomainModule_ProvideLogServiceFactory(domainModuleParam, analyticsManagerEngine));
        this.slotsLogService = DoubleCheck.provider(new DomainModule_ProvideSlotsLogServiceFactory(domainModuleParam, analyticsManagerEngine, myTrueTime, appPref, promoDAO));
        this.navigationLogService = DoubleCheck.provider(new DomainModule_ProvideNavigationLogServiceFactory(domainModuleParam, analyticsManagerEngine, myTrueTime, promoDAO));
        this.uiTapLogService = DoubleCheck.provider(new DomainModule_ProvideUITapLogServiceFactory(domainModuleParam, analyticsManagerEngine, myTrueTime, promoDAO));
        this.slotMachinesService = DoubleCheck.provider(new DomainModule_ProvideSlotMachinesServiceFactory(domainModuleParam, appPref, slotMachinesDAO, storageDAO));
        // The LifeFeedManager delegating provider is created inline and stored nowhere else, so
        // tournamentService holds the only reference.
        this.tournamentService = DoubleCheck.provider(new DomainModule_ProvideTournamentServiceFactory(domainModuleParam, tournamentDAO, new LifeFeedManagerProvider(applicationComponent), appLoadManager));
        this.registrationService = DoubleCheck.provider(new DomainModule_ProvideRegistrationServiceFactory(domainModuleParam, registrationDAO, userDetailsDAO));
        this.userRegistrationErrorHandlerService = DoubleCheck.provider(new DomainModule_ProvideUserRegistrationErrorHandlerServiceFactory(domainModuleParam, registrationDAO));
        this.rewardsService = DoubleCheck.provider(new DomainModule_ProvideRewardsServiceFactory(domainModuleParam, rewardsDAO, userDetailsDAO, analyticsManagerEngine));
        this.userDetailsService = DoubleCheck.provider(new DomainModule_ProvideUserDetailsServiceFactory(domainModuleParam, userDetailsDAO, appPref, cloudVariablesDao, analyticsManagerEngine));
        this.vipService = DoubleCheck.provider(new DomainModule_ProvideVipServiceFactory(domainModuleParam, appDataService, sessionService, vipDAO));
        // tokenService is assigned before sweepService, which takes it.
        this.tokenService = DoubleCheck.provider(new DomainModule_ProvideTokenServiceFactory(domainModuleParam, tokenDAO));
        this.sweepService = DoubleCheck.provider(new DomainModule_ProvideSweepServiceFactory(domainModuleParam, sweepDAO, appDataService, tokenService));
        this.promoService = DoubleCheck.provider(new DomainModule_ProvidePromoServiceFactory(domainModuleParam, promoDAO));
        // configLauncherDAO reads only prefs and is kept local for configLauncherService. That
        // service also gets an inline ExceptionCache delegating provider.
        Provider configLauncherDAO = DoubleCheck.provider(new PersistenceModule_ProvideConfigLauncherDAOFactory(persistenceModuleParam, appPref));
        this.configLauncherService = DoubleCheck.provider(new DomainModule_ProvideConfigLauncherServiceFactory(domainModuleParam, configLauncherDAO, new ExceptionCacheProvider(applicationComponent)));
        this.userAgentService = DoubleCheck.provider(new DomainModule_ProvideUserAgentServiceFactory(domainModuleParam, userAgentDAO));
        this.appNexusParamsService = DoubleCheck.provider(new DomainModule_ProvideAppNexusParamsServiceFactory(domainModuleParam, appNexusParamsDAO));
        Provider emailEventsAPI = DoubleCheck.provider(new NetworkModule_ProvideEmailEventsAPIFactory(networkModuleParam, appServicesRetrofit));
        // The email-events API and DAO are locals; sessionLogService is the only binding that
        // receives them.
        Provider emailEventsDAO = DoubleCheck.provider(new PersistenceModule_ProvideEmailEventsDAOFactory(persistenceModuleParam, emailEventsAPI, appPref, gson));
        this.sessionLogService = DoubleCheck.provider(new DomainModule_ProvideSessionLogServiceFactory(domainModuleParam, analyticsManagerEngine, myTrueTime, emailEventsDAO, promoDAO));
        this.adLogService = DoubleCheck.provider(new DomainModule_ProvideAdLogServiceFactory(domainModuleParam, analyticsManagerEngine, myTrueTime, promoDAO));
        this.sweepsLogService = DoubleCheck.provider(new DomainModule_ProvideSweepLogServiceFactory(domainModuleParam, analyticsManagerEngine, myTrueTime, promoDAO));
        this.hubLogService = DoubleCheck.provider(new DomainModule_ProvideHubLogServiceFactory(domainModuleParam, analyticsManagerEngine, myTrueTime, promoDAO));
        this.userStatusService = DoubleCheck.provider(new DomainModule_ProvideUserStatusServiceFactory(domainModuleParam, userStatusDAO));
        this.userComplianceService = DoubleCheck.provider(new DomainModule_ProvideUserComplianceServiceFactory(domainModuleParam, userComplianceDAO));
        this.trackMailOptInsLogService = DoubleCheck.provider(new DomainModule_ProvideTrackMailOptInsLogServiceFactory(domainModuleParam, analyticsManagerEngine, authenticateDAO, myTrueTime, promoDAO));
        // mobileAuthRetrofit is built on appServicesOkHttpClient, which takes authTokenService.
        // The mobileAuthAPI given to authTokenDAO uses authOkHttpClient instead.
        Provider mobileAuthRetrofit = DoubleCheck.provider(new NetworkModule_ProvideRetrofitMobileAuthFactory(networkModuleParam, appServicesOkHttpClient, gsonConverterFactory));
        Provider normalMobileAuthAPI = DoubleCheck.provider(new NetworkModule_ProvideNormalMobileAuthAPIFactory(networkModuleParam, mobileAuthRetrofit));
        Provider mobileAuthRegDAO = DoubleCheck.provider(new PersistenceModule_ProvideMobileAuthRegDAOFactory(persistenceModuleParam, appPref, normalMobileAuthAPI));
        // mobileAuthRegService receives the shared authTokenDAO, so it holds a DAO whose APIs are
        // built on authOkHttpClient alongside one whose API is built on appServicesOkHttpClient.
        this.mobileAuthRegService = DoubleCheck.provider(new DomainModule_ProvideMobileAuthRegServiceFactory(domainModuleParam, mobileAuthRegDAO, authTokenDAO));
      }

      @Override
      public AdsCacheCounterDAO getAdsCacheCounterDao() {
        // Getters for local bindings return the memoized instance and create it, with any
        // dependencies not yet built, on the first call. Here the first call also fetches the
        // clock from the parent.
        return adsCacheCounterDAO.get();
      }

      @Override
      public AdLogService getAdLogService() {
        return adLogService.get();
      }

      /**
       * Getters for parent-owned objects call the parent directly instead of the stored delegating
       * provider. They pass the result through checkNotNullFromComponent before returning it.
       */
      @Override
      public AnalyticsManagerEngine getAnalyticsManagerEngine() {
        AnalyticsManagerEngine result = applicationComponent.getAnalyticsManagerEngine();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }

      @Override
      public AppDataService getAppDataService() {
        // The first call can build a long chain: appDataService pulls sessionService, then
        // authenticateDAO, then the midTier2 client, then authTokenService, then authTokenDAO, and
        // finally authOkHttpClient.
        return appDataService.get();
      }

      @Override
      public AppNexusParamsService getAppNexusParamsService() {
        return appNexusParamsService.get();
      }

      @Override
      public AppPref getAppPref() {
        // The bindings built with appPref got it through AppPrefProvider, which calls this same
        // parent getter.
        AppPref result = applicationComponent.getAppPref();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }

      @Override
      public Application getApplication() {
        Application result = applicationComponent.getApplication();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }

      @Override
      public CloudVariablesDao getCloudVariablesDao() {
        return cloudVariablesDao.get();
      }

      @Override
      public ConfigLauncherService getConfigLauncherService() {
        return configLauncherService.get();
      }

      @Override
      public HubLogService getHubLogService() {
        return hubLogService.get();
      }

      @Override
      public LogService getLogService() {
        return logService.get();
      }

      @Override
      public MobileAuthRegService getMobileAuthRegService() {
        return mobileAuthRegService.get();
      }

      @Override
      public MyTrueTime getTrueTime() {
        MyTrueTime result = applicationComponent.getTrueTime();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }

      @Override
      public NavigationLogService getNavigationLogService() {
        return navigationLogService.get();
      }

      @Override
      public PromoService getPromoService() {
        return promoService.get();
      }

      @Override
      public RegistrationService getRegistrationService() {
        return registrationService.get();
      }

      @Override
      public ResourceHandler getResourceHandler() {
        // No local field holds a ResourceHandler, so this getter is the component's only way to
        // reach it. The same is true of SoundPlayer, AdvertisingIdClientHelper and ServerConfig.
        ResourceHandler result = applicationComponent.getResourceHandler();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }

      @Override
      public RewardsService getRewardsService() {
        return rewardsService.get();
      }

      @Override
      public SessionLogService getSessionLogService() {
        return sessionLogService.get();
      }

      @Override
      public SessionService getSessionService() {
        return sessionService.get();
      }

      @Override
      public SlotMachinesService getSlotMachinesService() {
        return slotMachinesService.get();
      }

      @Override
      public SlotsLogService getSlotsLogService() {
        return slotsLogService.get();
      }

      @Override
      public AdvertisingIdClientHelper getAdvertisingIdClientHelper() {
        AdvertisingIdClientHelper result = applicationComponent.getAdvertisingIdClientHelper();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }

      @Override
      public SoundPlayer getSoundPlayer() {
        SoundPlayer result = applicationComponent.getSoundPlayer();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }

      @Override
      public SweepService getSweepService() {
        return sweepService.get();
      }

      @Override
      public SweepsLogService getSweepsLogService() {
        return sweepsLogService.get();
      }

      @Override
      public TokenService getTokenService() {
        return tokenService.get();
      }

      @Override
      public TournamentService getTournamentService() {
        return tournamentService.get();
      }

      @Override
      public TrackMailOptInsLogService getTrackMailOptInsLogService() {
        return trackMailOptInsLogService.get();
      }

      @Override
      public UITapLogService getUITapLogService() {
        return uiTapLogService.get();
      }

      @Override
      public UserAgentService getUserAgentService() {
        return userAgentService.get();
      }

      @Override
      public UserComplianceService getUserComplianceService() {
        return userComplianceService.get();
      }

      @Override
      public UserDetailsDAO getUserDetailsDao() {
        // Returns the same userDetailsDAO instance that the session, registration, rewards and
        // user-details services were built with.
        return userDetailsDAO.get();
      }

      @Override
      public UserDetailsService getUserDetailsService() {
        return userDetailsService.get();
      }

      @Override
      public UserStatusService getUserStatusService() {
        return userStatusService.get();
      }

      @Override
      public VipService getVipService() {
        return vipService.get();
      }

      @Override
      public UserRegistrationErrorHandlerService getUserRegistrationErrorHandlerService() {
        return userRegistrationErrorHandlerService.get();
      }

      @Override
      public ServerConfig getServerConfig() {
        // ServerConfig comes only from the parent; no binding built in initialize() takes it.
        ServerConfig result = applicationComponent.getServerConfig();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }

      /**
       * Adapts one parent getter to Provider. It keeps no value, so every get() calls the parent again
       * and passes the result through checkNotNullFromComponent.
       */
      public static final class AnalyticsManagerProvider implements Provider<AnalyticsManagerEngine> {
        public final ApplicationComponent applicationComponent;

        public AnalyticsManagerProvider(ApplicationComponent applicationComponent) {
          this.applicationComponent = applicationComponent;
        }

        @Override
        public AnalyticsManagerEngine get() {
          AnalyticsManagerEngine result = applicationComponent.getAnalyticsManagerEngine();
          Preconditions.checkNotNullFromComponent(result);
          return result;
        }
      }

      /**
       * Used by appDataService and tournamentService. Each get() calls the parent's
       * getAppLoadManager() again and throws NullPointerException if that returns null.
       */
      public static final class AppLoadManagerProvider implements Provider<AppLoadManager> {
        public final ApplicationComponent applicationComponent;

        public AppLoadManagerProvider(ApplicationComponent applicationComponent) {
          this.applicationComponent = applicationComponent;
        }

        @Override
        public AppLoadManager get() {
          AppLoadManager result = applicationComponent.getAppLoadManager();
          Preconditions.checkNotNullFromComponent(result);
          return result;
        }
      }

      /**
       * Read by the authenticateDAO and userComplianceDAO factories when they first build their
       * DAO; each get() calls the parent again.
       */
      public static final class AdPersonalDataConsentProvider implements Provider<AdPersonalDataConsent> {
        public final ApplicationComponent applicationComponent;

        public AdPersonalDataConsentProvider(ApplicationComponent applicationComponent) {
          this.applicationComponent = applicationComponent;
        }

        @Override
        public AdPersonalDataConsent get() {
          AdPersonalDataConsent result = applicationComponent.getAdPersonalDataConsent();
          Preconditions.checkNotNullFromComponent(result);
          return result;
        }
      }

      /**
       * Created only inline for tournamentService; each get() calls the parent's
       * getLifeFeedManager().
       */
      public static final class LifeFeedManagerProvider implements Provider<LifeFeedManager> {
        public final ApplicationComponent applicationComponent;

        public LifeFeedManagerProvider(ApplicationComponent applicationComponent) {
          this.applicationComponent = applicationComponent;
        }

        @Override
        public LifeFeedManager get() {
          LifeFeedManager result = applicationComponent.getLifeFeedManager();
          Preconditions.checkNotNullFromComponent(result);
          return result;
        }
      }

      /**
       * Created only inline for configLauncherService; each get() calls the parent's
       * getExceptionCache().
       */
      public static final class ExceptionCacheProvider implements Provider<ExceptionCache> {
        public final ApplicationComponent applicationComponent;

        public ExceptionCacheProvider(ApplicationComponent applicationComponent) {
          this.applicationComponent = applicationComponent;
        }

        @Override
        public ExceptionCache get() {
          ExceptionCache result = applicationComponent.getExceptionCache();
          Preconditions.checkNotNullFromComponent(result);
          return result;
        }
      }

      /**
       * Read by the responseCache and storageDAO factories; each get() calls the parent's
       * getApplication().
       */
      public static final class ApplicationProvider implements Provider<Application> {
        public final ApplicationComponent applicationComponent;

        public ApplicationProvider(ApplicationComponent applicationComponent) {
          this.applicationComponent = applicationComponent;
        }

        @Override
        public Application get() {
          Application result = applicationComponent.getApplication();
          Preconditions.checkNotNullFromComponent(result);
          return result;
        }
      }

      /**
       * The most widely used delegating provider: the auth, midTier2, app-services and generic
       * clients, most DAOs and several services take it.
       */
      public static final class AppPrefProvider implements Provider<AppPref> {
        public final ApplicationComponent applicationComponent;

        public AppPrefProvider(ApplicationComponent applicationComponent) {
          this.applicationComponent = applicationComponent;
        }

        @Override
        public AppPref get() {
          AppPref result = applicationComponent.getAppPref();
          Preconditions.checkNotNullFromComponent(result);
          return result;
        }
      }

      /**
       * Read by gsonConverterFactory and by the many DAO and service factories that take gson;
       * each get() calls the parent's getGson().
       */
      public static final class GsonProvider implements Provider<Gson> {
        public final ApplicationComponent applicationComponent;

        public GsonProvider(ApplicationComponent applicationComponent) {
          this.applicationComponent = applicationComponent;
        }

        @Override
        public Gson get() {
          Gson result = applicationComponent.getGson();
          Preconditions.checkNotNullFromComponent(result);
          return result;
        }
      }

      /**
       * Read by authTokenService, several DAOs and most log services; each get() calls the
       * parent's getTrueTime().
       */
      public static final class MyTrueTimeProvider implements Provider<MyTrueTime> {
        public final ApplicationComponent applicationComponent;

        public MyTrueTimeProvider(ApplicationComponent applicationComponent) {
          this.applicationComponent = applicationComponent;
        }

        @Override
        public MyTrueTime get() {
          MyTrueTime result = applicationComponent.getTrueTime();
          Preconditions.checkNotNullFromComponent(result);
          return result;
        }
      }
    }
}
