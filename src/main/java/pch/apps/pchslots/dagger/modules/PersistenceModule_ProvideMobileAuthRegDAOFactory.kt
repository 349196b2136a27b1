/*
 * Supplies a MobileAuthRegDAO by combining an AppPref and a MobileAuthRegAPI, each fetched from
 * its injected provider, into a new MobileAuthRegDAOImpl.
 */
package pch.apps.pchslots.dagger.modules

import pch.apps.pchslots.persistence.api.authenticate.MobileAuthRegAPI
import pch.apps.pchslots.persistence.dao.authenticate.MobileAuthRegDAO
import pch.apps.pchslots.persistence.dao.authenticate.MobileAuthRegDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideMobileAuthRegDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<AppPref>,
        val mobileAuthRegAPIProvider: javax.inject.Provider<MobileAuthRegAPI>
) : javax.inject.Provider<MobileAuthRegDAO> {

    /**
     * Every call constructs a new MobileAuthRegDAOImpl, and the AppPref it passes first comes from
     * the unnamed provider field.
     */
    override fun get(): MobileAuthRegDAO {
        val appPref = provider.get()
        val mobileAuthRegAPI = mobileAuthRegAPIProvider.get()
        val module = MobileAuthRegDAOImpl(appPref, mobileAuthRegAPI)
        return module
    }
}
