/*
 * Assembles an AnalyticsManagerEngine from four injected dependencies plus the Application held in
 * ApplicationModule's companion object. get resolves each provider in turn and hands the results,
 * with that Application, to AnalyticsManagerEngineImpl. The ApplicationModule constructor must
 * have run before the first call, because reading the lateinit sApplication earlier throws
 * UninitializedPropertyAccessException.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngineImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelper

class `ApplicationModule_ProvidesAnalyticsManager$app_prodBuildReleaseModulesReleaseFactory`
(
    private val module: ApplicationModule,
    private val appPrefProvider: Provider<AppPref>,
    private val gsonProvider: Provider<Gson>,
    private val myTrueTimeProvider: Provider<MyTrueTime>,
    private val advertisingIdClientHelperProvider: Provider<AdvertisingIdClientHelper>
) : Provider<AnalyticsManagerEngine> {
    override fun get(): AnalyticsManagerEngine {
        val appPref = appPrefProvider.get()
        val gson = gsonProvider.get()
        val myTrueTime = myTrueTimeProvider.get()
        val advertisingIdClientHelper = advertisingIdClientHelperProvider.get()
        // The arguments go in by position and must follow the AnalyticsManagerEngineImpl
        // constructor; each call builds a separate engine.
        return AnalyticsManagerEngineImpl(
            ApplicationModule.sApplication,
            appPref,
            gson,
            myTrueTime,
            advertisingIdClientHelper
        )
    }
}
