/*
 * Supplies a UserDetailsDAO by pulling a SegmentationAPI, a LevelingAPI, a Gson, an AppPref, a
 * ResponseCache and a MyTrueTime from injected providers and building a new UserDetailsDAOImpl.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.persistence.api.ResponseCache
import pch.apps.pchslots.persistence.api.user.LevelingAPI
import pch.apps.pchslots.persistence.api.user.SegmentationAPI
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideUserDetailsDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<SegmentationAPI>,
        val levelingAPIProvider: javax.inject.Provider<LevelingAPI>,
        val gsonProvider: javax.inject.Provider<Gson>,
        val appPrefProvider: javax.inject.Provider<AppPref>,
        val responseCacheProvider: javax.inject.Provider<ResponseCache>,
        val myTrueTimeProvider: javax.inject.Provider<MyTrueTime>
) : javax.inject.Provider<UserDetailsDAO> {

    /**
     * Each call builds a fresh UserDetailsDAOImpl from the SegmentationAPI, LevelingAPI, Gson,
     * AppPref and MyTrueTime, passed in that order, and the SegmentationAPI comes from the unnamed
     * provider field.
     */
    override fun get(): UserDetailsDAO {
        val segmentationAPI = provider.get()
        val levelingAPI = levelingAPIProvider.get()
        val gson = gsonProvider.get()
        val appPref = appPrefProvider.get()
        val responseCache = responseCacheProvider.get()
        val myTrueTime = myTrueTimeProvider.get()

        val module = UserDetailsDAOImpl(segmentationAPI, levelingAPI, gson, appPref, myTrueTime)
        return module
    }
}
