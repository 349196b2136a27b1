package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.LogServiceImpl

/**
 * Supplies a LogServiceImpl that needs only the analytics engine, without MyTrueTime or PromoDAO.
 */
class DomainModule_ProvideLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>
) : Provider<LogServiceImpl> {
    override fun get(): LogServiceImpl {
        return LogServiceImpl(
                analyticsManagerEngineProvider.get())
    }
}
