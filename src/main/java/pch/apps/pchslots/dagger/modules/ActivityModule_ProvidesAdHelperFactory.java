/*
 * Builds a new AdHelperImpl on each get(), so every caller gets its own helper, all wrapping the
 * ActivityModule's one activityHandler.
 */
package pch.apps.pchslots.dagger.modules;

import javax.inject.Provider;

import pch.apps.pchslots.mvp.model.services.ads.AdHelper;
import pch.apps.pchslots.mvp.model.services.ads.AdHelperImpl;

public final class ActivityModule_ProvidesAdHelperFactory implements Provider<AdHelper> {
    public final ActivityModule module;

    public ActivityModule_ProvidesAdHelperFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public AdHelper get() {
        // The handler is read from the module when get() runs, not when the factory is built.
        return new AdHelperImpl(module.activityHandler);
    }
}
