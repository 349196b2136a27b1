/*
 * Produces a ConfigLauncherServiceImpl from a ConfigLauncherDAO and an ExceptionCache, each
 * resolved through its provider when get() is invoked.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherServiceImpl
import pch.apps.pchslots.persistence.dao.config_launcher.ConfigLauncherDAO
import pch.apps.pchslots.persistence.dao.exception_logging.ExceptionCache

class DomainModule_ProvideConfigLauncherServiceFactory(
    val module: DomainModule,
    val configLauncherDAOProvider: Provider<ConfigLauncherDAO>,
    val exceptionCacheProvider: Provider<ExceptionCache>
) : Provider<ConfigLauncherService> {
    /**
     * Returns a separate ConfigLauncherService instance per call; the DAO is fetched before the
     * exception cache.
     */
    override fun get(): ConfigLauncherService {
        return ConfigLauncherServiceImpl(
                configLauncherDAOProvider.get(),
                exceptionCacheProvider.get())
    }
}
