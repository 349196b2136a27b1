/*
 * Supplies the ActivityHandler held by an ActivityModule, reading the module's field on each get()
 * call instead of building a new object.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchslots.dagger.util.ActivityHandler;

public final class ActivityModule_ProvideActivity$app_prodBuildReleaseModulesReleaseFactory implements Provider<ActivityHandler> {
    public final ActivityModule module;

    public ActivityModule_ProvideActivity$app_prodBuildReleaseModulesReleaseFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public ActivityHandler get() {
        ActivityHandler activityHandler = module.activityHandler;
        // A null handler makes the Dagger precondition throw, so callers never receive null from
        // this provider.
        Preconditions.checkNotNullFromProvides(activityHandler);
        return activityHandler;
    }
}
