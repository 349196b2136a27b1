/*
 * Supplies a TrackMailOptInsLogService by combining the analytics engine, the authenticate DAO,
 * MyTrueTime and the promo DAO. Each dependency is read from its provider on every get.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchslots.mvp.model.services.log.mail_opt_in.TrackMailOptInsLogServiceImpl
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

public class DomainModule_ProvideTrackMailOptInsLogServiceFactory(
  public val module: DomainModule,
  public val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
  public val authenticateDaoProvider: Provider<AuthenticateDAO>,
  public val myTrueTimeProvider: Provider<MyTrueTime>,
  public val promoDaoProvider: Provider<PromoDAO>
) : Provider<TrackMailOptInsLogService> {
  public override fun `get`(): TrackMailOptInsLogService {
    // This factory adds AuthenticateDAO to the analytics, time and promo inputs that the other log
    // factories take. The constructor expects it second, between analytics and MyTrueTime, and the
    // order of these provider reads follows the same sequence.
    val result = TrackMailOptInsLogServiceImpl(analyticsManagerEngineProvider.get(),
        authenticateDaoProvider.get(), myTrueTimeProvider.get(), promoDaoProvider.get())
    return result
  }
}
