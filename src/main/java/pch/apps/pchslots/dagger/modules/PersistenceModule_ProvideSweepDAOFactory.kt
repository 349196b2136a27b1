/*
 * Supplies a SweepDAO built from a GameAPI, an AppPref and a Gson, each taken from its injected
 * provider.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.pchslots.persistence.api.game.GameAPI
import pch.apps.pchslots.persistence.dao.sweep.SweepDAO
import pch.apps.pchslots.persistence.dao.sweep.SweepDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideSweepDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<GameAPI>,
        val appPrefProvider: javax.inject.Provider<AppPref>,
        val gsonProvider: javax.inject.Provider<Gson>
) : javax.inject.Provider<SweepDAO> {

    override fun get(): SweepDAO {
        val gameAPI = provider.get()
        val appPref = appPrefProvider.get()
        val gson = gsonProvider.get()
        // SweepDAOImpl expects Gson, GameAPI, AppPref, which differs from the fetch order, so
        // constructor changes must keep these arguments matched to their types.
        val module = SweepDAOImpl(gson, gameAPI, appPref)
        return module
    }


}
