/*
 * Supplies an AppLoadManager through a raw Provider; each get() call constructs a new one with the
 * no-argument constructor, and this class keeps no instance between calls.
 */
package pch.apps.pchslots.dagger.modules;

import javax.inject.Provider;

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;

public final class StorageModule_ProvidesAppLoadManager$app_prodBuildReleaseModulesReleaseFactory implements Provider {
  public final StorageModule module;
  public StorageModule_ProvidesAppLoadManager$app_prodBuildReleaseModulesReleaseFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new AppLoadManager();
  }
}
