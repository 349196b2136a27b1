/*
 * Supplies a VIP DAO by fetching its API client, Gson and app preferences from providers and
 * constructing the concrete implementation with them.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchslots.persistence.api.ResponseCache
import pch.apps.pchslots.persistence.api.vip.VipAPI
import pch.apps.pchslots.persistence.dao.vip.VipDAO
import pch.apps.pchslots.persistence.dao.vip.VipDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideVipDAOFactory(
        val module: PersistenceModule, val vipAPIProvider: Provider<VipAPI>,
        val gsonProvider: Provider<Gson>, val appPrefProvider: Provider<AppPref>,
        val responseCacheProvider : Provider<ResponseCache>) : Provider<VipDAO> {
    /**
     * Dependencies are read into locals before construction. The DAO takes Gson second and
     * preferences third, unlike the user status DAO, so keep this order when editing.
     */
    override fun get(): VipDAO {
        val vipAPI = vipAPIProvider.get()
        val gson = gsonProvider.get()
        val appPref = appPrefProvider.get()
        // The response cache is resolved but not handed to the DAO
        responseCacheProvider.get()
        // Every call returns a new DAO built from these values.
        return VipDAOImpl(vipAPI, gson, appPref)
    }
}
