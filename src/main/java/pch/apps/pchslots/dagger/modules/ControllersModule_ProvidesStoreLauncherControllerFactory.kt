package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.StoreLauncherController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

/**
 * Supplies a StoreLauncherController typed as ActionController, taking the same activity handler
 * and AppPref inputs as the slots and animation factories.
 */
class ControllersModule_ProvidesStoreLauncherControllerFactory
    (
    private val module: ControllersModule,
    private val activityHandlerProvider: Provider<ActivityHandler>,
    private val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
    // Both providers are queried on each call, and a new StoreLauncherController is built from
    // their results in constructor order.
    override fun get(): ActionController = StoreLauncherController(
        activityHandlerProvider.get(),
        appPrefProvider.get()
    )
 }
