/*
 * Supplies a UITapLogService from the analytics engine, MyTrueTime and promo DAO providers. Its
 * inputs match those of the sweeps log factory in both order and types.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogServiceImpl
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

public class DomainModule_ProvideUITapLogServiceFactory(
  public val module: DomainModule,
  public val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
  public val myTrueTimeProvider: Provider<MyTrueTime>,
  public val promoDaoProvider: Provider<PromoDAO>
) : Provider<UITapLogService> {
  public override fun `get`(): UITapLogService {
    // Each get constructs a new UITapLogServiceImpl, so callers that need a shared logger must
    // share the returned instance themselves.
    val result = UITapLogServiceImpl(analyticsManagerEngineProvider.get(),
        myTrueTimeProvider.get(), promoDaoProvider.get())
    return result
  }
}
