/*
 * Supplies a LifeFeedManager through a raw Provider; every get() call returns a newly constructed
 * instance, so callers of this class alone never share one object.
 */
package pch.apps.pchslots.dagger.modules;

import javax.inject.Provider;

import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager;

public final class StorageModule_ProvidesLifeFeedManager$app_prodBuildReleaseModulesReleaseFactory implements Provider {
  public final StorageModule module;
  public StorageModule_ProvidesLifeFeedManager$app_prodBuildReleaseModulesReleaseFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new LifeFeedManager();
  }
}
