/*
 * Supplies AuthTokenDAO, which receives both authentication APIs. Each get() resolves preferences,
 * the mid-tier-two auth API, the mobile auth API and Gson and builds a new AuthTokenDAOImpl from
 * them.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson
import pch.apps.pchslots.persistence.api.authenticate.MidTierTwoAuthAPI
import pch.apps.pchslots.persistence.api.authenticate.MobileAuthAPI
import pch.apps.pchslots.persistence.dao.authenticate.AuthTokenDAO
import pch.apps.pchslots.persistence.dao.authenticate.AuthTokenDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideAuthTokenDAOFactory(
  val module: PersistenceModule,
  val appPref: javax.inject.Provider<AppPref>,
  val midTier2AuthAPI: javax.inject.Provider<MidTierTwoAuthAPI>,
  val mobileAuthAPI: javax.inject.Provider<MobileAuthAPI>,
  val gson: javax.inject.Provider<Gson>
) : javax.inject.Provider<AuthTokenDAO> {
    override fun get(): AuthTokenDAO {
        // Arguments follow the field order exactly, with both auth APIs passed between preferences
        // and Gson.
        return AuthTokenDAOImpl(
          appPref.get(), midTier2AuthAPI.get(),
          mobileAuthAPI.get(), gson.get()
        )
    }
}
