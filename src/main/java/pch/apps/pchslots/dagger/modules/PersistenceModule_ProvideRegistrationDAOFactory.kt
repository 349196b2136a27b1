/*
 * Supplies a RegistrationDAO by collecting a RegistrationAPI, an EmailAPI, a Gson and an AppPref
 * from their injected providers and passing them, in that order, to a new RegistrationDAOImpl. The
 * get method performs all four lookups on each call, so every request yields a separate DAO
 * object.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.pchslots.persistence.api.authenticate.RegistrationAPI
import pch.apps.pchslots.persistence.api.email.EmailAPI
import pch.apps.pchslots.persistence.dao.authenticate.RegistrationDAO
import pch.apps.pchslots.persistence.dao.authenticate.RegistrationDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideRegistrationDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<RegistrationAPI>,
        val emailAPIProvider: javax.inject.Provider<EmailAPI>,
        val gsonProvider: javax.inject.Provider<Gson>,
        val appPrefProvider: javax.inject.Provider<AppPref>
) : javax.inject.Provider<RegistrationDAO> {

    /**
     * The RegistrationAPI comes from the unnamed provider field.
     */
    override fun get(): RegistrationDAO {
        val registrationAPI = provider.get()
        val emailAPI = emailAPIProvider.get()
        val gson = gsonProvider.get()
        val appPref = appPrefProvider.get()
        val module = RegistrationDAOImpl(registrationAPI, emailAPI, gson, appPref)
        return module
    }


}
