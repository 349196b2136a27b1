/*
 * Supplies a ServerConfig by wrapping the AppPref from the injected provider in a
 * ServerConfigImpl, which is built only when get() runs.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.server_config.ServerConfig
import pch.apps.pchslots.mvp.model.services.server_config.ServerConfigImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class `StorageModule_ProvidesServerConfig$app_prodBuildReleaseModulesReleaseFactory`
  (val module: StorageModule, val appPrefProvider: Provider<AppPref>) :
  Provider<ServerConfig> {

  // Each call builds a fresh ServerConfigImpl. If the provider returns a null AppPref, !! throws
  // NullPointerException.
  override fun get(): ServerConfig {
    return ServerConfigImpl(appPrefProvider.get()!!)
  }
}
