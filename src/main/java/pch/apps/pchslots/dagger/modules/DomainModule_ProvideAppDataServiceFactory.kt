/*
 * Assembles an AppDataServiceImpl from six provided dependencies: a load manager, preferences, an
 * app-data DAO, a tournament DAO, a session service and a content-path DAO. Apart from the module
 * reference, the factory holds only providers. Nothing is resolved until get() runs, and each call
 * returns a new service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataServiceImpl
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.persistence.dao.app_data.AppDataDAO
import pch.apps.pchslots.persistence.dao.content_path_data.ContentPathDataDAO
import pch.apps.pchslots.persistence.dao.tournament.TournamentDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class DomainModule_ProvideAppDataServiceFactory(
    val module: DomainModule,
    val appLoadManagerProvider: Provider<AppLoadManager>,
    val appPrefProvider: Provider<AppPref>,
    val appDataDAOProvider: Provider<AppDataDAO>,
    val tournamentDAOProvider: Provider<TournamentDAO>,
    val sessionServiceProvider: Provider<SessionService>,
    val contentPathDataDAOProvider: Provider<ContentPathDataDAO>
) : Provider<AppDataService> {
    /**
     * All six dependencies are pulled once into locals before construction, so the single
     * AppDataDAO fetched here is the object passed in both slots. Calling appDataDAOProvider.get()
     * once per argument could give the two slots different instances if that binding is not
     * shared.
     */
    override fun get(): AppDataService {
        val appLoadManager = appLoadManagerProvider.get()
        val appPref = appPrefProvider.get()
        val appDataDAO = appDataDAOProvider.get()
        val tournamentDAO = tournamentDAOProvider.get()
        val sessionService = sessionServiceProvider.get()
        val contentPathDataDAO = contentPathDataDAOProvider.get()
        // The same DAO instance fills two constructor parameters.
        return AppDataServiceImpl(appLoadManager, appPref, appDataDAO, appDataDAO,
                tournamentDAO, sessionService, contentPathDataDAO)
    }
}
