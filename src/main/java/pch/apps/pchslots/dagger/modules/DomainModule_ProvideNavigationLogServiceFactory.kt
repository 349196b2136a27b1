/*
 * Provides a NavigationLogServiceImpl built from an AnalyticsManagerEngine, a MyTrueTime and a
 * PromoDAO. These are resolved lazily through providers, and the result is exposed as
 * NavigationLogService.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogServiceImpl
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

class DomainModule_ProvideNavigationLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<NavigationLogService> {
    /**
     * Constructs a new service per call. The argument order must track the implementation's
     * constructor; here it matches the ad and hub log factories.
     */
    override fun get(): NavigationLogService {
        return NavigationLogServiceImpl(
                analyticsManagerEngineProvider.get(),
                myTrueTimeProvider.get(),
                promoDAOProvider.get())
    }
}
