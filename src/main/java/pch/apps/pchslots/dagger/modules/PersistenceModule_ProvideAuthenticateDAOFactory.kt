/*
 * Supplies AuthenticateDAO, which bundles the password, registration and login APIs with Gson,
 * preferences, the time source and ad consent. Each get() resolves all eight providers one after
 * another, then builds a new AuthenticateDAOImpl from seven of them.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.persistence.api.ResponseCache
import pch.apps.pchslots.persistence.api.authenticate.LoginAPI
import pch.apps.pchslots.persistence.api.authenticate.PasswordAPI
import pch.apps.pchslots.persistence.api.authenticate.RegistrationAPI
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ads.AdPersonalDataConsent

class PersistenceModule_ProvideAuthenticateDAOFactory(
  val module: PersistenceModule,
  val passwordAPI: javax.inject.Provider<PasswordAPI>,
  val registrationAPI: javax.inject.Provider<RegistrationAPI>,
  val loginAPI: javax.inject.Provider<LoginAPI>,
  val gson: javax.inject.Provider<Gson>,
  val appPref: javax.inject.Provider<AppPref>,
  val trueTime: javax.inject.Provider<MyTrueTime>,
  val responseCache: javax.inject.Provider<ResponseCache>,
  val adPersonalDataConsent: javax.inject.Provider<AdPersonalDataConsent>
) : javax.inject.Provider<AuthenticateDAO> {
    override fun get(): AuthenticateDAO {
        // Every provider is resolved into a local before construction, so one that throws ends
        // get() before any DAO is built.
        val password = passwordAPI.get()
        val registration = registrationAPI.get()
        val login = loginAPI.get()
        val gson1 = gson.get()
        val pref = appPref.get()
        val time = trueTime.get()
        // The response cache is resolved but not passed on.
        responseCache.get()
        val consent = adPersonalDataConsent.get()
        // Argument order is the three APIs (password, registration, login), then Gson,
        // preferences, time and consent; it mirrors the locals above and must match the
        // constructor.
        return AuthenticateDAOImpl(
          password, registration, login, gson1,
          pref, time, consent
        )
    }
}
