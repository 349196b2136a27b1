/*
 * Supplies a RewardsDAO by gathering a RewardsAPI, a Gson and an AppPref from injected providers
 * and passing them to a new RewardsDAOImpl.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.pchslots.persistence.api.ResponseCache
import pch.apps.pchslots.persistence.api.RewardsAPI
import pch.apps.pchslots.persistence.dao.rewards.RewardsDAO
import pch.apps.pchslots.persistence.dao.rewards.RewardsDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideRewardsDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<RewardsAPI>,
        val gsonProvider: javax.inject.Provider<Gson>,
        val appPrefProvider: javax.inject.Provider<AppPref>,
        val responseCacheProvider: javax.inject.Provider<ResponseCache>
) : javax.inject.Provider<RewardsDAO> {

    /**
     * Each call asks every provider for its value and then constructs a new RewardsDAOImpl from
     * the RewardsAPI, Gson and AppPref, passed in that order; the RewardsAPI comes from the
     * unnamed provider field.
     */
    override fun get(): RewardsDAO {
        val rewardsAPI = provider.get()
        val gson = gsonProvider.get()
        val appPref = appPrefProvider.get()
        val responseCache = responseCacheProvider.get()
        val module = RewardsDAOImpl(rewardsAPI, gson, appPref)
        return module
    }


}
