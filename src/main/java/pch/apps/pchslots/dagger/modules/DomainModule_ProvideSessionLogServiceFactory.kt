/*
 * Assembles a SessionLogServiceImpl from four inputs: an AnalyticsManagerEngine, a MyTrueTime, an
 * EmailEventsDAO and a PromoDAO. Compared with the ad, hub and navigation log factories, it
 * differs only by adding the email-events DAO ahead of the PromoDAO.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogServiceImpl
import pch.apps.pchslots.persistence.dao.email.EmailEventsDAO
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

class DomainModule_ProvideSessionLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val emailEventsDAOProvider: Provider<EmailEventsDAO>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<SessionLogService> {
    /**
     * Returns a new SessionLogService on each call, with all four providers queried once, in
     * argument order.
     */
    override fun get(): SessionLogService {
        return SessionLogServiceImpl(
                analyticsManagerEngineProvider.get(),
                myTrueTimeProvider.get(),
                emailEventsDAOProvider.get(),
                promoDAOProvider.get())
    }
}
