/*
 * Supplies CredentialDAO: each get() wraps the injected AppPref in a new CredentialDAOImpl, so
 * preferences are its sole dependency here.
 */
package pch.apps.pchslots.dagger.modules

import pch.apps.pchslots.persistence.dao.authenticate.CredentialDAO
import pch.apps.pchslots.persistence.dao.authenticate.CredentialDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideCredentialDAOFactory(
  val module: PersistenceModule,
  val appPref: javax.inject.Provider<AppPref>
) : javax.inject.Provider<CredentialDAO> {
    override fun get(): CredentialDAO {
        return CredentialDAOImpl(appPref.get())
    }
}
