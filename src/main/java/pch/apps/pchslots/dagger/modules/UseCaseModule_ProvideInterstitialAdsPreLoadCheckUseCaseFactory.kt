/*
 * Supplies InterstitialAdsPreLoadCheckUseCase by resolving an AppDataService from its provider and
 * wrapping it in InterstitialAdsPreLoadCheckUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.use_cases.ads.InterstitialAdsPreLoadCheckUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.InterstitialAdsPreLoadCheckUseCaseImpl

class UseCaseModule_ProvideInterstitialAdsPreLoadCheckUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appDataServiceProvider: Provider<AppDataService>
) : Provider<InterstitialAdsPreLoadCheckUseCase> {
    /**
     * The service is fetched on each call rather than at construction, and every call returns a
     * separate Impl instance.
     */
    override fun get(): InterstitialAdsPreLoadCheckUseCase {
        val appDataService: AppDataService = appDataServiceProvider.get()
        return InterstitialAdsPreLoadCheckUseCaseImpl(
            appDataService
        )
    }
}
