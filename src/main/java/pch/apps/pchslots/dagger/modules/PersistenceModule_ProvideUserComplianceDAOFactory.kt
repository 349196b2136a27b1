/*
 * Supplies a UserComplianceDAO by combining a GenericWebClientAPI, a Gson, an AppPref and an
 * AdPersonalDataConsent, each taken from its injected provider, into a new UserComplianceDAOImpl.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.pchslots.persistence.api.GenericWebClientAPI
import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAO
import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ads.AdPersonalDataConsent

class PersistenceModule_ProvideUserComplianceDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<GenericWebClientAPI>,
        val gsonProvider: javax.inject.Provider<Gson>,
        val appPrefProvider: javax.inject.Provider<AppPref>,
        val adPersonalDataConsentProvider: javax.inject.Provider<AdPersonalDataConsent>
) : javax.inject.Provider<UserComplianceDAO> {

    /**
     * The four values are fetched and passed in the same order, with the GenericWebClientAPI taken
     * from the unnamed provider field, and each call produces its own DAO instance.
     */
    override fun get(): UserComplianceDAO {
        val genericWebCApi = provider.get()
        val gson = gsonProvider.get()
        val appPref = appPrefProvider.get()
        val adPersonalDataConsent = adPersonalDataConsentProvider.get()
        val module = UserComplianceDAOImpl(genericWebCApi, gson, appPref, adPersonalDataConsent)
        return module
    }
}
