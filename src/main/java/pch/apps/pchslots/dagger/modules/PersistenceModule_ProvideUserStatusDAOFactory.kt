/*
 * Builds a user status DAO on request by taking the API client, the app preferences and a Gson
 * instance from their providers and passing them into the concrete DAO implementation.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchslots.persistence.api.user_status.UserStatusAPI
import pch.apps.pchslots.persistence.dao.user_status.UserStatusDAO
import pch.apps.pchslots.persistence.dao.user_status.UserStatusDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideUserStatusDAOFactory(
        val module: PersistenceModule, val userStatusAPIProvider: Provider<UserStatusAPI>,
        val appPrefProvider: Provider<AppPref>, val gsonProvider: Provider<Gson>): Provider<UserStatusDAO> {
    /**
     * Each call constructs a new DAO and asks every provider again.
     */
    override fun get(): UserStatusDAO {
        return UserStatusDAOImpl(userStatusAPIProvider.get(), appPrefProvider.get(), gsonProvider.get())
    }
}
