/*
 * Creates a LogServiceImpl whose only dependency is the AnalyticsManagerEngine obtained from its
 * provider.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.LogService
import pch.apps.pchslots.mvp.model.services.log.LogServiceImpl

class DomainModule_ProvideLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>
) : Provider<LogService> {
    /**
     * Nothing is cached here: every call builds another LogService around the engine returned at
     * that moment.
     */
    override fun get(): LogService {
        return LogServiceImpl(
                analyticsManagerEngineProvider.get())
    }
}
