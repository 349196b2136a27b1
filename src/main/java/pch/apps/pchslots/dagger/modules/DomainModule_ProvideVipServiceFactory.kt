/*
 * Supplies a VipService built from two service types, AppDataService and SessionService, together
 * with a VipDAO. Its inputs therefore include the output type of the session factory.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.services.vip.VipServiceImpl
import pch.apps.pchslots.persistence.dao.vip.VipDAO

public class DomainModule_ProvideVipServiceFactory(
  public val module: DomainModule,
  public val appDataServiceProvider: Provider<AppDataService>,
  public val sessionServiceProvider: Provider<SessionService>,
  public val vipDaoProvider: Provider<VipDAO>
) : Provider<VipService> {
  public override fun `get`(): VipService {
    // The SessionService is obtained through its provider at this call. If that provider builds
    // new objects, every VipService gets its own session service.
    val result = VipServiceImpl(appDataServiceProvider.get(), sessionServiceProvider.get(),
        vipDaoProvider.get())
    return result
  }
}
