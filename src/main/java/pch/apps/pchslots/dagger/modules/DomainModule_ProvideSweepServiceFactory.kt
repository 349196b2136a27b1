/*
 * Builds a SweepService from a sweep DAO plus two services, AppDataService and TokenService. This
 * makes it depend on other providers' service outputs rather than only on persistence objects.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.sweep.SweepService
import pch.apps.pchslots.mvp.model.services.sweep.SweepsServiceImpl
import pch.apps.pchslots.mvp.model.services.token.TokenService
import pch.apps.pchslots.persistence.dao.sweep.SweepDAO

public class DomainModule_ProvideSweepServiceFactory(
  public val module: DomainModule,
  public val sweepDaoProvider: Provider<SweepDAO>,
  public val appDataServiceProvider: Provider<AppDataService>,
  public val tokenServiceProvider: Provider<TokenService>
) : Provider<SweepService> {
  public override fun `get`(): SweepService {
    // TokenService is the same type that DomainModule_ProvideTokenServiceFactory returns. The
    // returned object is a SweepsServiceImpl typed as SweepService, and a new one is built per
    // call.
    val result = SweepsServiceImpl(sweepDaoProvider.get(), appDataServiceProvider.get(),
        tokenServiceProvider.get())
    return result
  }
}
