/*
 * Provides ShowAdPreferenceUseCase by building ShowAdPreferenceUseCaseImpl from the app data
 * service, an AdvertisingIdClientHelper and the general log service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.log.LogService
import pch.apps.pchslots.mvp.model.use_cases.menu.ShowAdPreferenceUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.ShowAdPreferenceUseCaseImpl
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelper

class UseCaseModule_ProvideShowAdPreferenceUseCaseFactory(
    val module: UseCaseModule,
    val appDataService: Provider<AppDataService>,
    val advertisingIdClientHelper: Provider<AdvertisingIdClientHelper>,
    val logService: Provider<LogService>
) : Provider<ShowAdPreferenceUseCase> {

    /**
     * Arguments go in by position as app data, advertising id helper, then log service, matching
     * the field order. Every call resolves all three providers and returns a new instance.
     */
    override fun get(): ShowAdPreferenceUseCase {
        return ShowAdPreferenceUseCaseImpl(
            appDataService.get(), advertisingIdClientHelper.get(), logService.get()
        )
    }
}
