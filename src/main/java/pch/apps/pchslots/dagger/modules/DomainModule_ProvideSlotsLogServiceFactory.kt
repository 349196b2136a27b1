/*
 * Supplies a SlotsLogService by reading one value each from the analytics engine, MyTrueTime,
 * preferences and promo DAO providers and wrapping them in a new SlotsLogServiceImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl
import pch.apps.pchslots.persistence.dao.promo.PromoDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

public class DomainModule_ProvideSlotsLogServiceFactory(
  public val module: DomainModule,
  public val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
  public val myTrueTimeProvider: Provider<MyTrueTime>,
  public val appPrefProvider: Provider<AppPref>,
  public val promoDaoProvider: Provider<PromoDAO>
) : Provider<SlotsLogService> {
  public override fun `get`(): SlotsLogService {
    // The providers are read left to right in constructor order. Nothing is cached here, so two
    // get calls produce two separate log services.
    val result = SlotsLogServiceImpl(analyticsManagerEngineProvider.get(),
        myTrueTimeProvider.get(), appPrefProvider.get(), promoDaoProvider.get())
    return result
  }
}
