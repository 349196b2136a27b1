package pch.apps.pchslots.dagger.components;

import dagger.internal.Preconditions;

import pch.apps.pchslots.dagger.modules.ApplicationModule;
import pch.apps.pchslots.dagger.modules.StorageModule;

public final class DaggerApplicationComponent$Builder {
    public ApplicationModule applicationModule;

    public StorageModule storageModule;

    /**
     * applicationModule has no default and must be set by the caller. Only storageModule is
     * replaced with a new instance when null.
     */
    public ApplicationComponent build() {
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
        if (storageModule == null) {
            this.storageModule = new StorageModule();
        }
        return new DaggerApplicationComponent$ApplicationComponentImpl(applicationModule, storageModule);
    }
}
