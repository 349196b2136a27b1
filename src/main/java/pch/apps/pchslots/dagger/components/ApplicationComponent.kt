/*
 * Defines the root Dagger component built from ApplicationModule. A dependent component can only
 * see bindings a dependency exposes through a getter, so these getters set what
 * ActivityViewInjectorComponent and BaseApplicationComponent can use. PCHSlots builds it in
 * onCreate, passing itself to the module.
 */
package pch.apps.pchslots.dagger.components

import android.app.Application
import com.google.gson.Gson
import dagger.Component
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.PCHSlots
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.dagger.modules.ApplicationModule
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.server_config.ServerConfig
import pch.apps.pchslots.persistence.dao.exception_logging.ExceptionCache
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ads.AdPersonalDataConsent
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelper

@Component(
        modules = [ApplicationModule::class]
)
interface ApplicationComponent : BaseComponent {
    fun getAnalyticsManagerEngine(): AnalyticsManagerEngine

    fun getApplication(): Application

    fun getResourceHandler(): ResourceHandler

    fun getAdvertisingIdClientHelper(): AdvertisingIdClientHelper

    fun getAdPersonalDataConsent(): AdPersonalDataConsent

    fun getAppPref(): AppPref

    fun getServerConfig(): ServerConfig

    fun getTrueTime(): MyTrueTime

    fun getLifeFeedManager(): LifeFeedManager

    fun getSoundPlayer(): SoundPlayer

    fun inject(pchSlots: PCHSlots)

    fun getGson(): Gson

    fun getAppLoadManager(): AppLoadManager

    fun getExceptionCache(): ExceptionCache
}
