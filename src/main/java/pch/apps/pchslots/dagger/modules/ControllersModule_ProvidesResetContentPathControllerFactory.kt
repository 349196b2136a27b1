/*
 * Supplies a ResetContentPathController typed as ActionController, built from the same two inputs
 * as the animation and slots factories: the activity handler and AppPref.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.ResetContentPathController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class ControllersModule_ProvidesResetContentPathControllerFactory
    (
    private val module: ControllersModule,
    private val activityHandlerProvider: Provider<ActivityHandler>,
    private val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {

    // Nothing is cached here, so each call asks both providers again and returns a new
    // ResetContentPathController.
    override fun get(): ActionController = ResetContentPathController(
        activityHandlerProvider.get(),
        appPrefProvider.get()
    )
 }
