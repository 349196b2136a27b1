/*
 * Creates an AppNexusParamsServiceImpl around the AppNexusParamsDAO its provider yields, and
 * returns it as AppNexusParamsService.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.ads.AppNexusParamsService
import pch.apps.pchslots.mvp.model.services.ads.AppNexusParamsServiceImpl
import pch.apps.pchslots.persistence.dao.ads.AppNexusParamsDAO

class DomainModule_ProvideAppNexusParamsServiceFactory(
    val module: DomainModule,
    val appNexusParamsDAOProvider: Provider<AppNexusParamsDAO>
) : Provider<AppNexusParamsService> {
    /**
     * Creates a new service per call; the DAO is looked up only now.
     */
    override fun get(): AppNexusParamsService {
        return AppNexusParamsServiceImpl(
                appNexusParamsDAOProvider.get())
    }
}
