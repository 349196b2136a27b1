/*
 * Supplies an AnimationController, typed as ActionController, built from the activity handler and
 * AppPref that the injected providers yield.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AnimationController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class ControllersModule_ProvidesAnimationControllerFactory
    (
    private val module: ControllersModule,
    private val activityHandlerProvider: Provider<ActivityHandler>,
    private val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
    // Both providers are read on every call, so each get returns a new controller around whatever
    // those providers currently supply.
    override fun get(): ActionController = AnimationController(
        activityHandlerProvider.get(),
        appPrefProvider.get()
    )
 }
