/*
 * Constructs a HubLogServiceImpl with an AnalyticsManagerEngine, a MyTrueTime and a PromoDAO.
 * These are the same three inputs, in the same order, as the ad and navigation log factories take.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.hub.HubLogService
import pch.apps.pchslots.mvp.model.services.log.hub.HubLogServiceImpl
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

class DomainModule_ProvideHubLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<HubLogService> {
    /**
     * Each call yields a new HubLogService, with provider lookups happening left to right.
     */
    override fun get(): HubLogService {
        return HubLogServiceImpl(
                analyticsManagerEngineProvider.get(),
                myTrueTimeProvider.get(),
                promoDAOProvider.get())
    }
}
