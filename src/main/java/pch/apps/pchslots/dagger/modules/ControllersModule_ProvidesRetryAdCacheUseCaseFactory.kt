/*
 * Builds a RetryAdCacheUseCaseImpl from the app-data service, the session service and an
 * AdsCacheCounterDAO. Although it belongs to ControllersModule, it yields a RetryAdCacheUseCase
 * rather than an ActionController.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.ads.RetryAdCacheUseCase
import pch.apps.pchslots.mvp.model.use_cases.ads.RetryAdCacheUseCaseImpl
import pch.apps.pchslots.persistence.dao.ads.AdsCacheCounterDAO

class ControllersModule_ProvidesRetryAdCacheUseCaseFactory
(
    private val module: ControllersModule,
    private val appDataServiceProvider: Provider<AppDataService>,
    private val sessionServiceProvider: Provider<SessionService>,
    private val adsCacheCounterDAOProvider: Provider<AdsCacheCounterDAO>
) : Provider<RetryAdCacheUseCase> {

    // The three providers are resolved in parameter order on every call, and each result goes into
    // the implementation's constructor by position, so every get returns a new use case instance.
    override fun get(): RetryAdCacheUseCase = RetryAdCacheUseCaseImpl(
        appDataServiceProvider.get(),
        sessionServiceProvider.get(),
        adsCacheCounterDAOProvider.get()
    )
 }
