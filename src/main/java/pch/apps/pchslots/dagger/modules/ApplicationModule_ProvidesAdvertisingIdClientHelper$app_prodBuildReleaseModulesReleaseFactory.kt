/*
 * Supplies an AdvertisingIdClientHelper by wrapping the Application that the injected provider
 * yields, building a new AdvertisingIdClientHelperImpl on every get call.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application
import javax.inject.Provider
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelper
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelperImpl

class `ApplicationModule_ProvidesAdvertisingIdClientHelper$app_prodBuildReleaseModulesReleaseFactory`
    (
        private val module: ApplicationModule,
        private val applicationProvider: Provider<Application>
    ) : Provider<AdvertisingIdClientHelper> {

    // The Application comes from applicationProvider, not from ApplicationModule.sApplication, so
    // whatever feeds that provider decides which instance is wrapped.
    override fun get(): AdvertisingIdClientHelper = AdvertisingIdClientHelperImpl(applicationProvider.get())
 }
