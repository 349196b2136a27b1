/*
 * Supplies the ads params DAO: get() resolves the params API, Gson and preferences in field order
 * and passes them straight into a new AppNexusParamsDAOImpl in that same order.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson
import pch.apps.pchslots.persistence.api.ads.AppNexusParamsAPI
import pch.apps.pchslots.persistence.dao.ads.AppNexusParamsDAO
import pch.apps.pchslots.persistence.dao.ads.AppNexusParamsDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideAppNexusParamsDAOFactory(
  val module: PersistenceModule,
  val appNexusParamsAPI: javax.inject.Provider<AppNexusParamsAPI>,
  val gson: javax.inject.Provider<Gson>,
  val appPref: javax.inject.Provider<AppPref>
) : javax.inject.Provider<AppNexusParamsDAO> {
    override fun get(): AppNexusParamsDAO {
        return AppNexusParamsDAOImpl(appNexusParamsAPI.get(), gson.get(), appPref.get())
    }
}
