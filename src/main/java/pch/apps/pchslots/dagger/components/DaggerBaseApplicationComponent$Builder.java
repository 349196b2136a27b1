package pch.apps.pchslots.dagger.components;

import dagger.internal.Preconditions;

import pch.apps.pchslots.dagger.modules.DomainModule;
import pch.apps.pchslots.dagger.modules.NetworkModule;
import pch.apps.pchslots.dagger.modules.PersistenceModule;

/**
 * Modules left unset are replaced with default instances at build time. applicationComponent has
 * no default and is handed to Preconditions.checkBuilderRequirement before the component is built.
 */
public final class DaggerBaseApplicationComponent$Builder {
  public NetworkModule networkModule;

  public PersistenceModule persistenceModule;

  public DomainModule domainModule;

  public ApplicationComponent applicationComponent;

  public final BaseApplicationComponent build() {
    if (networkModule == null) {
      this.networkModule = new NetworkModule();
    }
    if (persistenceModule == null) {
      this.persistenceModule = new PersistenceModule();
    }
    if (domainModule == null) {
      this.domainModule = new DomainModule();
    }
    Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
    return new DaggerBaseApplicationComponent$BaseApplicationComponentImpl(
        networkModule, persistenceModule, domainModule, applicationComponent);
  }
}
