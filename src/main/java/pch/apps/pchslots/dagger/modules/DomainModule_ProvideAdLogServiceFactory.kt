/*
 * Wires an AdLogServiceImpl to an AnalyticsManagerEngine, a MyTrueTime and a PromoDAO, and returns
 * it as the AdLogService interface.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogService
import pch.apps.pchslots.mvp.model.services.log.ad.AdLogServiceImpl
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

class DomainModule_ProvideAdLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<AdLogService> {
    /**
     * Every call builds a new implementation. Dependency lookup is deferred to this point, so any
     * failure inside a provider surfaces here rather than at factory construction.
     */
    override fun get(): AdLogService {
        return AdLogServiceImpl(
                analyticsManagerEngineProvider.get(),
                myTrueTimeProvider.get(),
                promoDAOProvider.get())
    }
}
