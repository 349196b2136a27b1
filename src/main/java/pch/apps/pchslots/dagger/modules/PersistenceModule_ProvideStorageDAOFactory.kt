/*
 * Supplies a StorageDAO by combining the Android Application with an AppPref and a
 * GenericWebClientAPI, each obtained from its injected provider, into a new StorageDAOImpl.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application

import pch.apps.pchslots.persistence.api.GenericWebClientAPI
import pch.apps.pchslots.persistence.dao.local.StorageDAO
import pch.apps.pchslots.persistence.dao.local.StorageDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideStorageDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<Application>,
        val appPrefProvider: javax.inject.Provider<AppPref>,
        val genericWebClientAPIProvider: javax.inject.Provider<GenericWebClientAPI>
) : javax.inject.Provider<StorageDAO> {

    /**
     * The Application comes from the unnamed provider field, and a new StorageDAOImpl is built on
     * every call.
     */
    override fun get(): StorageDAO {
        val application = provider.get()
        val appPref = appPrefProvider.get()
        val genericWebClientAPI = genericWebClientAPIProvider.get()
        val module = StorageDAOImpl(application, appPref, genericWebClientAPI)
        return module
    }
}
