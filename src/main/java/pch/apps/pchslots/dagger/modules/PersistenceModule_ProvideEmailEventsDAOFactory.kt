/*
 * Supplies an EmailEventsDAO on demand by taking an EmailEventsAPI, an AppPref and a Gson from
 * their injected providers and passing them, in that order, to a new EmailEventsDAOImpl.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.pchslots.persistence.api.email.EmailEventsAPI
import pch.apps.pchslots.persistence.dao.email.EmailEventsDAO
import pch.apps.pchslots.persistence.dao.email.EmailEventsDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideEmailEventsDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<EmailEventsAPI>,
        val appPrefProvider: javax.inject.Provider<AppPref>,
        val gsonProvider: javax.inject.Provider<Gson>
) : javax.inject.Provider<EmailEventsDAO> {

    /**
     * Each call builds a fresh EmailEventsDAOImpl and queries each of the three providers once.
     */
    override fun get(): EmailEventsDAO {
        val emailEventsAPI = provider.get()
        val appPref = appPrefProvider.get()
        val gson = gsonProvider.get()
        val module = EmailEventsDAOImpl(emailEventsAPI, appPref, gson)
        return module
    }


}
