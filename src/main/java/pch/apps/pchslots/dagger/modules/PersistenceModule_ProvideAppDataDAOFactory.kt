/*
 * Supplies AppDataDAO by resolving the game API, preferences and Gson and passing them to a new
 * AppDataDAOImpl. All providers are read before construction, so a failing one stops get() before
 * any DAO exists.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson
import pch.apps.pchslots.persistence.api.ResponseCache
import pch.apps.pchslots.persistence.api.game.GameAPI
import pch.apps.pchslots.persistence.dao.app_data.AppDataDAO
import pch.apps.pchslots.persistence.dao.app_data.AppDataDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideAppDataDAOFactory(
  val module: PersistenceModule,
  val gameAPI: javax.inject.Provider<GameAPI>,
  val appPref: javax.inject.Provider<AppPref>,
  val gson: javax.inject.Provider<Gson>,
  val responseCache: javax.inject.Provider<ResponseCache>
) : javax.inject.Provider<AppDataDAO> {
    override fun get(): AppDataDAO {
        val api = gameAPI.get()
        val pref = appPref.get()
        val gson1 = gson.get()
        // The response cache is resolved but not passed on.
        responseCache.get()
        // The constructor takes Gson first, then the API, then preferences, an order unlike the
        // fields'; keep it when editing.
        return AppDataDAOImpl(gson1, api, pref)
    }
}
