/*
 * Defines the Dagger component that exposes most services, DAOs and logging services to the rest
 * of the app. It depends on ApplicationComponent and lists no modules. Each type it returns must
 * therefore come from an @Inject constructor or from one of ApplicationComponent's getters.
 * PCHSlots builds it in onCreate right after ApplicationComponent and keeps it in
 * baseApplicationComponent, where it must be read only after onCreate has run.
 */
package pch.apps.pchslots.dagger.components

import android.app.Application
import dagger.Component
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.mvp.model.services.ads.AppNexusParamsService
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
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
import pch.apps.pchslots.persistence.dao.ads.AdsCacheCounterDAO
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelper

/**
 * Dagger lets this component see only the dependency's provision methods. So of
 * ApplicationComponent's bindings, only those with getters there can be injected into these
 * services.
 */
@Component(
        dependencies = [ApplicationComponent::class]
)
interface BaseApplicationComponent : BaseComponent {

    fun getSlotMachinesService(): SlotMachinesService

    fun getLogService(): LogService

    fun getHubLogService(): HubLogService

    fun getAppDataService(): AppDataService

    fun getUserDetailsDao(): UserDetailsDAO

    fun getTokenService(): TokenService

    fun getSessionLogService(): SessionLogService

    fun getSweepService(): SweepService

    fun getSlotsLogService(): SlotsLogService

    fun getConfigLauncherService(): ConfigLauncherService

    fun getMobileAuthRegService(): MobileAuthRegService

    fun getAdLogService(): AdLogService

    fun getNavigationLogService(): NavigationLogService

    fun getSweepsLogService(): SweepsLogService

    fun getTournamentService(): TournamentService

    /**
     * This getter and the next few (true time, sound player, analytics engine, application,
     * resource handler, app pref, advertising ID helper) re-expose objects already provided by
     * ApplicationComponent. Consumers of this component can then reach them without holding both
     * components.
     */
    fun getServerConfig(): ServerConfig

    fun getTrueTime(): MyTrueTime

    fun getUserRegistrationErrorHandlerService():UserRegistrationErrorHandlerService

    fun getSoundPlayer(): SoundPlayer

    fun getAnalyticsManagerEngine(): AnalyticsManagerEngine

    /**
     * ApplicationComponent also provides Gson, LifeFeedManager, AppLoadManager, ExceptionCache and
     * AdPersonalDataConsent. They have no getters here, so services inside this graph can use them
     * but holders of this component cannot get them directly.
     */
    fun getApplication(): Application

    fun getResourceHandler(): ResourceHandler

    fun getAppPref(): AppPref

    fun getAdvertisingIdClientHelper(): AdvertisingIdClientHelper

    fun getCloudVariablesDao(): CloudVariablesDao

    fun getUserComplianceService(): UserComplianceService

    fun getAdsCacheCounterDao(): AdsCacheCounterDAO

    fun getUserStatusService(): UserStatusService

    fun getRegistrationService(): RegistrationService

    fun getSessionService(): SessionService

    fun getUITapLogService(): UITapLogService

    fun getTrackMailOptInsLogService(): TrackMailOptInsLogService

    fun getAppNexusParamsService(): AppNexusParamsService

    fun getPromoService(): PromoService

    fun getUserDetailsService(): UserDetailsService

    fun getRewardsService(): RewardsService

    fun getVipService(): VipService

    fun getUserAgentService(): UserAgentService
}
