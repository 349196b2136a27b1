/*
 * Supplies ConfigLauncherDAO backed only by preferences: each get() wraps the injected AppPref in
 * a new ConfigLauncherDAOImpl, with no API or Gson handed in.
 */
package pch.apps.pchslots.dagger.modules

import pch.apps.pchslots.persistence.dao.config_launcher.ConfigLauncherDAO
import pch.apps.pchslots.persistence.dao.config_launcher.ConfigLauncherDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideConfigLauncherDAOFactory(
  val module: PersistenceModule,
  val preferences: javax.inject.Provider<AppPref>
) : javax.inject.Provider<ConfigLauncherDAO> {
    override fun get(): ConfigLauncherDAO {
        return ConfigLauncherDAOImpl(preferences.get())
    }
}
