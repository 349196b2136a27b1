package pch.apps.pchslots.dagger.components;

import dagger.internal.Preconditions;

import pch.apps.pchslots.dagger.modules.ServiceUseCaseModule;

public final class DaggerServiceInjectorComponent$Builder {
    public ServiceUseCaseModule serviceUseCaseModule;

    public BaseApplicationComponent baseApplicationComponent;

    /**
     * Only serviceUseCaseModule gets a default instance. baseApplicationComponent has none and
     * must be set before build() is called.
     */
    public ServiceInjectorComponent build() {
        if (serviceUseCaseModule == null) {
            this.serviceUseCaseModule = new ServiceUseCaseModule();
        }
        Preconditions.checkBuilderRequirement(baseApplicationComponent, BaseApplicationComponent.class);
        return new DaggerServiceInjectorComponent$ServiceInjectorComponentImpl(serviceUseCaseModule, baseApplicationComponent);
    }
}
