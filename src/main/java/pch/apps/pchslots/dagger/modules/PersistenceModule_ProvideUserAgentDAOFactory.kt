/*
 * Supplies a UserAgentDAO by taking a DeviceAnalyzerAPI, a Gson and an AppPref from injected
 * providers and passing them in that order to a new UserAgentDAOImpl.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.pchslots.persistence.api.user_agent.DeviceAnalyzerAPI
import pch.apps.pchslots.persistence.dao.user_agent.UserAgentDAO
import pch.apps.pchslots.persistence.dao.user_agent.UserAgentDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideUserAgentDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<DeviceAnalyzerAPI>,
        val gsonProvider: javax.inject.Provider<Gson>,
        val appPrefProvider: javax.inject.Provider<AppPref>
) : javax.inject.Provider<UserAgentDAO> {

    /**
     * Each call builds a separate UserAgentDAOImpl, and the DeviceAnalyzerAPI comes from the
     * unnamed provider field.
     */
    override fun get(): UserAgentDAO {
        val deviceAnalyzerAPI = provider.get()
        val gson = gsonProvider.get()
        val appPref = appPrefProvider.get()
        val module = UserAgentDAOImpl(deviceAnalyzerAPI, gson, appPref)
        return module
    }


}
