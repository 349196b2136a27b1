/*
 * Builds the app-wide object graph. The Builder needs an ApplicationModule and supplies a default
 * StorageModule, then ApplicationComponentImpl turns each module binding into a provider.
 * initialize() wires these providers in dependency order: each later factory receives earlier
 * provider fields, so application and appPref feed several storage, sound and analytics bindings,
 * and gson feeds analytics and the exception cache. inject() and every getter then read these
 * providers. Because each provider is wrapped by DoubleCheck, repeated calls on one component
 * return the same instance.
 */
package pch.apps.pchslots.dagger.components;

import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.libraries.utils.time.MyTrueTime;
import pch.apps.pchslots.PCHSlots;
import pch.apps.pchslots.dagger.modules.ApplicationModule;
import pch.apps.pchslots.dagger.modules.ApplicationModule_ProvidesAdvertisingIdClientHelper$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.dagger.modules.ApplicationModule_ProvidesAnalyticsManager$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.dagger.modules.ApplicationModule_ProvidesApplicationFactory;
import pch.apps.pchslots.dagger.modules.ApplicationModule_ProvidesMyTrueTimeFactory;
import pch.apps.pchslots.dagger.modules.ApplicationModule_ProvidesSoundPlayerControllerFactory;
import pch.apps.pchslots.dagger.modules.ApplicationModule_ProvidesSoundPoolPlayerFactory;
import pch.apps.pchslots.dagger.modules.StorageModule;
import pch.apps.pchslots.dagger.modules.StorageModule_ProvideAdPersonalDataConsentFactory;
import pch.apps.pchslots.dagger.modules.StorageModule_ProvideErrorDictionaryFactory;
import pch.apps.pchslots.dagger.modules.StorageModule_ProvideGsonFactory;
import pch.apps.pchslots.dagger.modules.StorageModule_ProvideSharedPreferencesFactory;
import pch.apps.pchslots.dagger.modules.StorageModule_ProvidesAppLoadManager$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.dagger.modules.StorageModule_ProvidesExceptionCache$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.dagger.modules.StorageModule_ProvidesLifeFeedManager$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.dagger.modules.StorageModule_ProvidesServerConfig$app_prodBuildReleaseModulesReleaseFactory;
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine;
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;
import pch.apps.pchslots.mvp.model.services.server_config.ServerConfig;
import pch.apps.pchslots.persistence.dao.exception_logging.ExceptionCache;
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager;
import pch.apps.pchslots.persistence.disk.app_pref.AppPref;
import pch.apps.pchslots.utils.ads.AdPersonalDataConsent;
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelper;

/**
 * Dagger's component for ApplicationComponent: builder() gives the Builder, which builds the
 * ApplicationComponentImpl.
 */
public final class DaggerApplicationComponent {
    private DaggerApplicationComponent() {
    }

    /**
     * Each call returns a new Builder, so modules set on one Builder do not carry over to another.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Required: build() throws IllegalStateException from checkBuilderRequirement while this
         * is still null.
         */
        public ApplicationModule applicationModule;

        /**
         * The Builder has no setter for this field, so it can only be assigned directly; otherwise
         * build() fills in a default.
         */
        public StorageModule storageModule;

        public Builder applicationModule(ApplicationModule applicationModule) {
            // checkNotNull throws NullPointerException at once, so a null passed here fails at
            // this call and not later in build().
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // The default is written back into the Builder, so a second build() on the same
            // Builder reuses this StorageModule object.
            if (storageModule == null) {
                this.storageModule = new StorageModule();
            }
            // Each build() creates a new ApplicationComponentImpl with its own providers.
            // Instances are shared within one component but not between two components built
            // separately.
            return new ApplicationComponentImpl(applicationModule, storageModule);
        }
    }

    private static final class ApplicationComponentImpl implements ApplicationComponent {
        public Provider<Application> application;

        public Provider<ResourceHandler> resourceHandler;

        public Provider<MyTrueTime> myTrueTime;

        public Provider<AppPref> appPref;

        public Provider<SoundPlayer> soundPlayer;

        public Provider<LifeFeedManager> lifeFeedManager;

        public Provider<ServerConfig> serverConfig;

        public Provider<Gson> gson;

        public Provider<AdvertisingIdClientHelper> advertisingIdClientHelper;

        public Provider<AnalyticsManagerEngine> analyticsManagerEngine;

        public Provider<ExceptionCache> exceptionCache;

        public Provider<AppLoadManager> appLoadManager;

        public Provider<AdPersonalDataConsent> adPersonalDataConsent;

        public ApplicationComponentImpl(ApplicationModule applicationModuleParam, StorageModule storageModuleParam) {
            initialize(applicationModuleParam, storageModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(ApplicationModule applicationModuleParam, StorageModule storageModuleParam) {
            // Order matters because each factory keeps the provider reference it is given. A field
            // must be assigned before any later factory receives it, or that factory would hold
            // null. application comes first because resourceHandler, appPref,
            // advertisingIdClientHelper, exceptionCache and adPersonalDataConsent all take it.
            this.application = DoubleCheck
                .provider(new ApplicationModule_ProvidesApplicationFactory(applicationModuleParam));
            this.resourceHandler = DoubleCheck
                .provider(new StorageModule_ProvideErrorDictionaryFactory(storageModuleParam, application));
            this.myTrueTime = DoubleCheck
                .provider(new ApplicationModule_ProvidesMyTrueTimeFactory(applicationModuleParam));
            this.appPref = DoubleCheck
                .provider(new StorageModule_ProvideSharedPreferencesFactory(storageModuleParam, application));
            // Kept as a local because the sound-player factory is its only consumer and no getter
            // exposes it. It reads appPref, so it must be created after that field is set.
            Provider soundPlayerControllerProvider = DoubleCheck.provider(
                new ApplicationModule_ProvidesSoundPlayerControllerFactory(applicationModuleParam, appPref));
            // DoubleCheck calls the wrapped factory only on the first get() and returns that same
            // result afterwards. The sound player is therefore created on the first
            // getSoundPlayer(), not during initialize().
            this.soundPlayer = DoubleCheck
                .provider(new ApplicationModule_ProvidesSoundPoolPlayerFactory(applicationModuleParam,
                    soundPlayerControllerProvider));
            this.lifeFeedManager = DoubleCheck
                .provider(new StorageModule_ProvidesLifeFeedManager$app_prodBuildReleaseModulesReleaseFactory(
                    storageModuleParam));
            this.serverConfig = DoubleCheck
                .provider(new StorageModule_ProvidesServerConfig$app_prodBuildReleaseModulesReleaseFactory(
                    storageModuleParam, appPref));
            // gson is assigned before analyticsManagerEngine and exceptionCache, whose factories
            // both take it.
            this.gson = DoubleCheck.provider(new StorageModule_ProvideGsonFactory(storageModuleParam));
            this.advertisingIdClientHelper = DoubleCheck
                .provider(new ApplicationModule_ProvidesAdvertisingIdClientHelper$app_prodBuildReleaseModulesReleaseFactory(
                    applicationModuleParam, application));
            // Takes four earlier providers: appPref, gson, myTrueTime and
            // advertisingIdClientHelper. All four are memoized, so the engine shares the exact
            // instances their getters return.
            this.analyticsManagerEngine = DoubleCheck
                .provider(new ApplicationModule_ProvidesAnalyticsManager$app_prodBuildReleaseModulesReleaseFactory(
                    applicationModuleParam, appPref, gson, myTrueTime,
                        advertisingIdClientHelper));
            this.exceptionCache = DoubleCheck.provider(new StorageModule_ProvidesExceptionCache$app_prodBuildReleaseModulesReleaseFactory(
                storageModuleParam, gson, application));
            this.appLoadManager = DoubleCheck.provider(new StorageModule_ProvidesAppLoadManager$app_prodBuildReleaseModulesReleaseFactory(
                storageModuleParam));
            this.adPersonalDataConsent = DoubleCheck.provider(new StorageModule_ProvideAdPersonalDataConsentFactory(
                storageModuleParam, application));
        }

        @Override
        public void inject(PCHSlots pchSlot) {
            // The returned object is discarded; inject works only through the fields it sets.
            this.post_inject_pch_submodule(pchSlot);
        }

        private PCHSlots post_inject_pch_submodule(PCHSlots pchSlot) {
            // Each field receives the memoized instance, so the injected object holds the same
            // ServerConfig, analytics engine and exception cache that the matching getters return.
            // If nothing has asked for them yet, these get() calls create them.
            pchSlot.serverConfig = serverConfig.get();
            pchSlot.analyticsManagerEngine = analyticsManagerEngine.get();
            pchSlot.exceptionCache = exceptionCache.get();

            return pchSlot;
        }


        @Override
        public ServerConfig getServerConfig() {
            // The first call to any getter builds that binding and any bindings it depends on;
            // later calls return the cached object.
            return serverConfig.get();
        }


        @Override
        public MyTrueTime getTrueTime() {
            return myTrueTime.get();
        }

        @Override
        public ExceptionCache getExceptionCache() {
            return exceptionCache.get();
        }


        @Override
        public SoundPlayer getSoundPlayer() {
            return soundPlayer.get();
        }

        @Override
        public AnalyticsManagerEngine getAnalyticsManagerEngine() {
            return analyticsManagerEngine.get();
        }

        @Override
        public AdPersonalDataConsent getAdPersonalDataConsent() {
            return adPersonalDataConsent.get();
        }

        @Override
        public Application getApplication() {
            return application.get();
        }

        @Override
        public Gson getGson() {
            return gson.get();
        }

        @Override
        public ResourceHandler getResourceHandler() {
            return resourceHandler.get();
        }

        @Override
        public AppPref getAppPref() {
            // This is the same AppPref that serverConfig, analyticsManagerEngine and the sound
            // controller were built with.
            return appPref.get();
        }

        @Override
        public AdvertisingIdClientHelper getAdvertisingIdClientHelper() {
            return advertisingIdClientHelper.get();
        }

        @Override
        public LifeFeedManager getLifeFeedManager() {
            return lifeFeedManager.get();
        }

        @Override
        public AppLoadManager getAppLoadManager() {
            return appLoadManager.get();
        }
    }
}
