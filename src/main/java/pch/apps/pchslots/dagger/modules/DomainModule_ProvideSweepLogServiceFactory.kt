/*
 * Supplies a SweepsLogService from three providers, namely the analytics engine, MyTrueTime and
 * the promo DAO, and builds a new instance per get call.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogServiceImpl
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

public class DomainModule_ProvideSweepLogServiceFactory(
  public val module: DomainModule,
  public val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
  public val myTrueTimeProvider: Provider<MyTrueTime>,
  public val promoDaoProvider: Provider<PromoDAO>
) : Provider<SweepsLogService> {
  public override fun `get`(): SweepsLogService {
    // Unlike the slots log factory, this one passes no AppPref. The argument order must stay
    // analytics, time, promo to match SweepsLogServiceImpl's constructor.
    val result = SweepsLogServiceImpl(analyticsManagerEngineProvider.get(),
        myTrueTimeProvider.get(), promoDaoProvider.get())
    return result
  }
}
